/*
 * Static helpers for an ad download SDK that check whether apps are installed and which versions
 * they have, compare version strings, and build the JSON payloads attached to download events.
 * Several helpers share the lazily cached packageManager and cachedPackageInfo fields.
 * queryInstalledApp relies on checkAppInstalled before it reads package details.
 * isInstalledForModel and isInstalledForAd both reduce to queryInstalledApp. Most methods catch
 * their own exceptions and fall back to a default value, so callers seldom see a throw.
 */
package ad.download.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ad.FileTimeHelper;
import cc.AdDownloadModel;
import cc.AdDownloadParams;
import cc.BookingDownloadTask;
import ce.DownloadStatus;
import cg.HashUtils;
import model.DownloadTask;
import app.download.stats.Analytics;
import device.DeviceInfo;
import debug.ComplianceDebugLogger;
import jc.ExtraData;
import jc.ExtraInfo;
import api.ActionParams;
import api.ActionRequest;
import api.DownloadInfo;
import service.ConfigService;
import ud.PackageListener;
import api.PermissionChecker;
import vd.ToolUtils;
import xd.InstallChecker;
import app.download2.AppInfoHelper;
import app.download2.DownloadGlobals;
import app.download2.ServiceLocator;
import storage.DownloadDatabaseHolder;

public final class DownloadAdUtils {
    public static final Object[] EMPTY_ARRAY;
    public static final Object[] objectCache;
    /**
     * Created lazily by queryInstalledApp and isTargetSdkAtLeastR from the global context, then
     * reused by both.
     */
    public static PackageManager packageManager;
    /**
     * Package info of the host app, fetched once by isTargetSdkAtLeastR and kept for later calls.
     */
    public static PackageInfo cachedPackageInfo;

    /**
     * Returns -1 for a null context, an empty name, or a package that is not installed.
     */
    public static int getVersionCode(Context context, String packageName) {
        if (context != null && !TextUtils.isEmpty(packageName)) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                if (packageInfo != null) {
                    return packageInfo.versionCode;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }

        return -1;
    }

    /**
     * Returns 1, 0 or -1 by comparing dot-separated numeric parts left to right. Missing trailing
     * parts count as zero, so "1.2.0" vs "1.2" gives 0 and "1.10" vs "1.9" gives 1. Returns -2 if
     * either string is empty or any part fails Integer.parseInt, e.g. "1.2a".
     */
    public static int compareVersion(@Nullable String firstVersion, @Nullable String secondVersion) {
        try {
            if (!TextUtils.isEmpty(firstVersion) && !TextUtils.isEmpty(secondVersion)) {
                if (firstVersion.equals(secondVersion)) {
                    return 0;
                } else {
                    String[] firstVersionPart = firstVersion.split("\\.");
                    String[] secondVersionPart = secondVersion.split("\\.");
                    int minLength = Math.min(firstVersionPart.length, secondVersionPart.length);

                    int diff = 0;
                    int index;
                    // Stops at the first part that differs. diff then holds that difference, or
                    // 0 if the whole shared prefix matches.
                    for(index = 0; index < minLength && (diff = Integer.parseInt(firstVersionPart[index]) - Integer.parseInt(secondVersionPart[index])) == 0; ++index) {
                    }

                    // The shared prefix is equal, so the longer version wins only if one of its
                    // extra parts is above zero. For "1.2.3" vs "1.2", index is 2 and part "3"
                    // gives 1.
                    if (diff == 0) {
                        for(int i = index; i < firstVersionPart.length; ++i) {
                            if (Integer.parseInt(firstVersionPart[i]) > 0) {
                                return 1;
                            }
                        }

                        for(int i = index; i < secondVersionPart.length; ++i) {
                            if (Integer.parseInt(secondVersionPart[i]) > 0) {
                                return -1;
                            }
                        }

                        return 0;
                    } else {
                        return diff > 0 ? 1 : -1;
                    }
                }
            } else {
                return -2;
            }
        } catch (Exception e) {
            return -2;
        }
    }

