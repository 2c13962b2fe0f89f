/*
 * Decides whether a download record's app is installed by asking DownloadAdUtils.isInstalledForAd.
 */
package xd;

import ad.download.util.DownloadAdUtils;
import model.DownloadTask;

public final class InstallChecker {

    /** Whether the task's package is installed. */
    public static boolean isInstalled(DownloadTask task, boolean checkModel, Object extra) {
        return DownloadAdUtils.isInstalledForAd(task);
    }
}
