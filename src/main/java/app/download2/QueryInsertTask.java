/*
 * First stage of click-id injection. It queries the content provider for a row whose downloadUrl
 * equals the selection argument and decides whether an insert is needed. A row with non-empty
 * packageName and clickId goes to onSuccess. No row, an incomplete row, or any exception goes to
 * onFailure, where ProviderInsertTask performs the insert. Query outcome flags are written into
 * eventJson first.
 */
package app.download2;

import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONObject;

import format.ThrowableFormatter;
import debug.ComplianceDebugLogger;
import ad.download.util.DownloadAdUtils;
import ad.download.util.ReportUtils;

public final class QueryInsertTask implements Runnable {
    public final JsonResultListener callback;
    public final JSONObject eventJson;
    public final String[] projection;
    /**
     * Must supply exactly one value for the single "?" placeholder in the selection.
     */
    public final String[] selectionArgs;
    public final Uri uri;

    public QueryInsertTask(Uri uri,
                                 String[] projection,
                                 String[] selectionArgs,
                                 ProviderInsertTask callback,
                                 JSONObject eventJson) {
        this.uri = uri;
        this.projection = projection;
        this.selectionArgs = selectionArgs;
        this.callback = callback;
        this.eventJson = eventJson;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Cursor cursor;
        JsonResultListener jsonResultListener = this.callback;
        JSONObject eventJson = this.eventJson;
        try {
            cursor = ClickProviderHolder.resolver.query(this.uri, this.projection, "downloadUrl = ?", this.selectionArgs, null);
            // Only the first matching row is examined. Reading the packageName and clickId columns
            // relies on the caller's projection to include them.
            if (cursor != null && cursor.moveToFirst()) {
                ReportUtils.logEvent("h0", "needInsertContentProvider", "查询到当前id对应的数据存在");
                String packageName = cursor.getString(cursor.getColumnIndex("packageName"));
                String clickId = cursor.getString(cursor.getColumnIndex("clickId"));
                // The cursor is closed before either callback runs.
                cursor.close();
                // Both values must be non-empty, e.g. packageName "x" with an empty clickId counts
                // as incomplete and leads to an insert with get_query_invalid_data set to 1.
                if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(clickId)) {
                    ReportUtils.logEvent("h0", "needInsertContentProvider", "查询到的clickId和packageName都不为空，不需要再做注入操作了");
                    jsonResultListener.onSuccess(eventJson);
                    return;
                }
                ReportUtils.logEvent("h0", "needInsertContentProvider", "有查询到当前id对应的数据，但是clickId或packageName为空，需要做注入操作");
                DownloadAdUtils.putOptSafely(eventJson, "get_query_invalid_data", 1);
                DownloadAdUtils.putOptSafely(eventJson, "whether_throw_exception_in_query", 0);
                jsonResultListener.onFailure(eventJson);
                return;
            }
            // A non-null but empty cursor also reaches this point and is closed here.
            if (cursor != null) {
                cursor.close();
            }
            ReportUtils.logEvent("h0", "needInsertContentProvider", "没查询到当前id对应的数据，需要做注入操作");
            // A value of 0 here means no row was found, as opposed to 1 for an incomplete row.
            DownloadAdUtils.putOptSafely(eventJson, "get_query_invalid_data", 0);
            DownloadAdUtils.putOptSafely(eventJson, "whether_throw_exception_in_query", 0);
            jsonResultListener.onFailure(eventJson);
        } catch (SecurityException e) {
            ComplianceDebugLogger.Holder.INSTANCE.report(e, "throw sqlite exception " + e.getMessage(), false, true);
            DownloadAdUtils.putOptSafely(eventJson, "whether_throw_exception_in_query", 1);
            DownloadAdUtils.putOptSafely(eventJson, "content_provider_exception_info", e.getMessage());
            jsonResultListener.onFailure(eventJson);
        } catch (SQLException e) {
            ComplianceDebugLogger.Holder.INSTANCE.report(e, "throw sqlite exception " + e.getMessage(), false, true);
            DownloadAdUtils.putOptSafely(eventJson, "whether_throw_sqlite_exception", 1);
            DownloadAdUtils.putOptSafely(eventJson, "whether_throw_exception_in_query", 1);
            DownloadAdUtils.putOptSafely(eventJson, "content_provider_exception_info", e.getMessage());
            jsonResultListener.onFailure(eventJson);
        } catch (Exception e) {
            ComplianceDebugLogger.Holder.INSTANCE.report(e, ThrowableFormatter.appendMessage(e, new StringBuilder("throw other exception ")), false, true);
            DownloadAdUtils.putOptSafely(eventJson, "whether_throw_exception_in_query", 1);
            DownloadAdUtils.putOptSafely(eventJson, "content_provider_exception_info", e.getMessage());
            jsonResultListener.onFailure(eventJson);
        }
    }
}
