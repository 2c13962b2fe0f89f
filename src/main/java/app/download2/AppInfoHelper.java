/*
 * Answers flag questions about an ad model by checking whether it is a BookingDownloadTask and
 * reading its fields. Any other model gets false or 0. It also reads the pause setting from the
 * global settings.
 */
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
        // instanceof is false for null, so a null model never counts as joint.
        return info instanceof BookingDownloadTask && ((BookingDownloadTask) info).jointOperation;
    }

    /** Forgets the jump-back target once no download is left for it. */
    public static void clearAppInfo() {
        ComplianceManager manager = ComplianceManager.InstanceHolder.INSTANCE;
        manager.lastUrl = null;
        // -1 is the value the ad id takes when cleared.
        manager.lastAdId = -1L;
    }

    /** Pausing may wait for Wi-Fi when the settings allow it. */
    public static boolean isReserveEnabled(model.DownloadTask task) {
        // Only the value 1 turns this on; a missing key reads as 0.
        return ad.download.util.ConfigProvider.forTask(task).getInt("pause_reserve_on_wifi", 0) == 1;
    }

    /** The reserve type the ad asks for. */
    public static int getReserveType(DownloadInfo info) {
        return info instanceof BookingDownloadTask ? ((BookingDownloadTask) info).reserveType : 0;
    }

    /** A jointly operated app's market link carries ignoreIntercept. */
    public static boolean shouldIgnoreIntercept(DownloadInfo info) {
        return isJointOperation(info);
    }
}
