/*
 * One message per call; ReportUtils keeps the registered instance.
 */
package sdkservice;

/**
 * Takes the library's debug messages.
 */
public interface LogReporter {
    void report(String message);
}
