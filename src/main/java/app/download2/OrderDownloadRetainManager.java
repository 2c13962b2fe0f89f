/*
 * Watches booked downloads whose app is still not installed and, after a delay, asks a server to
 * send an in-app message about them, reporting each outcome as an analytics event.
 * showUninstalledMessage records the download in uninstalledMessageTimestamps, persists that map
 * on the IO pool and schedules realShowUninstalledMessage, which then calls requestMessage or, if
 * the app is installed, drops the record and reports result 3. A task's isCheckingMessageRetain
 * flag and messageShownTimestamp allow one check at a time and stop checks once a message was
 * sent. tryShowUninstalledPush separately shows a retain push inside a day window.
 */
package app.download2;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.stats.Analytics;
import ad.download.util.ConfigProvider;
import ad.download.util.DownloadAdUtils;
import ad.download.util.ReportUtils;
import app.download.ThreadPoolManager;
import cc.BookingDownloadTask;
import api.NetworkProvider;
import callbackapi.ResultCallback;
import storage.DownloadDatabaseHolder;
import debug.ComplianceDebugLogger;
import tracker.DownloadEngine;
import model.DownloadTask;

public final class OrderDownloadRetainManager {
   /**
    * Maps a download info id, as a string, to the start-of-day millis of its first check; every
    * change is written whole as a JSON string under
    * order_download_uninstalled_message_models_timestamp.
    */
   public final ConcurrentHashMap<String, String> uninstalledMessageTimestamps;
   public static final int                   defaultCode;
   /**
    * The shared instance is created only when InstanceHolder is first used, and class
    * initialisation makes that happen once.
    */
   public static final class InstanceHolder {
      public static final OrderDownloadRetainManager INSTANCE = new OrderDownloadRetainManager();
   }
   /**
    * Adds the result code and today's start millis to the caller's json in place before sending; a
    * JSONException goes to the debug logger instead of being thrown.
    */
   public static void reportPushRetainResult(int resultCode, DownloadTask downloadTask, JSONObject json) {
      try {
         json.putOpt("order_download_push_result_code", resultCode);
         json.putOpt("today_mills", DownloadAdUtils.getTodayStartMillis());
         Analytics.sendEvent(downloadTask, "bdal_order_download_push_retain_result", json);
      } catch (JSONException e) {
         ComplianceDebugLogger.Holder.INSTANCE.report(e, "order download push retain jsonobject exception", false, true);
      }
   }
   /**
    * Shows the retain push when the time since startTime lies strictly between days and days+1
    * whole days and both the cached model and engine record for infoId exist. For days = 1 the
    * window is 86,400,000 to 172,800,000 ms, so 30 hours qualifies but exactly 24 does not.
    * Returns false in every case.
    */
   public static boolean tryShowUninstalledPush(OrderDownloadRetainManager manager, final int infoId, long startTime, final int days, final JSONObject json) {
      ReportUtils.logEvent("i", "tryShowUnInstalledOrderDownloadPush", "当前检测的infoId为:" + infoId);
      long timeDiff = System.currentTimeMillis() - startTime;
      ReportUtils.logEvent("i", "tryShowUnInstalledOrderDownloadPush", "时间间隔为:" + timeDiff);
      // days is promoted by the long literal, so the product is computed in long, not int.
      long minRange = days * 86400L * 1000;
      long maxRange = (days + 1) * 86400L * 1000;
      DownloadAdUtils.putOptSafely(json, "order_download_push_restart_diff_time", timeDiff);
      DownloadAdUtils.putOptSafely(json, "order_download_push_restart_diff_max_check_value", maxRange);
      DownloadAdUtils.putOptSafely(json, "order_download_push_restart_diff_min_check_value", minRange);
      DownloadAdUtils.putOptSafely(json, "order_download_push_show_scene", 1);

      DownloadTask task = DownloadDatabaseHolder.DownloadModelCache.INSTANCE.getModel(infoId);
      if (timeDiff > minRange && timeDiff < maxRange && task != null && DownloadEngine.getInstance(DownloadGlobals.getContext()).getDownloadInfo(infoId) != null) {
         RetainPushManager.SingletonHolder.INSTANCE.showRetainPush(task.model, true);
      }

      return false;
   }

