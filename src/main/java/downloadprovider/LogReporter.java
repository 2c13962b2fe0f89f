/*
 * An initialize call and two per-url calls, check and report.
 */
package downloadprovider;

/**
 * Reports download URLs (debug).
 */
public interface LogReporter {
    void initialize();

    void checkUrl(String url);

    void reportUrl(String url);
}
