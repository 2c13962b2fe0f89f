/*
 * Restores the per-record unfinished-download checks after a cold start. It acts only when the
 * global setting whether_unfinished_retain_push_per_download_record is 1. It then reads, on the IO
 * pool, the JSON map RetainPushManager saved in sp_download_retain, which maps record id to check
 * start time in milliseconds. Each entry goes to RetainPushManager.restartUnFinishedRetain, which
 * schedules only the part of the delay still left.
 */
package app.download2;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import ad.download.util.ConfigProvider;
import ad.download.util.ReportUtils;
import app.download.ThreadPoolManager;
import data.SharedPrefsProvider;
import debug.ComplianceDebugLogger;

public final class RecoverUnFinishedTask implements Runnable {
    public final RetainPushManager manager;

    public RecoverUnFinishedTask(final RetainPushManager retainPushManager) {
        this.manager = retainPushManager;
    }

    @Override
    public final void run() {
        JSONObject config = ConfigProvider.getGlobalSettings();
        if (config != null && config.optInt("whether_unfinished_retain_push_per_download_record") == 1) {
            // Only the switch is checked on the calling thread; the preferences read and JSON
            // parsing happen on the IO pool.
            ThreadPoolManager.InstanceHolder.INSTANCE.executeIo(new Runnable() {
                @Override
                public final void run() {
                    SharedPreferences sp = SharedPrefsProvider.getSharedPreferences("sp_download_retain");
                    if (sp != null) {
                        try {
                            // The empty default stands for nothing saved; the emptiness check
                            // below then ends the task without parsing.
                            String ids = sp.getString("unfinished_push_retain_models_timestamp", "");
                            ReportUtils.logEvent("u0", "recoverUnFinishedPushRetainTimeStamp",
                                    "冷启后恢复，读sp得到的未下载完成models字符串为:" + ids);
                            if (!TextUtils.isEmpty(ids)) {
                                JSONObject object = new JSONObject(ids);
                                Iterator<String> keys = object.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    // Entries whose value is -1 are skipped. Example:
                                    // {"42":"1000"} restarts record 42 with a start time of 1000
                                    // ms.
                                    String timestamp = object.optString(key, "-1");
                                    if (!TextUtils.equals(timestamp, "-1")) {
                                        // The key and value are decimal text, as String.valueOf
                                        // wrote them into RetainPushManager's map before
                                        // SaveTimestampTask stored it.
                                        RetainPushManager.restartUnFinishedRetain(manager, Long.parseLong(key), Long.parseLong(timestamp));
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // Malformed JSON stops the restore; entries already restarted before
                            // the error stay scheduled.
                            ComplianceDebugLogger.Holder.INSTANCE.report(e, "unFinished retain recover exception", false, true);
                        }
                    }
                }
            });
        }
    }
}
