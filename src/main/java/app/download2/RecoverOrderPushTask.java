/*
 * Restores pending push checks for ordered downloads after a cold start. When the global settings
 * exist and their push-retain switch equals 1, an IO task reads a JSON object of download info ids
 * to push timestamps from shared preferences. It hands each entry that has a real timestamp to
 * tryShowUninstalledPush, reports result 5, and then writes the object back under the same key.
 * With the switch off or the settings missing, it only reports result 2.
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
import debug.ComplianceDebugLogger;
import storage.DownloadDatabaseHolder;
import data.SharedPrefsProvider;
import model.DownloadTask;

public final class RecoverOrderPushTask implements Runnable {

    /**
     * One report object is shared by all entries. The raw stored string and each entry's id,
     * timestamp and restart value are written into it, so each report sees the values of the entry
     * just processed.
     */
    public final JSONObject config;
    public final OrderDownloadRetainManager retainer;

    public RecoverOrderPushTask(OrderDownloadRetainManager manager, JSONObject json) {
        retainer = manager;
        config = json;
    }

    public final void run() {
        JSONObject localConfig;

        localConfig = ConfigProvider.getGlobalSettings();
        if (localConfig != null && localConfig.optInt("order_download_push_retain_opt", 0) == 1) {
            ReportUtils.logEvent("i", "recoverUnInstalledOrderDownloadPushTimeStamp", "开启开关，尝试恢复数据");
            ThreadPoolManager.InstanceHolder.INSTANCE.executeIo(new Runnable() {
                public final void run() {
                    SharedPreferences prefs;
                    String pushedStr;
                    JSONObject pushedJson;
                    Iterator keys;
                    String infoIdStr;

                    prefs = SharedPrefsProvider.getSharedPreferences("sp_order_download_retain");
                    if (prefs != null) {
                        try {
                            pushedStr = prefs.getString("order_download_uninstalled_pushed_models_timestamp", "");
                            // The raw string is recorded before parsing, so even an empty or
                            // malformed value reaches the shared config.
                            config.putOpt("order_download_recover_push_record_string", pushedStr);
                            ReportUtils.logEvent("i", "recoverUnInstalledOrderDownloadPushTimeStamp",
                                    "冷启恢复读sp得到的下载完成弹过push的infoIds字符串为: " + pushedStr);
                            if (!TextUtils.isEmpty(pushedStr)) {
                                pushedJson = new JSONObject(pushedStr);
                                keys = pushedJson.keys();
                                while (keys.hasNext()) {
                                    infoIdStr = (String) keys.next();
                                    if (!TextUtils.isEmpty(infoIdStr)) {
                                        // The model is null for an id with no cached task; it is
                                        // only passed on to the report.
                                        DownloadTask model = DownloadDatabaseHolder.DownloadModelCache.INSTANCE.getModel(Integer.parseInt(infoIdStr));

                                        String timestampStr = pushedJson.optString(infoIdStr, "-1");
                                        config.putOpt("order_download_first_push_record_timestamp", timestampStr);
                                        config.putOpt("download_info_id", infoIdStr);
                                        // The restart value defaults to 1 when the settings lack
                                        // it. It is copied into the config for the report and also
                                        // passed to the push check.
                                        int restartTimestamp = localConfig.optInt("order_download_push_restart_recover_timestamp", 1);
                                        config.putOpt("order_download_push_restart_recover_timestamp", restartTimestamp);
                                        // An entry whose value reads "-1" is skipped, with no push
                                        // check and no report.
                                        if (!TextUtils.equals(timestampStr, "-1")) {
                                            ReportUtils.logEvent("i", "recoverUnInstalledOrderDownloadPushTimeStamp",
                                                    "解析出当前的infoid为:" + infoIdStr + " 对应的push时间戳为:" + timestampStr);
                                            OrderDownloadRetainManager.tryShowUninstalledPush(retainer, Integer.parseInt(infoIdStr), Long.parseLong(timestampStr), restartTimestamp, config);
                                            OrderDownloadRetainManager.reportPushRetainResult(5, model, config);
                                        }
                                    }
                                }
                                ReportUtils.logEvent("i", "recoverUnInstalledOrderDownloadPushTimeStamp", "冷启恢复逻辑完成后的预约下载models字符串为: " + pushedJson);
                                // The object is written back on a separate IO task only after the
                                // walk completes; an earlier JSON error skips this write.
                                ThreadPoolManager.InstanceHolder.INSTANCE.executeIo(
                                        new RetainMessagePersistTask("order_download_uninstalled_pushed_models_timestamp", pushedJson.toString()));
                            }
                        } catch(JSONException e){
                            ComplianceDebugLogger.Holder.INSTANCE.report(e, "unInstalled order download push retain recover exception", false, true);
                        }

                    }
                }
            });

            return;
        }


        // Reached only when the switch is off or the settings are missing, since the enabled
        // branch returns above; this report carries no model.
        OrderDownloadRetainManager.reportPushRetainResult(2, null, config);



    }
}
