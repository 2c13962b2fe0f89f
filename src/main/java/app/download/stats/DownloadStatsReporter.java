/*
 * Builds JSON objects describing a download's status, network conditions, timing and size metrics,
 * and sends download events to the monitor. reportDownloadEvent merges caller-supplied category
 * and extra objects with common fields from the DownloadTask, the device and the settings service,
 * then hands both to the SdkMonitorProvider. reportDownloadFailed feeds buildNetworkJson and
 * buildDownloadMetricsJson, adds values copied from a status object, and reports the result as
 * "download_failed". Harmony fields are added only when DeviceInfo reports HarmonyOS. The builders
 * catch their exceptions and return whatever had been filled before the failure.
 */
package app.download.stats;

import android.os.Build;
import android.text.TextUtils;

import event.ComplianceEventTracker;

import app.net.NetUtils;

import com.ss.android.paidownloadlib.addownload.compliance.OriginUrlCache;
import com.ss.android.socialbase.paidownloader.k.c;

import java.util.concurrent.CopyOnWriteArraySet;

import ad.download.util.DownloadAdUtils;

import org.json.JSONException;
import org.json.JSONObject;

import service.ConfigService;
import api.SdkMonitorProvider;

import vd.ToolUtils;

import app.download.RuntimeFlags;

import netquality.NetworkQualityMonitor;

import app.download2.ServiceLocator;
import app.download2.DownloadGlobals;

import device.DeviceInfo;

import model.DownloadTask;

import storage.DownloadDatabaseHolder;

import harmony.HarmonyUtils;

import space.ClearSpaceTracker;


/**
 * Builds the JSON payloads of download events and hands them to the event monitor.
 */
public final class DownloadStatsReporter {

