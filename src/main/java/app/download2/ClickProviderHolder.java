package app.download2;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONObject;

import app.download.ThreadPoolManager;
import cc.AdDownloadModel;
import cc.BookingDownloadTask;

/**
 * Shares one ContentResolver statically. It is assigned whenever an instance is built, for example
 * InstanceHolder.INSTANCE.
 */
public final class ClickProviderHolder {
    public static ContentResolver resolver;
    public volatile boolean initialized;

    public ClickProviderHolder() {
        if (!this.initialized) {
            Context context = DownloadGlobals.getContext();
            resolver = context.getContentResolver();
            this.initialized = true;
        }
    }

    /** The app's click-id provider: <package>.downloadlib.addownload.TTDownloaderProvider. */
    public static String authority() {
        return DownloadGlobals.getContext().getPackageName() + ".downloadlib.addownload.TTDownloaderProvider";
    }

    /**
     * Stores the download ad's click id (its extra's "click_id") for its url, unless a complete
     * row for the url is already there; the insert's callback then starts the download. False when the ad
     * has no click id (nothing is stored).
     */
    public boolean insertClickId(ClientDownloadHandler handler) {
        if (!(handler.model instanceof BookingDownloadTask) || handler.model.getExtra() == null) {
            return false;
        }
        BookingDownloadTask task = (BookingDownloadTask) handler.model;
        String clickId = task.getExtra().optString("click_id");
        if (TextUtils.isEmpty(clickId)) {
            return false;
        }
        AdDownloadModel settings = handler.request instanceof AdDownloadModel ? (AdDownloadModel) handler.request : new AdDownloadModel();
        // The url is looked up in the form that ProviderInsertTask stores.
        String url = settings.enableTaskKey && !TextUtils.isEmpty(task.taskKeyDownloadUrl) ? task.taskKeyDownloadUrl : task.downloadUrl;
        JSONObject eventJson = new JSONObject();
        ProviderInsertTask insert = new ProviderInsertTask(this, task, eventJson, handler.complianceChecker.downloadTask,
                new ClickIdInjectCallback(handler), settings, authority(), clickId);
        ThreadPoolManager.InstanceHolder.INSTANCE.executeIo(new QueryInsertTask(buildClickUri(authority()),
                new String[]{"packageName", "clickId"}, new String[]{url}, insert, eventJson));
        return true;
    }

    /** Deletes the rows at least two hours old; ClearExpiredRecordsTask lets it run once per local day. */
    public void clearExpiredRecords() {
        ThreadPoolManager.InstanceHolder.INSTANCE.executeIo(new ClearExpiredRecordsTask(this, new ProviderTaskWrapper(this, new ClickIdClearCallback(null))));
    }

    public static Uri buildClickUri(String auth) {
        return new Uri.Builder()
                .scheme("content")
                .authority(auth)
                .appendPath("download_click_id")
                .build();
    }

    public static String joinNames(ClickProviderHolder holder, ArrayList<String> names) {
        StringBuilder sb = new StringBuilder();

        if (names.size() > 0) {
            for (String str : names) {
                sb.append(str).append(",");
            }
        }
        // The trailing comma is dropped: ["a","b"] gives "a,b". An empty list gives null, not an
        // empty string.
        return sb.length() > 0 ? sb.substring(0, sb.length() - 1) : null;
    }

    public static final class InstanceHolder {
        public static final ClickProviderHolder INSTANCE = new ClickProviderHolder();
    }
}
