/*
 * Writes single fields of a download event into a shared JSON object, each helper adding one key
 * through DownloadAdUtils.putOptSafely. A caller builds the event by calling the helpers it needs
 * in turn on the same object.
 */
package ad.download.util;

import android.os.Build;

import org.json.JSONObject;

import app.download2.DownloadGlobals;
import device.DeviceInfo;
import model.DownloadTask;

/**
 * The parts of a download event's base JSON.
 */
final class JsonAppender {

    /**
     * Reads task.model and task.eventConfig directly, so both must be set first.
     */
    static void appendTaskInfo(DownloadTask task, JSONObject json) {
        DownloadAdUtils.putOptSafely(json, "id", task.model.id);
        DownloadAdUtils.putOptSafely(json, "tag", task.eventConfig.tag);
    }

    /** Only called for an installed app (funnel type 2). */
    static void appendFunnelInfo(JSONObject json) {
        DownloadAdUtils.putOptSafely(json, "is_installed", 1);
    }

    static void appendHarmonyInfo(JSONObject json) {
        // This is the same DeviceInfo.romVersion value that appendMiuiInfo writes, only under
        // another key.
        DownloadAdUtils.putOptSafely(json, "harmony_version", DeviceInfo.romVersion);
    }

    static void appendAndroidInfo(JSONObject json) {
        DownloadAdUtils.putOptSafely(json, "os_version", Build.VERSION.RELEASE);
    }

    static void appendMiuiInfo(JSONObject json) {
        DownloadAdUtils.putOptSafely(json, "miui_version", DeviceInfo.romVersion);
    }

    static void appendDownloadInfo(DownloadTask task, JSONObject json) {
        // task.id is the ad model's id, copied from the model in keepTask, not the engine's
        // downloadId.
        DownloadAdUtils.putOptSafely(json, "download_id", task.id);
    }

    static void appendExtraInfo(DownloadTask task, JSONObject json) {
        DownloadAdUtils.putOptSafely(json, "feed_info", task.eventConfig.feedInfo);
    }

    static void appendCommonInfo(JSONObject json) {
        DownloadAdUtils.putOptSafely(json, "host_package_name", DownloadGlobals.getContext().getPackageName());
    }
}
