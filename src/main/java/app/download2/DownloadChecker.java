/*
 * Accepts a record only when it is non-null and its downloadUrl has non-zero length; a blank " "
 * url still passes.
 */
package app.download2;

import android.text.TextUtils;

import cc.BookingDownloadTask;

/**
 * Which cached records join the task queue: those with a download url.
 */
public final class DownloadChecker {

    public static boolean isEligible(BookingDownloadTask model) {
        return model != null && !TextUtils.isEmpty(model.downloadUrl);
    }
}
