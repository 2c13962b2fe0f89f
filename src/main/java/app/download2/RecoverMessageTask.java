/*
 * Restores pending in-app message checks for ordered downloads after a cold start. When the ad
 * settings' message-retain switch equals 1, an IO task reads a JSON object of download info ids to
 * stored timestamps from shared preferences and walks each entry. Entries whose cached model is
 * gone, whose app is already installed, or whose stored timestamp is older than the allowed days
 * are removed and reported with results 1, 3 or 4. Entries still inside the delay after their
 * start are rescheduled for the remaining time. The rest, if not installed, request the message
 * over the network.
 */
package app.download2;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import api.NetworkProvider;
import ad.download.util.ConfigProvider;
import ad.download.util.DownloadAdUtils;
import ad.download.util.ReportUtils;
import app.download.ThreadPoolManager;
import cc.BookingDownloadTask;
import tracker.DownloadEngine;
import debug.ComplianceDebugLogger;
import storage.DownloadDatabaseHolder;
import data.SharedPrefsProvider;
import model.DownloadTask;

public final class RecoverMessageTask implements Runnable {
    public final OrderDownloadRetainManager retainer;

    public RecoverMessageTask(OrderDownloadRetainManager manager) {
        retainer = manager;
    }

    /**
     * Returns without work when the global settings are missing. The switch itself is read from
     * DownloadGlobals.settings under "ad", and any value other than 1 also stops here.
     */
    public final void run() {
        JSONObject configJson = ConfigProvider.getGlobalSettings();
        if (configJson == null) {
            return;
        }

        JSONObject adConfig = DownloadGlobals.settings.optJSONObject("ad");

        if (adConfig == null || adConfig.optInt("order_download_message_retain_opt", 0) != 1) {
            return;
        }

        ReportUtils.logEvent("i", "recoverUnInstalledOrderDownloadMessageTimeStamp",
                "开启开关,尝试展示站内信信息");
        // Reading the preference, parsing and all per-entry work run on the IO pool, so run
        // returns right after scheduling it.
        ThreadPoolManager.InstanceHolder.INSTANCE.executeIo(new Runnable() {
            public final void run() {
                SharedPreferences prefs = SharedPrefsProvider.getSharedPreferences("sp_order_download_retain");

                if (prefs != null) {
                    try {
                        String timestampString;
                        JSONObject modelsJson;

                        // The stored string is a JSON object keyed by download info id as text; an
                        // empty or missing string means there is nothing to recover.
                        timestampString = prefs.getString("order_download_uninstalled_message_models_timestamp", "");
                        ReportUtils.logEvent("i", "recoverUnInstalledOrderDownloadMessageTimeStamp",
                                "冷启恢复读sp得到的需要进行站内信检测的model信息为:" + timestampString);
                        if (TextUtils.isEmpty(timestampString)) {
                            return;
                        }
                        modelsJson = new JSONObject(timestampString);
                        Iterator keys = modelsJson.keys();

                        // Inner continue skips one entry. Only break entries leaves the loop, once
                        // the keys run out.
                        entries:
                        while (true) {
                            while (true) {
                                if (keys.hasNext()) {
                                    String infoIdString = (String) keys.next();
                                    if (TextUtils.isEmpty(infoIdString)) {
                                        ReportUtils.logEvent("i", "recoverUnInstalledOrderDownloadMessageTimeStamp", "遍历得到了空的DownloadInfo的id, 不符合预期");
                                        continue;
                                    }

                                    // A fresh report object is made for each entry, so fields such
                                    // as one entry's check scene never carry into the next entry's
                                    // report.
                                    JSONObject reportJson = new JSONObject();
                                    int infoIdInt = Integer.parseInt(infoIdString);
                                    DownloadTask model = DownloadDatabaseHolder.DownloadModelCache.INSTANCE.getModel(infoIdInt);
                                    DownloadAdUtils.putOptSafely(reportJson, "download_info_id", infoIdInt);
                                    // Without a cached model the task cannot be checked, so the
                                    // entry is dropped and reported with result 1, with the null
                                    // model passed to the report.
                                    if (model == null) {
                                        ReportUtils.logEvent("i", "recoverUnInstalledOrderDownloadMessageTimeStamp", "NativeDownloadModel为空,不执行相应的逻辑");
                                        OrderDownloadRetainManager.removeUninstalledMessage(retainer, infoIdInt);
                                        OrderDownloadRetainManager.reportMessageRetainResult(retainer, 1, reportJson, model);
                                    } else {
                                        ReportUtils.logEvent("i", "recoverUnInstalledOrderDownloadMessageTimeStamp", "当前的下载任务的taskkey为:" + model.model.taskKey);
                                        // The delay defaults to 2 * 60 * 60 * 1000 = 7,200,000 ms,
                                        // two hours, unless the task's settings give another
                                        // value.
                                        long delayTime = ConfigProvider.forTask(model).getLong("order_download_message_retain_delay_time", 2 * 60 * 60 * 1000L);
                                        DownloadAdUtils.putOptSafely(reportJson, "order_download_message_retain_delay_check_timestamp", delayTime);
                                        DownloadAdUtils.putOptSafely(reportJson, "order_download_message_retain_check_start_timestamp", model.model.startTimestamp);
                                        long checkInterval;

                                        // Still inside the delay window, the check is scheduled
                                        // for the time that remains. Example: start at T, a
                                        // two-hour delay and now at T + 30 min give a
                                        // checkInterval of 90 min (5,400,000 ms), recorded as
                                        // scene 2.
                                        if (System.currentTimeMillis() - model.model.startTimestamp < delayTime) {
                                            checkInterval = model.model.startTimestamp + delayTime - System.currentTimeMillis();
                                            ReportUtils.logEvent("i", "recoverUnInstalledOrderDownloadMessageTimeStamp",
                                                    "冷启后的时间未到达延时检测的阈值,设置剩下的时间进行延时检测");
                                            DownloadAdUtils.putOptSafely(reportJson, "order_download_message_retain_check_scene", 2);
                                            DownloadAdUtils.putOptSafely(reportJson, "order_download_message_retain_delay_check_timestamp_for_reboot", checkInterval);
                                            retainer.realShowUninstalledMessage(model, infoIdInt, checkInterval, reportJson);
                                        } else {
                                            ReportUtils.logEvent("i", "recoverUnInstalledOrderDownloadMessageTimeStamp", "冷启的时间超过了原有的延时检测时间间隔,检查是否在指定天数内");
                                            DownloadAdUtils.putOptSafely(reportJson, "order_download_message_retain_check_scene", 3);
                                            // The entry's own stored value is parsed as the
                                            // timestamp that the day limit is measured from.
                                            long downloadFinishTimestamp = Long.parseLong(modelsJson.optString(infoIdString, "-1"));
                                            int maxDays = adConfig.optInt("order_download_message_retain_max_valid_days", 7);
                                            // Multiplying by 24L makes the whole product a long,
                                            // so a large day count cannot overflow int. With the
                                            // default of 7 days the window is 7 * 86,400,000 =
                                            // 604,800,000 ms.
                                            if (System.currentTimeMillis() - downloadFinishTimestamp < (maxDays * 24L * 60 * 60 * 1000L)) {
                                                ReportUtils.logEvent("i", "recoverUnInstalledOrderDownloadMessageTimeStamp", "在指定的天数内,可以展示站内信,访问站内信接口");
                                                long daysSince = (System.currentTimeMillis() - downloadFinishTimestamp) / (1000 * 60 * 60 * 24);
                                                DownloadEngine engine = DownloadEngine.getInstance(DownloadGlobals.getContext());
                                                // The engine's record of the download goes with
                                                // the model to the install check.
                                                com.ss.android.socialbase.paidownloader.k.c downloadInfo = engine.getDownloadInfo(infoIdInt);
                                                BookingDownloadTask modelInfo = model.model;
                                                // The install check gets both the cached model's ad
                                                // data and the engine's download info. Only when it
                                                // reports not installed does the entry go on to
                                                // request a message.
                                                if (OrderDownloadRetainManager.isNotInstalled(modelInfo, downloadInfo)) {
                                                    NetworkProvider networkFactory = ServiceLocator.get(NetworkProvider.class);
                                                    if (networkFactory != null) {
                                                        // On this path, and when no NetworkProvider is
                                                        // found, the loop neither removes the entry nor
                                                        // reports a result; requestMessage receives the
                                                        // entry's report object.
                                                        retainer.requestMessage(networkFactory, model, infoIdInt, reportJson);
                                                        continue;
                                                    }
                                                    // 仅上报网络工厂缺失并跳过该记录
                                                    ComplianceDebugLogger.log("getDownloadNetworkFactory == NULL", true, true);
                                                    continue;
                                                } else {
                                                    ReportUtils.logEvent("i", "realShowOrderDownloadUnInstalledMessage", "已完成安装, 无需展示站内信息");
                                                    // Already installed, so no message is needed: the
                                                    // entry is dropped and reported as result 3.
                                                    OrderDownloadRetainManager.removeUninstalledMessage(retainer, infoIdInt);
                                                    OrderDownloadRetainManager.reportMessageRetainResult(retainer, 3, reportJson, model);
                                                }
                                            } else {
                                                ReportUtils.logEvent("i", "recoverUnInstalledOrderDownloadMessageTimeStamp", "超过指定天数,不能展示站内信");
                                                // Past the allowed days the entry expires: it is
                                                // removed and reported as result 4.
                                                OrderDownloadRetainManager.removeUninstalledMessage(retainer, infoIdInt);
                                                OrderDownloadRetainManager.reportMessageRetainResult(retainer, 4, reportJson, model);
                                            }
                                        }
                                    }
                                } else {
                                    break entries;
                                }
                            }
                        }
                    } catch (JSONException ex) {
                        // A stored string that fails to parse as JSON ends the task here; the
                        // error is reported through ComplianceDebugLogger and not rethrown.
                        ComplianceDebugLogger.Holder.INSTANCE.report(ex, "unInstalled order download message retain recover exception", false, true);
                    }
                }
            }
        });
    }

}
