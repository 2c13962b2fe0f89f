/*
 * Sends monitoring events to the SDK monitor kept under the key "6103" and sets that monitor up on
 * first use. report() can run init() under the class lock, then hands the event to the monitor
 * either directly or as a posted m_2 task, depending on monitor.D. init() parks the primary and
 * secondary URL lists in SDKMonitorUtils, builds a JSON header from the host app info, moves the
 * parked lists into the monitor and schedules an f_2 task after 5000 ms. The volatile initialized
 * flag is shared by all threads and stops report() from calling init() again once a context was
 * present.
 */
package ad.download.util;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import app.download2.DownloadGlobals;
import app.download2.ServiceLocator;
import bc.MonitorReportUrls;
import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;
import com.bytedance.framwork.core.sdkmonitor.e_2;
import com.bytedance.framwork.core.sdkmonitor.f_2;
import com.bytedance.framwork.core.sdkmonitor.m_2;
import com.bytedance.framwork.core.sdkmonitor.n_2;
import com.bytedance.framwork.core.sdkmonitor.o_2;
import i5.AsyncTaskManager;
import i5.HandlerDelegate;
import td.AppInfo;
import api.ConfigProvider;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import debug.ComplianceDebugLogger;

public final class MonitorManager {
   /**
    * Published through double-checked locking in getInstance, and volatile so other threads see
    * the reference only after it is fully assigned.
    */
   public static volatile MonitorManager instance;
   /**
    * Read without the lock in report() and checked again under it.
    */
   public static volatile boolean initialized;

   public static MonitorManager getInstance() {
      if (instance == null) {
         synchronized(MonitorManager.class) {
            // The second check stops two threads that both saw null from each creating an
            // instance.
            if (instance == null) {
               instance = new MonitorManager();
            }
         }
      }

      return instance;
   }

