/*
 * When run, it only logs one event under tag q and changes no flag.
 */
package ad.download.util;

/**
 * The delayed hook check scheduled by DownloadHandlerManager.performAction.
 */
public final class HookRunnable implements Runnable {
    @Override
    public void run() {
        ReportUtils.logEvent("q", "hook", "hook check ran");
    }
}
