// Stand-in for the host runtime's monitor service interface: the runtime that would implement it is not part of this project.
package services;

public interface MonitorService {
    void init();
}
