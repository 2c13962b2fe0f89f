/*
 * Sends compliance results to Analytics with a null first argument. Each call builds a fresh JSON
 * object holding the code or label and the ad id. isNotificationEnabled asks
 * NotificationManagerCompat about the app context that DownloadGlobals holds.
 */
package event;

import androidx.core.app.NotificationManagerCompat;

import org.json.JSONObject;

import ad.download.util.DownloadAdUtils;
import app.download.stats.Analytics;
import app.download2.DownloadGlobals;

/**
 * Compliance result codes and warnings per ad, and the notification permission.
 */
public final class ComplianceEventTracker {

    /** Reports a compliance result code (101…113, -2, -3) for an ad. */
    public static void trackEvent(int code, long adId) {
        JSONObject extra = new JSONObject();
        DownloadAdUtils.putOptSafely(extra, "error_code", code);
        DownloadAdUtils.putOptSafely(extra, "id", adId);
        Analytics.sendEvent(null, "lp_compliance_error", extra);
    }

    /** Reports a compliance warning (201…205) for an ad. */
    public static void trackWarning(int code, long adId) {
        JSONObject extra = new JSONObject();
        DownloadAdUtils.putOptSafely(extra, "warning_code", code);
        DownloadAdUtils.putOptSafely(extra, "id", adId);
        Analytics.sendEvent(null, "lp_compliance_warning", extra);
    }

    public static void trackClick(String label, long adId) {
        JSONObject extra = new JSONObject();
        DownloadAdUtils.putOptSafely(extra, "id", adId);
        // The label itself is the event name, and only the ad id goes in the extra.
        Analytics.sendEvent(null, label, extra);
    }

    public static boolean isNotificationEnabled() {
        try {
            return NotificationManagerCompat.from(DownloadGlobals.getContext()).areNotificationsEnabled();
        } catch (Exception e) {
            // Any exception from the lookup reads as notifications being off.
            return false;
        }
    }
}