   /**
    * Removes infoId's record and persists the rest; when the id is absent nothing is written.
    */
   public static void removeUninstalledMessage(OrderDownloadRetainManager manager, int infoId) {
      String keyToRemove = String.valueOf(infoId);
      ConcurrentHashMap<String, String> messageMap = manager.uninstalledMessageTimestamps;

      if (!messageMap.isEmpty() && messageMap.containsKey(keyToRemove)) {
         ReportUtils.logEvent("i", "removeUnInstalledOrderDownloadMessageModel", "执行删除操作");
         messageMap.remove(keyToRemove);
         String updatedRecords = new JSONObject(messageMap).toString();
         ReportUtils.logEvent("i", "removeUnInstalledOrderDownloadMessageModel", "完成删除操作后的整体记录为:" + updatedRecords);
         ThreadPoolManager.InstanceHolder.INSTANCE.executeIo(new RetainMessagePersistTask(
               "order_download_uninstalled_message_models_timestamp",
               updatedRecords
         ));
      }
   }

   /**
    * True only when both the model and the engine record exist and the model's app is not
    * installed; if either is null the result is false.
    */
   public static boolean isNotInstalled(BookingDownloadTask taskModel, com.ss.android.socialbase.paidownloader.k.c downloadInfo) {
      if (downloadInfo != null && taskModel != null) {
         return !DownloadAdUtils.isInstalledForModel(taskModel);
      }
      return false;
   }
   public static void reportMessageRetainResult(OrderDownloadRetainManager manager, int resultCode, JSONObject jsonData, DownloadTask downloadTaskModel) {
      try {
         jsonData.putOpt("order_download_message_retain_result_code", resultCode);
         jsonData.putOpt("today_mills", DownloadAdUtils.getTodayStartMillis());
         Analytics.sendEvent(downloadTaskModel, "bdal_order_download_message_retain_result", jsonData);
      } catch (JSONException e) {
         ComplianceDebugLogger.Holder.INSTANCE.report(e, "order download message retain jsonobject exception", false, true);
      }
   }
   /**
    * Looks up the engine's record of the download at once. After checkDelay ms it clears the
    * in-progress flag and checks the install state again.
    */
   public final void realShowUninstalledMessage( final DownloadTask downloadTask, final int infoId, final long checkDelay, final JSONObject jsonMessage) {
      ReportUtils.logEvent("i", "realShowOrderDownloadUnInstalledMessage", "当前检测站内信的延时时间为:" + checkDelay);
      // If the engine has no record here, isNotInstalled is false after the delay, so the record
      // is dropped and result 3 reported.
      final com.ss.android.socialbase.paidownloader.k.c downloadInfo = DownloadEngine.getInstance(DownloadGlobals.getContext()).getDownloadInfo(infoId);

      ThreadPoolManager.InstanceHolder.INSTANCE.scheduleDelayed(new Runnable() {
         @Override
         public final void run() {
            // Cleared in every branch, so a later showUninstalledMessage call can start a new
            // check.
            downloadTask.isCheckingMessageRetain = false;
            boolean notInstalled = OrderDownloadRetainManager.isNotInstalled(downloadTask.model, downloadInfo);
            if (notInstalled) {
               // Without a NetworkProvider the check ends with a debug log only: the record stays
               // and nothing is reported.
               NetworkProvider networkFactory = ServiceLocator.get(NetworkProvider.class);
               if (networkFactory != null) {
                  requestMessage(networkFactory, downloadTask, infoId, jsonMessage);
                  return;
               }
               ComplianceDebugLogger.log("getDownloadNetworkFactory == NULL", true, true);
            } else {
               ReportUtils.logEvent("i", "realShowOrderDownloadUnInstalledMessage", "已完成安装, 无需展示站内信息");
               removeUninstalledMessage(OrderDownloadRetainManager.this, infoId);
               OrderDownloadRetainManager.reportMessageRetainResult(OrderDownloadRetainManager.this, 3, jsonMessage, downloadTask);
            }
         }
      }, checkDelay);
   }

