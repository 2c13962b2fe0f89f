/*
 * Second stage of click-id injection. It receives QueryInsertTask's lookup outcome and either
 * accepts the stored row or inserts a new row through the shared content resolver. The shared
 * eventJson gathers flags, timings and exception details along the way, and the result is
 * forwarded to the callback's onSuccess or onFailure.
 */
package app.download2;

import android.content.ContentValues;
import android.database.SQLException;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONObject;

import format.ThrowableFormatter;
import cc.AdDownloadModel;
import cc.BookingDownloadTask;
import debug.ComplianceDebugLogger;
import app.download.stats.Analytics;
import model.DownloadTask;
import ad.download.util.DownloadAdUtils;
import ad.download.util.ReportUtils;

public final class ProviderInsertTask implements JsonResultListener {
    public final ClickProviderHolder provider;
    public final BookingDownloadTask task;
    public final JSONObject eventJson;
    public final DownloadTask downloadInfo;
    /**
     * Receives the final outcome. It is typed as the general listener, although the constructor
     * only accepts a ClickIdInjectCallback.
     */
    public final JsonResultListener callback;
    public final AdDownloadModel settings;
    public final String clickId;
    /**
     * Used to build the URI for the insert; the lookup URI is supplied separately to
     * QueryInsertTask.
     */
    public final String authority;

    public ProviderInsertTask(ClickProviderHolder provider,
                                    BookingDownloadTask task,
                                    JSONObject eventJson,
                                    DownloadTask downloadInfo,
                                    ClickIdInjectCallback callback,
                                    AdDownloadModel settings,
                                    String authority,
                                    String clickId
    ) {
        this.provider = provider;
        this.task = task;
        this.eventJson = eventJson;
        this.downloadInfo = downloadInfo;
        this.callback = callback;
        this.settings = settings;
        this.authority = authority;
        this.clickId = clickId;
    }

    /**
     * Runs when the lookup found a stored record with both clickId and packageName set, so no
     * insert is made. Result code 6 is written into the event before it is sent and passed on
     * (the callback's success report then sends it again with code 0).
     */
    @Override // app.download2.JsonResultListener
    public final void onSuccess(JSONObject result) {
        BookingDownloadTask bookingDownloadTask = this.task;
        // The task is marked as injected even though nothing was written here, because a complete
        // row already exists.
        if (!bookingDownloadTask.clickIdInjected) {
            bookingDownloadTask.clickIdInjected = true;
        }
        ReportUtils.logEvent("h0", "insertByContentProvider", "注入过了，不做注入");
        DownloadAdUtils.putOptSafely(this.eventJson, "content_provider_click_id_event_result", 6);
        Analytics.sendEvent(this.downloadInfo, "bdal_click_id_content_provider_inject_result", this.eventJson);
        // The callback receives the same eventJson instance that was just sent; the stored row
        // counts as a success.
        this.callback.onSuccess(this.eventJson);
    }

    /**
     * Reached when the lookup found no row, found a row missing clickId or packageName, or threw
     * an exception. Each path below ends with a call to the callback.
     */
    @Override // app.download2.JsonResultListener
    public final void onFailure(JSONObject result) {
        JSONObject eventJson = this.eventJson;
        // Records that an insert was actually attempted, as distinct from a lookup that was
        // satisfied.
        DownloadAdUtils.putOptSafely(eventJson, "real_do_insert_sign", 1);
        JsonResultListener jsonResultListener = this.callback;
        ReportUtils.logEvent("h0", "doInsertByContentProvider", "开始尝试注入");
        ContentValues contentValues = new ContentValues();
        contentValues.put("clickId", this.clickId);
        BookingDownloadTask bookingDownloadTask = this.task;
        contentValues.put("packageName", bookingDownloadTask.packageName);
        // The task-key URL is used only when the setting is enabled and that URL is non-empty.
        // Otherwise the plain downloadUrl is stored. The whether_id_is_taskkey flag (1 or 0)
        // records which one was used.
        if (this.settings.enableTaskKey && !TextUtils.isEmpty(bookingDownloadTask.taskKeyDownloadUrl)) {
            contentValues.put("downloadUrl", bookingDownloadTask.taskKeyDownloadUrl);
            DownloadAdUtils.putOptSafely(eventJson, "whether_id_is_taskkey", 1);
            ReportUtils.logEvent("h0", "doInsertByContentProvider", "注入的taskkey版的downloadUrl为:" + bookingDownloadTask.taskKeyDownloadUrl);
        } else {
            contentValues.put("downloadUrl", bookingDownloadTask.downloadUrl);
            DownloadAdUtils.putOptSafely(eventJson, "whether_id_is_taskkey", 0);
            ReportUtils.logEvent("h0", "doInsertByContentProvider", "注入的正常的downloadUrl为:" + bookingDownloadTask.downloadUrl);
        }
        // The row timestamp and the timing start come from separate clock reads, so they can
        // differ by a few milliseconds.
        contentValues.put("timestamp", System.currentTimeMillis());
        long currentTimeMillis = System.currentTimeMillis();
        DownloadAdUtils.putOptSafely(eventJson, "do_insert_timestamp", currentTimeMillis);
        Uri uri = ClickProviderHolder.buildClickUri(this.authority);
        DownloadAdUtils.putOptSafely(eventJson, "insert_content_uri", uri.toString());
        try {
            Uri inserted = ClickProviderHolder.resolver.insert(uri, contentValues);
            ReportUtils.logEvent("h0", "doInsertByContentProvider", "注入返回的结果为: " + inserted);
            // Elapsed insert time in milliseconds, e.g. start 1000 and end 1035 give 35. It is
            // recorded only when insert returns without throwing.
            DownloadAdUtils.putOptSafely(eventJson, "content_provider_insert_time", System.currentTimeMillis() - currentTimeMillis);
            // A null result means the provider declined the row without throwing, so
            // whether_throw_exception_in_insert is set to 0 to tell it apart from the catch paths.
            if (inserted != null) {
                jsonResultListener.onSuccess(eventJson);
            } else {
                DownloadAdUtils.putOptSafely(eventJson, "whether_throw_exception_in_insert", 0);
                jsonResultListener.onFailure(eventJson);
            }
        } catch (SecurityException e) {
            ComplianceDebugLogger.Holder.INSTANCE.report(e, "throw security excrption " + e.getMessage(), false, true);
            DownloadAdUtils.putOptSafely(eventJson, "whether_throw_exception_in_insert", 1);
            DownloadAdUtils.putOptSafely(eventJson, "content_provider_exception_info", e.getMessage());
            jsonResultListener.onFailure(eventJson);
        } catch (SQLException e) {
            ComplianceDebugLogger.Holder.INSTANCE.report(e, "throw sqlite excrption " + e.getMessage(), false, true);
            DownloadAdUtils.putOptSafely(eventJson, "whether_throw_sqlite_exception", 1);
            DownloadAdUtils.putOptSafely(eventJson, "whether_throw_exception_in_insert", 1);
            DownloadAdUtils.putOptSafely(eventJson, "content_provider_exception_info", e.getMessage());
            jsonResultListener.onFailure(eventJson);
        } catch (Exception e) {
            ComplianceDebugLogger.Holder.INSTANCE.report(e, ThrowableFormatter.appendMessage(e, new StringBuilder("throw other excrption ")), false, true);
            DownloadAdUtils.putOptSafely(eventJson, "whether_throw_exception_in_insert", 1);
            DownloadAdUtils.putOptSafely(eventJson, "content_provider_exception_info", e.getMessage());
            jsonResultListener.onFailure(eventJson);
        }
    }
}