  /**
   * Fields read from info are added only when it is non-null; the three device flags are then
   * attempted either way, each encoded as 1 for true and 2 for false.
   */
  public static JSONObject buildStatusJson(c info) {
    JSONObject json = new JSONObject();
    try
    {
      if (info != null)
      {
        json.putOpt("network_quality", info.c0);
        json.putOpt("download_status", info.m0());
      }
      json.putOpt("permission_notification", ComplianceEventTracker.isNotificationEnabled() ? 1 : 2);
      json.putOpt("download_click_type", NetUtils.isNetworkAvailable(DownloadGlobals.getContext()) ? 1 : 2);
      json.putOpt("network_is_wifi", NetUtils.isWifi(DownloadGlobals.getContext()) ? 1 : 2);
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    return json;
  }

  /**
   * A failure while filling either the common block or the value block is logged, and the event is
   * still assembled from whatever was added before the failure.
   */
  public static void reportDownloadEvent(String eventName, JSONObject baseExtra, JSONObject extra, DownloadTask item)
  {
    ConfigService settings = ServiceLocator.get(ConfigService.class);
    JSONObject extCommonJson = new JSONObject();
    try
    {
      ToolUtils.copyInto(item.model.extraJson, extCommonJson);
      ToolUtils.copyInto(item.eventConfig.extraObject, extCommonJson);
      extCommonJson.putOpt("android_int", Build.VERSION.SDK_INT);
      extCommonJson.putOpt("funnel_type", DownloadAdUtils.getFunnelType(item));
      extCommonJson.putOpt("os", DeviceInfo.isHarmonyOs()? "harmony" : "android");
      extCommonJson.putOpt("call_scene", item.model.callScene);
      extCommonJson.putOpt("download_scene", item.eventConfig.sceneType);
      extCommonJson.putOpt("download_mode", item.controller.downloadMode);
      // A missing ConfigService counts as disabled, so settings_enable is 1 only when the service
      // exists and its config has a non-zero length.
      boolean enableSettings = settings != null && settings.getConfig().length() > 0;
      extCommonJson.putOpt("settings_enable", enableSettings ? 1 : 2);
      extCommonJson.putOpt("enable_ad_runtime", RuntimeFlags.adRuntimeEnabled.get());
      extCommonJson.putOpt("biz_type", item.getBizInfo().bizType);
      extCommonJson.putOpt("appstore_permit", item.getBizInfo().appstorePermit);
      extCommonJson.putOpt("download_uniform", item.getBizInfo().downloadUniform);
      if (DeviceInfo.isHarmonyOs())
      {
        putHarmonyPureModeInfo(extCommonJson);

      }
    } catch (Exception e) {
      DownloadGlobals.getExceptionLogger().logError(e, "getBaseCategoryJson");
    }
    // The common fields and baseExtra together become the event category.
    JSONObject category = ToolUtils.mergeJson(baseExtra, extCommonJson);

    JSONObject extValueJson = new JSONObject();
    try
    {
      extValueJson.putOpt("download_url", item.model.downloadUrl);
      extValueJson.putOpt("package_name", item.model.packageName);
      extValueJson.putOpt("rom_name", DeviceInfo.getRomName());
      // When the cached romVersion is still null, isRom is called first so the value read on the
      // next line can be set; if it stays null, putOpt skips the key.
      if (DeviceInfo.romVersion == null)
      {
        DeviceInfo.isRom("");
      }
      extValueJson.putOpt("rom_version", DeviceInfo.romVersion);
      extValueJson.putOpt("id", item.model.id);
      String originUrl = OriginUrlCache.getInstance().findUrlKey(item.model.downloadUrl);
      // origin_url is added only when the cache holds a non-empty key for this download URL.
      if (!TextUtils.isEmpty(originUrl))
      {
        extValueJson.putOpt("origin_url", originUrl);
      }
      if (DeviceInfo.isHarmonyOs())
      {
        putHarmonyInfo(extValueJson);
      }
    } catch (Exception e) {
      DownloadGlobals.getExceptionLogger().logError(e, "getBaseMetricJson");
    }
    JSONObject extraJson = ToolUtils.mergeJson(extra, extValueJson);
    // With no monitor registered, the built event is dropped without any error.
    SdkMonitorProvider monitor = ServiceLocator.get(SdkMonitorProvider.class);
    if (monitor != null)
    {
      monitor.ttMonitorEvent(eventName, category, extraJson);
    }
  }

  /**
   * Each flag is written as 1 or 2; an exception stops the remaining keys, while those already put
   * stay in json.
   */
  public static void putHarmonyPureModeInfo(JSONObject json) {
    try {
      json.putOpt("harmony_pure_mode", HarmonyUtils.isPureModeOn(DownloadGlobals.getContext()) ? 1 : 2);
      json.putOpt("harmony_pure_mode_enable", HarmonyUtils.isPureModeEnabled() ? 1 : 2);
      json.putOpt("harmony_pure_enhanced_mode", HarmonyUtils.isPureModeOn(DownloadGlobals.getContext()) ? 1 : 2);
      json.putOpt("harmony_pure_enhanced_mode_enable", HarmonyUtils.isPureEnhancedModeEnabled() ? 1 : 2);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns an empty object for null info; the click fields come only from a task found in the
   * model cache under the id from a0().
   */
  public static JSONObject buildDownloadInfoJson(c info) {
    JSONObject json = new JSONObject();
    if (info != null) {
      try {
        json.putOpt("total_bytes", info.i0);
        json.putOpt("cur_bytes", info.n());
        json.putOpt("app_name", info.c0());
        json.putOpt("save_path", info.e);
        json.putOpt("file_name", info.b);
        DownloadTask task = DownloadDatabaseHolder.DownloadModelCache.INSTANCE.getDownloadTask(info.a0());
        if (task != null) {
          json.putOpt("click_download_time", task.clickDownloadTime);
          json.putOpt("click_download_size", task.clickDownloadSize);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return json;
  }

  /**
   * Release type and build version are kept in static fields of HarmonyUtils, so invoke runs only
   * while they are null and later calls reuse the stored value.
   */
  public static void putHarmonyInfo(JSONObject json) {
    try {
      json.putOpt("harmony_api_version", HarmonyUtils.getApiVersion());
      if (HarmonyUtils.releaseType == null) {
        HarmonyUtils.releaseType = HarmonyUtils.invoke("getReleaseType");
      }
      json.putOpt("harmony_release_type", HarmonyUtils.releaseType);
      if (HarmonyUtils.buildVersion == null) {
        HarmonyUtils.buildVersion = HarmonyUtils.invoke("getBuildVersion");
      }
      json.putOpt("harmony_build_version", HarmonyUtils.buildVersion);
      json.putOpt("harmony_version", HarmonyUtils.getVersion());
      json.putOpt("harmony_display_version", HarmonyUtils.getDisplayVersion());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Booleans are encoded here as 1 and 0, unlike the 1 and 2 used by buildStatusJson. Catching
   * Throwable means any failure, not only a JSON error, returns the partly filled object.
   */
  public static JSONObject buildNetworkJson(c downloadInfo) {
    JSONObject json = new JSONObject();
    if (downloadInfo == null) {
      return json;
    }
    try {
      json.put("network_quality", downloadInfo.c0);
      json.put("current_network_quality", NetworkQualityMonitor.Singleton.INSTANCE.state.getQuality().name());
      json.put("network_is_wifi", downloadInfo.g ? 1 : 0);
      json.put("need_https_degrade", downloadInfo.v ? 1 : 0);
      json.put("https_degrade_retry_used", downloadInfo.r0 ? 1 : 0);
      json.put("backup_url_used", downloadInfo.q0 ? 1 : 0);
      json.put("need_independent_process", downloadInfo.J ? 1 : 0);
      json.put("mime_type", downloadInfo.u);
      json.put("network_quality", (!NetUtils.isNetworkAvailable(DownloadGlobals.getContext())) ? 2 : 1);
      json.put("status_code", downloadInfo.B0);
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return json;
  }

  public static JSONObject buildDownloadMetricsJson(c downloadInfo) {
    JSONObject json = new JSONObject();
    if (downloadInfo == null) {
      return json;
    }
    try {
      json.put("download_id", downloadInfo.a0());
      json.put("name", downloadInfo.b);
      json.put("cur_bytes", downloadInfo.n());
      json.put("total_bytes", downloadInfo.i0);
      json.put("retry_count", downloadInfo.m);
      json.put("cur_retry_time", downloadInfo.G);
      // Example: m = 3, s holding 2 entries and n = 5 give 3 + 2 * 5 = 13; an empty or null s
      // leaves the total at m.
      int totalRetryCount = downloadInfo.m;
      if (downloadInfo.s != null && !downloadInfo.s.isEmpty()) {
        totalRetryCount += downloadInfo.s.size() * downloadInfo.n;
      }
      json.put("total_retry_count", totalRetryCount);
      json.put("cur_retry_time_in_total", downloadInfo.e());
      json.put("clear_space_restart_times", ClearSpaceTracker.getInstance().getRestartTimes(downloadInfo.d));
      json.put("real_download_time", downloadInfo.L());
      downloadInfo.U();
      json.put("first_speed_time", downloadInfo.S0.optLong("dbjson_key_first_speed_time"));
      json.put("all_connect_time", downloadInfo.a());
      json.put("download_prepare_time", downloadInfo.c());
      // download_time is the sum of the three phases put above, L(), a() and c().
      json.put("download_time", downloadInfo.L() + downloadInfo.a() + downloadInfo.c());
      json.put("failed_resume_count", downloadInfo.E());
      json.put("expect_file_length", downloadInfo.d());
      downloadInfo.U();
      json.put("retry_schedule_count", downloadInfo.S0.optInt("retry_schedule_count", 0));
      // 1.048576E06 is the number of bytes in a mebibyte (1024 * 1024). Example: 10485760 bytes
      // over an L() of 5000, taken as milliseconds, gives 10 MB / 5 s = 2.0 MB/s.
      double fileSizeMB = downloadInfo.n() / 1.048576E06;
      double downloadTimeSec = downloadInfo.L() / 1000.0;
        // Speed is left out when either the size or the time is zero or negative, which also
        // avoids dividing by zero.
        if (fileSizeMB > 0.0 && downloadTimeSec > 0.0) {
            try {
                json.put("download_speed", fileSizeMB / downloadTimeSec);
            } catch (Exception e) {
            }
        }

      long availableSpace = DownloadAdUtils.getAvailableSpace();
      json.put("available_space", DownloadAdUtils.roundToFiftyMb(availableSpace));
      json.put("apk_size", downloadInfo.i0 / 1.048576E06);
      // Example: 2147483648 bytes free against an i0 of 104857600 bytes gives a ratio of 20.48;
      // the key is left out when either value is not positive.
      if ((availableSpace > 0L) && (downloadInfo.i0 > 0L)) {
        json.put("available_space_ratio", availableSpace / (double)downloadInfo.i0);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    return json;
  }

  /**
   * statusOnFailed must be non-null and carry every key read below. A missing or mistyped key
   * throws a JSONException that skips the remaining copies, but the event is still reported. The
   * network_is_wifi value from statusOnFailed replaces the one set by buildNetworkJson.
   */
  public static void reportDownloadFailed(DownloadTask task, c downloadInfo, JSONObject statusOnFailed) {
    JSONObject extCommonJson = buildNetworkJson(downloadInfo);
    JSONObject jsonObject = buildDownloadMetricsJson(downloadInfo);
    try {
      extCommonJson.putOpt("permission_notification", statusOnFailed.getInt("permission_notification"));
      extCommonJson.putOpt("network_is_wifi", statusOnFailed.getInt("network_is_wifi"));
      extCommonJson.putOpt("fail_status", statusOnFailed.getInt("fail_status"));
      extCommonJson.putOpt("has_send_download_failed_finally", statusOnFailed.getInt("has_send_download_failed_finally"));
      extCommonJson.putOpt("is_patch_apply_handled", statusOnFailed.getInt("is_patch_apply_handled"));
      extCommonJson.putOpt("origin_mime_type", statusOnFailed.getString("origin_mime_type"));
      extCommonJson.putOpt("is_update_download", statusOnFailed.getInt("is_update_download"));
      jsonObject.putOpt("app_name", statusOnFailed.getString("app_name"));
      jsonObject.putOpt("save_path", statusOnFailed.getString("save_path"));
      jsonObject.putOpt("file_name", statusOnFailed.getString("file_name"));
      jsonObject.putOpt("click_download_time", statusOnFailed.getLong("click_download_time"));
      jsonObject.putOpt("click_download_size", statusOnFailed.getLong("click_download_size"));
      jsonObject.putOpt("fail_msg", statusOnFailed.getString("fail_msg"));
      jsonObject.putOpt("download_failed_times", statusOnFailed.getInt("download_failed_times"));
      jsonObject.putOpt("download_percent", statusOnFailed.getDouble("download_percent"));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // The network and status fields go in as the category base, and the metrics go in as the extra
    // values.
    reportDownloadEvent("download_failed", extCommonJson, jsonObject, task);
  }
}