   /**
    * Asks the message server (the url of the setting order_download_message_retain_url) through the host's network
    * provider to send the in-app message of a booked download still not installed. Once it is sent (result_code 0)
    * the record goes, the task keeps the time and result 0 is reported.
    */
   public final void requestMessage(NetworkProvider network, final DownloadTask downloadTask, final int infoId, final JSONObject jsonMessage) {
      JSONObject body = new JSONObject();
      DownloadAdUtils.putOptSafely(body, "download_info_id", infoId);
      DownloadAdUtils.putOptSafely(body, "package_name", downloadTask.model.packageName);
      DownloadAdUtils.putOptSafely(body, "app_name", downloadTask.model.name);
      DownloadAdUtils.putOptSafely(body, "download_url", downloadTask.model.downloadUrl);
      DownloadAdUtils.putOptSafely(body, "task_key", downloadTask.model.taskKey);
      String url = ConfigProvider.getGlobalSettings().optString("order_download_message_retain_url", null);
      network.postBody(url, body.toString().getBytes(StandardCharsets.UTF_8), new ResultCallback() {
         @Override
         public void onSuccess(String result) {
            JSONObject answer;
            try {
               answer = new JSONObject(result);
            } catch (JSONException e) {
               onError(e);
               return;
            }
            // A missing or non-numeric result_code becomes -1, so only an explicit 0 counts as
            // sent; anything else goes to onError like a parse failure.
            if (answer.optInt("result_code", -1) != 0) {
               onError(new IllegalStateException(result));
               return;
            }
            // From now on showUninstalledMessage returns early for this task.
            downloadTask.messageShownTimestamp = System.currentTimeMillis();
            removeUninstalledMessage(OrderDownloadRetainManager.this, infoId);
            DownloadAdUtils.putOptSafely(jsonMessage, "order_download_message_retain_message", answer.optString("message"));
            reportMessageRetainResult(OrderDownloadRetainManager.this, 0, jsonMessage, downloadTask);
         }

         @Override
         public void onError(Throwable e) {
            // Failures are only logged: the timestamp stays 0 and the record stays, so a later
            // call may check again.
            ReportUtils.logEvent("i", "requestOrderDownloadMessage", "站内信请求失败: " + e);
         }
      });
   }

   public final void showUninstalledMessage(int infoId, DownloadTask downloadTask) {
      ReportUtils.logEvent("i", "showOrderDownloadUnInstalledMessage", "进入预约下载广告展示站内信的场景");
      ReportUtils.logEvent("i", "showOrderDownloadUnInstalledMessage", "当前下载任务的taskKey为" + downloadTask.model.taskKey);

      if (downloadTask.isCheckingMessageRetain) {
         ReportUtils.logEvent("i", "showOrderDownloadUnInstalledMessage", "正在进行预约下载站内信挽留的检测,不重复检测");
         return;
      }

      if (downloadTask.messageShownTimestamp > 0) {
         ReportUtils.logEvent("i", "showOrderDownloadUnInstalledMessage", "有展示站内信的时间戳,代表已展示站内信,不再检测");
         return;
      }

      JSONObject jsonEvent = new JSONObject();
      // Defaults to 2 × 60 × 60 × 1000 = 7,200,000 ms, two hours, when the task setting is absent.
      long checkDelay = ConfigProvider.forTask(downloadTask).getLong("order_download_message_retain_delay_time", 2L * 60 * 60 * 1000);

      DownloadAdUtils.putOptSafely(jsonEvent, "download_info_id", infoId);
      DownloadAdUtils.putOptSafely(jsonEvent, "order_download_message_retain_delay_check_timestamp", checkDelay);
      DownloadAdUtils.putOptSafely(jsonEvent, "order_download_message_retain_check_start_timestamp", downloadTask.model.startTimestamp);
      Analytics.sendEvent(downloadTask, "bdal_try_show_order_download_message", jsonEvent);

      // Set before scheduling, so a call arriving during the delay returns at the check above.
      downloadTask.isCheckingMessageRetain = true;

      String infoKey = String.valueOf(infoId);
      ConcurrentHashMap<String, String> messageMap = uninstalledMessageTimestamps;

      // Only the first check for an id stores a day; later checks keep it and write nothing.
      if (!messageMap.containsKey(infoKey)) {
         ReportUtils.logEvent("i", "saveUnInstalledOrderDownloadMessageModel", "正式执行添加操作");
         messageMap.put(infoKey, String.valueOf(DownloadAdUtils.getTodayStartMillis()));

         String updatedRecords = new JSONObject(messageMap).toString();
         ReportUtils.logEvent("i", "saveUnInstalledOrderDownloadMessageModel", "添加后的整体记录信息为:" + updatedRecords);
         ThreadPoolManager.InstanceHolder.INSTANCE.executeIo(new RetainMessagePersistTask(
               "order_download_uninstalled_message_models_timestamp",
               updatedRecords
         ));
      }

      // Added after the attempt event was sent, so this key appears only in the result event.
      DownloadAdUtils.putOptSafely(jsonEvent, "order_download_message_retain_check_scene", 1);
      realShowUninstalledMessage(downloadTask, infoId, checkDelay, jsonEvent);
   }
   static {
      defaultCode = 0;
   }

   public OrderDownloadRetainManager() {
      this.uninstalledMessageTimestamps = new ConcurrentHashMap<>();
   }
}
