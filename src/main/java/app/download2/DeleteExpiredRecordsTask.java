/*
 * Runs once per instance as a Runnable. It reads every row through ClickProviderHolder.resolver,
 * collects the rows that are at least two hours old and deletes them by URL. Before calling the
 * callback, it fills the caller's report JSON with counts, package names, elapsed time and a
 * result code. The report is written in place and handed to the callback, so the caller sees every
 * key added. Each path ends in a callback call, and onSuccess is called only when rows were
 * deleted.
 */
package app.download2;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;

import java.util.ArrayList;

import org.json.JSONObject;

import ad.download.util.DownloadAdUtils;
import ad.download.util.ReportUtils;
import debug.ComplianceDebugLogger;
import format.ThrowableFormatter;

/**
 * Scans the click provider, deletes rows whose timestamp is at least two hours old, and reports
 * through the report object and callback. Result codes: 0 rows deleted, 1 no rows, 2 nothing
 * expired, 3 delete removed nothing, 4 exception.
 */
public final class DeleteExpiredRecordsTask implements Runnable {
    /**
     * Used only to join package names; the resolver is read from the static field instead.
     */
    public final ClickProviderHolder provider;
    public final Uri uri;
    /**
     * Must include downloadUrl, packageName and timestamp, because each row reads those columns by
     * name.
     */
    public final String[] projection;
    /**
     * Filled in place; the same object goes to the callback.
     */
    public final JSONObject report;
    public final JsonResultListener callback;

