package app.download2;

import api.DownloadInfo;
import cc.BookingDownloadTask;
import com.ss.android.paidownloadlib.addownload.compliance.ComplianceManager;

/**
 * Reads the ad model's flags.
 */
public final class AppInfoHelper {

    /** Joint operation (联运): the model was marked so by the ad. */
    public static boolean isJointOperation(DownloadInfo info) {
        return info instanceof BookingDownloadTask && ((BookingDownloadTask) info).jointOperation;
    }

    /** Forgets the jump-back target once no download is left for it. */
    public static void clearAppInfo() {
        ComplianceManager manager = ComplianceManager.InstanceHolder.INSTANCE;
        manager.lastUrl = null;
        manager.lastAdId = -1L;
    }

    /** A jointly operated app's market link carries ignoreIntercept. */
    public static boolean shouldIgnoreIntercept(DownloadInfo info) {
        return isJointOperation(info);
    }
}
