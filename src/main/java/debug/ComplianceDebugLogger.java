/*
 * Static entry points route through the single instance in Holder, created when Holder is first
 * loaded, to report. report passes the throwable, message and both flags unchanged to
 * DownloadGlobals' exception logger.
 */
package debug;

import app.download2.DownloadGlobals;

/**
 * The SDK's debug and exception log; everything goes to the library's exception logger.
 */
public final class ComplianceDebugLogger {
    public static final int DEFAULT_TYPE = 0;

    public static void debug(String msg) {
        // debug sends no throwable and clears both flags.
        log(msg, false, false);
    }

    public static void log(String msg, boolean json, boolean background) {
        Holder.INSTANCE.report(null, msg, json, background);
    }

    public void report(Throwable t, String msg, boolean json, boolean background) {
        DownloadGlobals.getExceptionLogger().logException(t, msg, json, background);
    }

    public static final class Holder {
        public static final ComplianceDebugLogger INSTANCE = new ComplianceDebugLogger();
    }
}
