package app.download2;

import api.DownloadInfo;
import cc.BookingDownloadTask;

/**
 * Reads the ad model's flags.
 */
public final class AppInfoHelper {

    /** Joint operation (联运): the model was marked so by the ad. */
    public static boolean isJointOperation(DownloadInfo info) {
        return info instanceof BookingDownloadTask && ((BookingDownloadTask) info).jointOperation;
    }

    /** A jointly operated app's market link carries ignoreIntercept. */
    public static boolean shouldIgnoreIntercept(DownloadInfo info) {
        return isJointOperation(info);
    }
}