   /**
    * The event carries 0 as its second argument and the current time; with initIfNeeded false, the
    * monitor from SDKMonitorUtils.a() is used whether or not init() has run.
    */
   public static void report(String serviceName, JSONObject category, JSONObject metric, boolean initIfNeeded) {
      try {
         // Lazily initializes the monitor before the first report.
         if (initIfNeeded && !initialized) {
            synchronized(MonitorManager.class) {
               // A thread that waited on the lock skips init() if another thread's call already
               // set the flag.
               if (!initialized) {
                  init();
               }
            }
         }

         n_2 monitor = SDKMonitorUtils.a();

         // Failures in the hand-off are swallowed by the inner catch, while exceptions from init()
         // reach the outer catch, which only prints the stack trace.
         try {
            // When D is false, an o_2 record goes straight to monitor.F; otherwise the same fields
            // are posted as an m_2 task, with the timestamp taken before posting.
            if (!monitor.D) {
               monitor.F.d(new o_2(serviceName, 0, category, metric, null, System.currentTimeMillis()));
            } else {
               long currentTimeMillis = System.currentTimeMillis();
               AsyncTaskManager.Holder.INSTANCE.post(new m_2(monitor, serviceName, 0, category, metric, null, currentTimeMillis));
            }
         } catch (Throwable ignored) {
         }

      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Has no guard of its own against repeat calls, and a missing context or app id is only logged,
    * so the steps below still run.
    */
   public static void init() {
      if (DownloadGlobals.appContext == null) {
         ComplianceDebugLogger.log("no context found for init slardar", false, true);
      }

      ConfigProvider configProvider = ServiceLocator.get(ConfigProvider.class);
      if (configProvider == null || configProvider.getAppInfo() == null || TextUtils.isEmpty(configProvider.getAppInfo().appId)) {
         ComplianceDebugLogger.log("no host appId or invalid appId", false, true);
      }

      // A list is parked only when e_2.b returns false for it; the setup block further down
      // removes it and copies it into the monitor.
      List<String> primaryUrls = MonitorReportUrls.lists.primary;
      synchronized(SDKMonitorUtils.class) {
         if (!TextUtils.isEmpty("6103") && !e_2.b(primaryUrls)) {
            SDKMonitorUtils.c.put("6103", primaryUrls);
         }
      }

      List<String> secondaryUrls = MonitorReportUrls.lists.secondary;
      synchronized(SDKMonitorUtils.class) {
         if (!TextUtils.isEmpty("6103") && !e_2.b(secondaryUrls)) {
            SDKMonitorUtils.b.put("6103", secondaryUrls);
         }
      }

      Context context = DownloadGlobals.appContext;
      JSONObject header = new JSONObject();
      // Without a context, packageName stays null and package_name is left out of the header.
      String packageName = context != null ? context.getPackageName() : null;
      ConfigProvider headerConfigProvider = ServiceLocator.get(ConfigProvider.class);
      String channel;
      String deviceValue;
      String hostAid;
      String appVersion;
      Object versionCode;
      AppInfo appInfo;
      // With app info, the device id and versions are the host app's (putOpt leaves out a null).
      // Without it, every field except package_name and sdk_version becomes "0".
      if (headerConfigProvider != null && (appInfo = headerConfigProvider.getAppInfo()) != null) {
         hostAid = appInfo.appId;
         channel = appInfo.channel;
         deviceValue = appInfo.deviceId;
         appVersion = appInfo.versionName;
         versionCode = appInfo.versionCode;
      } else {
         deviceValue = "0";
         hostAid = "0";
         channel = "0";
         appVersion = "0";
         versionCode = "0";
      }

      try {
         header.putOpt("device_id", deviceValue);
         header.putOpt("host_aid", hostAid);
         header.putOpt("sdk_version", "1.2.0.0.0.normal-SNAPSHOT");
         header.putOpt("app_version", appVersion);
         header.putOpt("update_version_code", versionCode);
         header.putOpt("package_name", packageName);
         header.putOpt("channel", channel);
      } catch (JSONException e) {
         // The header keeps the fields added before the failure, and init() carries on with it.
         ReportUtils.logDebugEvent("l", "generateSlardarHeader", e.getMessage());
      }

      EmptyMonitorCallback callback = new EmptyMonitorCallback();
      synchronized(SDKMonitorUtils.class) {
         // Without a context nothing in this block runs: no monitor is created and no task is
         // scheduled.
         if (context != null) {
            if (TextUtils.isEmpty("6103")) {
               throw new IllegalArgumentException("param 'aid' is not allowed to assigned empty string");
            }

            ConcurrentHashMap<String, n_2> monitors = SDKMonitorUtils.a;
            // Setup is skipped when the "6103" monitor already has C set; an existing monitor
            // without C is reused, not replaced.
            if (monitors.get("6103") == null || !monitors.get("6103").C) {
               n_2 monitor = monitors.get("6103");
               if (monitor == null) {
                  monitor = new n_2();
                  monitors.put("6103", monitor);
               }

               // Removing the parked entry means each list is applied once; v is replaced only
               // when a list was parked, otherwise its contents stay.
               List<String> pendingPrimaryUrls = SDKMonitorUtils.c.remove("6103");
               if (pendingPrimaryUrls != null && !e_2.b(pendingPrimaryUrls)) {
                  monitor.v.clear();
                  monitor.v.addAll(pendingPrimaryUrls);
               }

               List<String> pendingSecondaryUrls = SDKMonitorUtils.b.remove("6103");
               if (pendingSecondaryUrls != null && !e_2.b(pendingSecondaryUrls)) {
                  monitor.E.clear();
                  monitor.E.addAll(pendingSecondaryUrls);
               }

               // C is set before the delayed task runs, so an init() call made within those 5
               // seconds sees it and skips this block.
               monitor.C = true;
               f_2 initTask = new f_2(monitor, context, header, callback);
               // Message.obtain with a Runnable makes initTask the message callback, so the
               // handler runs it once the delay ends.
               HandlerDelegate handlerDelegate = AsyncTaskManager.Holder.INSTANCE.handlerDelegate;
               // Starts the monitor after a delay of 5 seconds.
               handlerDelegate.sendMessageDelayed(Message.obtain(handlerDelegate.handler, initTask), 5000L);
            }
         }
      }

      // Set only when a context was available; without one, the next report() tries init again.
      initialized = context != null;
      SDKMonitorUtils.a();
   }
}