    public DeleteExpiredRecordsTask(ClickProviderHolder provider, Uri uri, String[] projection,
                                    JSONObject report, JsonResultListener callback) {
        this.provider = provider;
        // The same uri is both queried and deleted from.
        this.uri = uri;
        this.projection = projection;
        this.report = report;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Cursor cursor = null;
        // Every path except code 3 reports the current time minus this value.
        final long clearStartTime = System.currentTimeMillis();

        try {
            // This static resolver is only assigned when a ClickProviderHolder is constructed.
            // Until then it is null, and the call fails into the generic catch with code 4.
            ContentResolver resolver = ClickProviderHolder.resolver;
            // No selection is passed, so every row under uri is read.
            cursor = resolver.query(uri, projection, null, null, null);

            // moveToFirst positions on the first row, so the do-while reads at least one row.
            if (cursor != null && cursor.moveToFirst()) {
                // expiredNames lines up with expiredUrls index by index, while allNames holds the
                // package name of every row read.
                ArrayList<String> expiredUrls = new ArrayList<>();
                ArrayList<String> expiredNames = new ArrayList<>();
                ArrayList<String> allNames = new ArrayList<>();

                do {
                    String downloadUrl = cursor.getString(cursor.getColumnIndex("downloadUrl"));
                    String packageName = cursor.getString(cursor.getColumnIndex("packageName"));
                    allNames.add(packageName);

                    // 计算该条记录的存活时间
                    String timestampStr = cursor.getString(cursor.getColumnIndex("timestamp"));
                    // A null or non-numeric timestamp throws NumberFormatException. That ends the
                    // whole scan with code 4, so no row is deleted.
                    long recordTime = Long.parseLong(timestampStr);
                    // Example: recorded at 1000000 and read at 8200000 gives a difference of
                    // 7200000, exactly two hours, so the row counts as expired.
                    long timeDiff = System.currentTimeMillis() - recordTime;

                    // 删除2小时前的数据
                    final long TWO_HOURS = 2 * 60 * 60 * 1000;
                    // The comparison is inclusive. A future timestamp gives a negative difference,
                    // and that row is kept.
                    if (timeDiff >= TWO_HOURS) {
                        // Each row's age uses the clock at the time that row is read, not
                        // clearStartTime, so a long scan can expire a row read late. TWO_HOURS is
                        // 7200000, small enough for its int product.
                        expiredUrls.add(downloadUrl);
                        expiredNames.add(packageName);
                    }
                } while (cursor.moveToNext());

                // 记录所有包名
                if (allNames.size() > 0) {
                    // Names are joined with commas, for example "a,b".
                    DownloadAdUtils.putOptSafely(report, "content_provider_all_package_name",
                            ClickProviderHolder.joinNames(provider, allNames));
                } else {
                    DownloadAdUtils.putOptSafely(report, "no_record_in_content_provider", 1);
                }

                // 处理过期数据
                if (expiredUrls.size() > 0) {
                    // Each expired URL is deleted on its own, bound to the single placeholder.
                    ContentResolver innerResolver = ClickProviderHolder.resolver;

                    // downloadUrl = ? 是条件语句，表示你只删除 downloadUrl 列与给定值相等的记录
                    // selectionArgs 是一个字符串数组，它用于填充选择器中的 ? 占位符。
                    int affectedRows = 0;
                    // The delete matches on URL alone, so every row with that URL goes, whatever
                    // its own timestamp. A URL listed twice deletes nothing the second time and
                    // adds 0.
                    for (String expiredUrl : expiredUrls) {
                        affectedRows += innerResolver.delete(uri, "downloadUrl = ?", new String[]{expiredUrl});
                    }

                    // Zero affected rows is reported as a failure with code 3, not as success.
                    if (affectedRows > 0) {
                        // The count covers rows deleted across all URLs, so it can exceed the
                        // number of expired rows read.
                        ReportUtils.logEvent("h0", "realClearExpiredContentProvider",
                                "进行了删除操作，被删的行数为: " + affectedRows);
                        // The deleted count and the deleted names are written only on this success
                        // path.
                        DownloadAdUtils.putOptSafely(report, "content_provider_record_clear_row_quantity", affectedRows);
                        // The clear time is measured from before the query, so it includes the
                        // query and the scan.
                        DownloadAdUtils.putOptSafely(report, "content_provider_record_clear_time",
                                System.currentTimeMillis() - clearStartTime);
                        DownloadAdUtils.putOptSafely(report, "content_provider_delete_package_name",
                                ClickProviderHolder.joinNames(provider, expiredNames));
                        DownloadAdUtils.putOptSafely(report, "content_provider_delete_result_code", 0);
                        // onSuccess runs inside the try. If it throws an Exception, the generic
                        // catch adds code 4 and calls onFailure as well.
                        callback.onSuccess(report);
                    } else {
                        ReportUtils.logEvent("h0", "realClearExpiredContentProvider",
                                "执行了删除操作但是一行没被删掉");
                        // No elapsed time is written for code 3, unlike codes 1, 2 and 4.
                        DownloadAdUtils.putOptSafely(report, "content_provider_delete_result_code", 3);
                        callback.onFailure(report);
                    }
                } else {
                    // Rows existed but none reached two hours, so this is code 2 and no delete is
                    // issued.
                    ReportUtils.logEvent("h0", "realClearExpiredContentProvider",
                            "没查到需要删除的数据");
                    DownloadAdUtils.putOptSafely(report, "content_provider_record_clear_time",
                            System.currentTimeMillis() - clearStartTime);
                    DownloadAdUtils.putOptSafely(report, "content_provider_delete_result_code", 2);
                    // The full package list was already written above, so a code 2 report still
                    // names every row.
                    callback.onFailure(report);
                }
            } else {
                // A null cursor or an empty result both land here with code 1.
                DownloadAdUtils.putOptSafely(report, "no_record_in_content_provider", 1);
                DownloadAdUtils.putOptSafely(report, "content_provider_record_clear_time",
                        System.currentTimeMillis() - clearStartTime);
                DownloadAdUtils.putOptSafely(report, "content_provider_delete_result_code", 1);
                callback.onFailure(report);
            }
        } catch (SecurityException exception) {
            // The resolver raises SecurityException when the provider refuses access. It is
            // reported with code 4 and the message.
            ComplianceDebugLogger.Holder.INSTANCE.report(exception,
                    "throw sqlite exception " + exception.getMessage(),
                    false, true);
            DownloadAdUtils.putOptSafely(report, "content_provider_record_clear_time",
                    System.currentTimeMillis() - clearStartTime);
            DownloadAdUtils.putOptSafely(report, "content_provider_delete_result_code", 4);
            DownloadAdUtils.putOptSafely(report, "content_provider_exception_info", exception.getMessage());
            callback.onFailure(report);
        } catch (SQLException sqlException) {
            ComplianceDebugLogger.Holder.INSTANCE.report(sqlException,
                    "throw sqlite exception " + sqlException.getMessage(),
                    false, true);
            // Only this path sets the sqlite flag, which tells it apart from other code 4
            // failures.
            DownloadAdUtils.putOptSafely(report, "whether_throw_sqlite_exception", 1);
            DownloadAdUtils.putOptSafely(report, "content_provider_record_clear_time",
                    System.currentTimeMillis() - clearStartTime);
            DownloadAdUtils.putOptSafely(report, "content_provider_delete_result_code", 4);
            DownloadAdUtils.putOptSafely(report, "content_provider_exception_info", sqlException.getMessage());
            callback.onFailure(report);
        } catch (Exception other) {
            // Catches any other Exception, such as a bad timestamp or a throwing callback; Errors
            // are not caught.
            ComplianceDebugLogger.Holder.INSTANCE.report(other,
                    ThrowableFormatter.appendMessage(other, new StringBuilder("throw other exception ")),
                    false, true);
            DownloadAdUtils.putOptSafely(report, "content_provider_record_clear_time",
                    System.currentTimeMillis() - clearStartTime);
            DownloadAdUtils.putOptSafely(report, "content_provider_delete_result_code", 4);
            DownloadAdUtils.putOptSafely(report, "content_provider_exception_info", other.getMessage());
            callback.onFailure(report);
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
