/*
 * Declares how errors are logged with extra info, and a flush of what is pending.
 */
package app.download.logging;

/**
 * Takes the library's exceptions.
 */
public interface ExceptionLogger {
    void logError(Throwable t, String info);

    void logException(Throwable e, String info, boolean json, boolean background);

    void flush();
}
