// Stand-in for the host runtime's URL report service interface: the runtime that would implement it is not part of this project.
package runtimeservice;

public interface UrlReportService {
    void report(String url);
}