    /**
     * If the size lookup throws, the assignment never happens and the caller's defaultValue is
     * returned unchanged.
     */
    public static long getFileSizeOrDefault(@Nullable File file, long defaultValue) {
        if (file == null) {
            return defaultValue;
        } else {
            try {
                defaultValue = HashUtils.getFileSize(file.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return defaultValue;
        }
    }

    @Nullable
    @SuppressWarnings("ConstantConditions")
    public static Uri appendIgnoreInterceptParam(@Nullable Uri uri) {
        if (uri == null) {
            return uri;
        } else {
            if (ConfigProvider.getGlobalSettings().optInt("joint_ignore_intercept_in_scheme", 0) == 1) {
                String scheme = uri.getScheme();
                List<String> pathSegments = uri.getPathSegments();
                String pkgName = null;
                ConfigService configService = ServiceLocator.get(ConfigService.class);
                if (configService != null && configService.getConfig().optInt("market_scheme_opt") == 1 && DeviceInfo.isRom("SAMSUNG") && "samsungapps".equals(scheme) && pathSegments != null && pathSegments.size() == 1) {
                    pkgName = pathSegments.get(0);
                } else {
                    pkgName = ToolUtils.firstNonEmpty(uri.getQueryParameter("id"), uri.getQueryParameter("packagename"), uri.getQueryParameter("pkg"), uri.getQueryParameter("package_name"), uri.getQueryParameter("appId"));
                }

                if (pkgName == null) {
                    ComplianceDebugLogger.log("jointIgnoreIntercept package = null", false, true);
                    return uri;
                } else {
                    // Look up the cached download model whose package name matches exactly
                    DownloadInfo downloadModel = null;
                    if (!TextUtils.isEmpty(pkgName)) {
                        // Takes the first match in iteration order, so if several cached models
                        // share a package, only one of them decides the result.
                        for (DownloadInfo model : DownloadDatabaseHolder.DownloadModelCache.INSTANCE.models.values()) {
                            if (model != null && pkgName.equals(model.getPackageName())) {
                                downloadModel = model;
                                break;
                            }
                        }
                    }

                    if (downloadModel == null) {
                        ComplianceDebugLogger.log("jointIgnoreIntercept downloadModel = null", false, true);
                        return uri;
                    } else {
                        if (AppInfoHelper.shouldIgnoreIntercept(downloadModel)) {
                            uri = uri.buildUpon().appendQueryParameter("ignoreIntercept", "1").build();
                        }

                        return uri;
                    }
                }
            } else {
                return uri;
            }
        }
    }

    /**
     * Returns a fresh DownloadStatus that is left at its defaults unless the package is installed.
     * In that case installState becomes 1, versionCode is filled in, and any registered
     * PackageListener is notified.
     */
    public static DownloadStatus queryInstalledApp(int funnelFlag, String packageName, String cachedTagName) {
        DownloadStatus status = new DownloadStatus();
        if (TextUtils.isEmpty(packageName)) {
            return status;
        } else {
            try {
                if (packageManager == null) {
                    packageManager = DownloadGlobals.getContext().getPackageManager();
                }

                PackageInfo packageInfo = null;
                // Package info is read only after checkAppInstalled agrees. When that check fails,
                // status keeps its defaults and the listener is not called.
                if (checkAppInstalled(DownloadGlobals.getContext(), packageName)) {
                    packageInfo = packageManager.getPackageInfo(packageName, 0);
                }

                if (packageInfo != null) {
                    status.versionCode = packageInfo.versionCode;
                    status.installState = 1;
                    PackageListener listener = ServiceLocator.get(PackageListener.class);
                    if (listener != null) {
                        listener.onInstalled();
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
            } catch (Exception e) {
                e.printStackTrace();
            }

            return status;
        }
    }

    @NonNull
    public static <T> T firstNonNull(T... values) {
        // Returns the first non-null argument. It throws IllegalArgumentException when every
        // argument is null or none is given.
        for (T item : values) {
            if (item != null) {
                return item;
            }
        }

        throw new IllegalArgumentException("args is null");
    }

    /**
     * The label is chosen by precedence: the given url, then the event tag, then the tag in the
     * model's extraJson (only when that object exists), then the literal "embeded_ad".
     */
    public static String buildEmbeddedUrl(@NonNull DownloadTask task, String url) {
        AdDownloadParams params = task.eventConfig;
        JSONObject booking = task.model.extraJson;
        if (booking != null) {
            return ToolUtils.firstNonEmpty(url, params.tag, booking.optString("tag"), "embeded_ad");
        }

        return ToolUtils.firstNonEmpty(url, params.tag, "embeded_ad");
    }

    public static JSONObject buildExtraJson(@Nullable ExtraData extraData, @NonNull ExtraInfo extraInfo) {
        JSONObject result = new JSONObject();
        // Starts from an empty object, merges in extraData (when present) and then extraInfo, in
        // that order.
        return ToolUtils.mergeJson(extraData != null ? ToolUtils.mergeJson(result, extraData.toJson()) : result, extraInfo.toJson());
    }

    @NonNull
    public static JSONObject copyJson(@Nullable JSONObject source) {
        JSONObject destObj = new JSONObject();
        ToolUtils.copyInto(source, destObj);
        return destObj;
    }

    /**
     * Each argument is merged only when its runtime type is the concrete ad class, in the order
     * task, request, params. Arguments of other types add nothing.
     */
    public static JSONObject buildModelJson(ActionRequest request, ActionParams params, DownloadInfo taskInfo) {
        JSONObject jsonObject = new JSONObject();
        if (taskInfo instanceof BookingDownloadTask) {
            jsonObject = ToolUtils.mergeJson(jsonObject, ((BookingDownloadTask) taskInfo).toJson());
        }

        if (request instanceof AdDownloadModel) {
            jsonObject = ToolUtils.mergeJson(jsonObject, ((AdDownloadModel) request).toJson());
        }

        if (params instanceof AdDownloadParams) {
            jsonObject = ToolUtils.mergeJson(jsonObject, ((AdDownloadParams) params).toJson());
        }

        return jsonObject;
    }

    /**
     * Does nothing for a null object or an empty key. org.json putOpt also skips a null value, so
     * such a key is left untouched.
     */
    public static void putOptSafely(@Nullable JSONObject jsonObject, String key, Object value) {
        if (jsonObject != null && !TextUtils.isEmpty(key)) {
            try {
                jsonObject.putOpt(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean hasStoragePermission() {
        // Under the target-33 rule, any one granted media permission counts. Otherwise only
        // WRITE_EXTERNAL_STORAGE counts.
        if (PermissionUtils.needsTarget33Permission()) {
            return PermissionUtils.hasPermission("android.permission.READ_MEDIA_IMAGES")
                    || PermissionUtils.hasPermission("android.permission.READ_MEDIA_AUDIO")
                    || PermissionUtils.hasPermission("android.permission.READ_MEDIA_VIDEO");
        } else {
            return PermissionUtils.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    public static boolean isInstalledForModel(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return false;
        } else {
            String packageName = downloadInfo.getPackageName();
            DownloadStatus info = queryInstalledApp(downloadInfo.getFlags(), packageName, downloadInfo.getTag());
            return info.installState == 1;
        }
    }

    /**
     * A null external cache dir also gives 0, through getFileSizeOrDefault.
     */
    public static long getExternalCacheSize() {
        try {
            return getFileSizeOrDefault(DownloadGlobals.getContext().getExternalCacheDir(), 0L);
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * Uses the host app's targetSdkVersion. If application info is missing, it reports an
     * analytics event and falls back to the device SDK level. Only NameNotFoundException is
     * caught, and it yields false.
     */
    public static boolean isTargetSdkAtLeastR() {
        try {
            if (packageManager == null) {
                packageManager = DownloadGlobals.getContext().getPackageManager();
            }

            if (cachedPackageInfo == null) {
                cachedPackageInfo = packageManager.getPackageInfo(DownloadGlobals.getContext().getPackageName(), 0);
            }

            ApplicationInfo applicationInfo = null;
            if (cachedPackageInfo != null) {
                applicationInfo = cachedPackageInfo.applicationInfo;
            }

            if (applicationInfo != null) {
                return applicationInfo.targetSdkVersion >= Build.VERSION_CODES.R;
            } else {
                Analytics.sendEvent(null, "bdal_get_application_info_failed", null);
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isInstalledForAd(DownloadTask task) {
        if (task == null) {
            return false;
        } else {
            BookingDownloadTask booking = task.model;
            DownloadStatus status = queryInstalledApp(booking.installFlags, booking.packageName, booking.installTag);
            return status.installState == 1;
        }
    }

    /**
     * Free bytes where the app keeps its external files (internal data when there is no external
     * storage); 0 on failure.
     */
    public static long getAvailableSpace() {
        try {
            File dir = DownloadGlobals.getContext().getExternalFilesDir(null);
            if (dir == null) {
                dir = DownloadGlobals.getContext().getFilesDir();
            }
            return new android.os.StatFs(dir.getPath()).getAvailableBytes();
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * Converts bytes to whole MiB and rounds down to a multiple of 50. For example, 157286400
     * bytes is 150 MiB and gives 150, while 130 MiB gives 100.
     */
    public static long roundToFiftyMb(long value) {
        return value / 1048576L / 50L * 50L;
    }

    @NonNull
    public static JSONObject buildDownloadBaseJson(DownloadTask task) {
        JSONObject result = new JSONObject();
        ConfigService service = ServiceLocator.get(ConfigService.class);
        if (task == null) {
            return result;
        } else {
            try {
                ToolUtils.copyInto(task.model.extraJson, result);
                ToolUtils.copyInto(task.eventConfig.extraObject, result);
                result.putOpt("ttdownloader", 1);
                result.putOpt("download_url", task.model.downloadUrl);
                result.putOpt("package_name", task.model.packageName);
                result.putOpt("android_int", Build.VERSION.SDK_INT);
                result.putOpt("rom_name", DeviceInfo.getRomName());
                // isRom is called only while romVersion is still null, just before romVersion is
                // read.
                if (DeviceInfo.romVersion == null) {
                    DeviceInfo.isRom("");
                }

                result.putOpt("rom_version", DeviceInfo.romVersion);
                result.putOpt("funnel_type", getFunnelType(task));
                result.putOpt("os", DeviceInfo.isHarmonyOs() ? "harmony" : "android");
                result.putOpt("call_scene", task.model.callScene);
                result.putOpt("download_scene", task.eventConfig.sceneType);
                result.putOpt("download_mode", task.controller.downloadMode);
                int pkgInfoType = 2;
                // settings_enable is 1 when a config service exists and its config has at least
                // one key, and 2 otherwise.
                result.putOpt("settings_enable", service != null && service.getConfig().length() > 0 ? 1 : 2);
                try {
                    result.putOpt("sdk_name", "download_ad");
                    result.putOpt("sdk_version", "1.2.0.0.0.normal-SNAPSHOT");
                } catch (JSONException e) {
                    ReportUtils.logDebugEvent("h", "appendDownloadSdkBasicInfo", e.getMessage());
                }

                JsonAppender.appendTaskInfo(task, result);
                // getFunnelType is evaluated again here. Funnel type 2, meaning installed, adds
                // the funnel info block.
                if (getFunnelType(task) == 2) {
                    JsonAppender.appendFunnelInfo(result);
                }

                if (DeviceInfo.isHarmonyOs()) {
                    JsonAppender.appendHarmonyInfo(result);
                } else {
                    JsonAppender.appendAndroidInfo(result);
                }

                if (DeviceInfo.isMiui()) {
                    JsonAppender.appendMiuiInfo(result);
                }

                // prepare runs before appendDownloadInfo reads from the task.
                task.prepare();
                JsonAppender.appendDownloadInfo(task, result);
                AdDownloadParams params = task.eventConfig;
                // show_pkg_info_type is written only for scene type 0. With a feed, it is 1 when
                // feedInfo is null and 2 otherwise. Without a feed, it is 3 when feedInfo is null
                // and 4 otherwise.
                if (params.sceneType == 0) {
                    try {
                        if (params.hasFeed) {
                            if (params.feedInfo == null) {
                                pkgInfoType = 1;
                            }
                        } else {
                            pkgInfoType = params.feedInfo == null ? 3 : 4;
                        }
                        result.putOpt("show_pkg_info_type", pkgInfoType);
                    } catch (Exception e) {
                        ReportUtils.logDebugEvent("h", "appendFeedPkgInfo", e.getMessage());
                    }
                }

                JsonAppender.appendExtraInfo(task, result);
                JsonAppender.appendCommonInfo(result);
                // Runs after every appender, so tag and refer are removed whichever step added
                // them.
                if (ConfigProvider.forTask(task).getInt("disable_tag_and_refer_in_ad_extra_data", 0) == 1) {
                    result.remove("tag");
                    result.remove("refer");
                }
            } catch (Exception e) {
                DownloadGlobals.getExceptionLogger().logError(e, "getBaseJson");
            }

            return result;
        }
    }

    @WorkerThread
    public static boolean isPackageUpdatedSince(String packageName) {
        Context context = DownloadGlobals.getContext();
        ConfigService config = ServiceLocator.get(ConfigService.class);
        if (TextUtils.isEmpty(packageName)) {
            return false;
        } else if (!checkAppInstalled(context, packageName)) {
            return false;
        } else {
            try {
                File dir;
                // On Android Q and later, with a Q target and get_ext_dir_mode set to 1, the path
                // is derived from this app's external files dir. Its grandparent, normally
                // Android/data, is joined with the package name. Otherwise the path is built from
                // the external storage root.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q && config != null && config.getConfig().optInt("get_ext_dir_mode") == 1) {
                    File parentDir = context.getExternalFilesDir(null).getParentFile();
                    String parentPath = parentDir != null ? parentDir.getParent() : null;
                    dir = new File(parentPath + File.separator + packageName);
                } else {
                    dir = new File(Environment.getExternalStorageDirectory().getPath(), "android/data/" + packageName);
                }

                if (!dir.exists()) {
                    return false;
                } else {
                    // The directory time comes from FileTimeHelper, which is given the directory's
                    // lastModified value.
                    long lastUpdatedTime = !dir.exists() ? 0L : FileTimeHelper.computeTime(0, dir.lastModified(), dir);

                    PackageManager pkgManager = context.getPackageManager();
                    PackageInfo info = pkgManager.getPackageInfo(packageName, 0);
                    if (info != null && info.lastUpdateTime < lastUpdatedTime) {
                        return true;
                    } else {
                        return false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        }
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * A null context falls back to the global one. When the config service is present and
     * fix_app_installed_check is 1 (the default if the key is absent), a launch intent decides the
     * result. A mismatch with the package-info result is logged.
     */
    public static boolean checkAppInstalled(@Nullable Context context, String packageName) {
        ConfigService complianceConfig = ServiceLocator.get(ConfigService.class);
        if (context == null) {
            context = DownloadGlobals.getContext();
        }

        boolean packageInfoExist = false;
        if (context != null && !TextUtils.isEmpty(packageName)) {
            try {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                packageInfoExist = packageInfo != null;
            } catch (Exception exception) {
            }

            if (complianceConfig != null && complianceConfig.getConfig().optInt("fix_app_installed_check", 1) == 1) {
                try {
                    Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                    boolean launchIntentExist = launchIntent != null;
                    if (launchIntentExist != packageInfoExist) {
                        packageInfoExist = launchIntentExist;
                        ComplianceDebugLogger.log("app installed incorrect", false, true);
                    }

                    return launchIntentExist;
                } catch (Exception e) {
                    ComplianceDebugLogger.Holder.INSTANCE.report(e, e.getMessage(), true, false);
                }
            }

            return packageInfoExist;
        } else {
            return false;
        }
    }

    /**
     * Returns 2 if the task's app is installed, 5 for download mode 4, and otherwise the model's
     * funnelFlag.
     */
    public static int getFunnelType(@NonNull DownloadTask task) {
        if (InstallChecker.isInstalled(task, true, null)) {
            return 2;
        } else {
            return task.controller.downloadMode == 4 ? 5 : task.model.funnelFlag;
        }
    }

    /**
     * The first getRunningTasks call sits outside the try, so its exceptions reach the caller. The
     * second call uses the first task's activity count as its limit. The method returns true at
     * the first task whose top activity is declared singleTask.
     */
    public static boolean isTopActivitySingleTask() {
        ActivityManager am = (ActivityManager)DownloadGlobals.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        PackageManager packageManager = DownloadGlobals.getContext().getPackageManager();
        List<RunningTaskInfo> appTasks = am.getRunningTasks(1);

        try {
            if (appTasks != null && appTasks.size() > 0) {
                List<RunningTaskInfo> taskInfos = am.getRunningTasks(appTasks.get(0).numActivities);
                Iterator<RunningTaskInfo> iterator = taskInfos.iterator();

                while(iterator.hasNext()) {
                    RunningTaskInfo taskInfo = iterator.next();
                    ActivityInfo activityInfo = packageManager.getActivityInfo(taskInfo.topActivity, PackageManager.GET_META_DATA);
                    if (activityInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @SuppressLint({"MissingPermission"})
    public static void bringAppToFront() {
        PermissionChecker checker = ServiceLocator.get(PermissionChecker.class);
        if (checker != null) {
            try {
                if (!checker.hasPermissions(DownloadGlobals.getContext(), Arrays.asList("android.permission.REORDER_TASKS"))) {
                    return;
                }

                ActivityManager am = (ActivityManager)DownloadGlobals.getContext().getSystemService(Context.ACTIVITY_SERVICE);
                List<RunningTaskInfo> taskList = am.getRunningTasks(20);
                Iterator<RunningTaskInfo> iterator = taskList.iterator();

                // Moves the first of up to 20 running tasks whose top activity belongs to this
                // app.
                while(iterator.hasNext()) {
                    RunningTaskInfo task = iterator.next();
                    if (DownloadGlobals.getContext().getPackageName().equals(task.topActivity.getPackageName())) {
                        am.moveTaskToFront(task.id, ActivityManager.MOVE_TASK_WITH_HOME);
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Midnight today in the default time zone.
     */
    public static long getTodayStartMillis() {
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY resets on the 24-hour clock, so a time such as 15:30 also lands on 00:00.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    static {
        // EMPTY_ARRAY is a shared zero-length array, so callers need not allocate an empty one
        // each time.
        EMPTY_ARRAY = new Object[0];
        objectCache = new Object[73];
    }
}
