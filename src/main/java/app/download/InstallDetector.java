/*
 * Polls the package manager on a background scheduler to learn when a downloaded app has been
 * installed, using an interval and check count read from the global settings. When the install is
 * found, it notifies the handler registered for the task's download url on the main thread through
 * DownloadHandlerManager.
 */
package app.download;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.json.JSONException;
import org.json.JSONObject;

import ad.download.util.ReportUtils;
import app.download2.ClientDownloadHandler;
import app.download2.DownloadGlobals;
import app.download2.InstalledNotifyTask;
import app.download2.ServiceLocator;
import installtracking.InstallEventTracker;
import model.DownloadTask;

public final class InstallDetector {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Starts detection unless the install was already detected, or an install event was already
     * sent and force is false. force only overrides the sent flag, never a completed detection.
     */
    public static void checkInstallFinish(DownloadTask downloadTask, boolean force) {
        if ((!downloadTask.installEventSent || force) && !downloadTask.installDetected.get()) {
            ReportUtils.logEvent("r", "checkInstallFinishEvent",
                    "\u4f7f\u7528\u5e95\u5c42\u5e93\u80fd\u529b\u8fdb\u884c\u5b89\u88c5\u5b8c\u6210\u4e8b\u4ef6\u7684\u68c0\u6d4b");
            InstallEventTracker tracker = ServiceLocator.get(InstallEventTracker.class);
            if (tracker != null) {
                tracker.onDetectStart();
            }
            Context context = DownloadGlobals.getContext();
            // A PackageInfo built by hand carries the expected package; detect reads only its
            // package name and version code.
            PackageInfo packageInfo = new PackageInfo();
            packageInfo.versionName = downloadTask.model.versionName;
            packageInfo.versionCode = downloadTask.model.versionCode;
            packageInfo.packageName = downloadTask.model.packageName;
            JSONObject installSettings = new JSONObject();
            try {
                // Each value falls back to its default when absent from the global settings: a
                // 2000 ms interval, 300 checks and 120 s.
                installSettings.putOpt("app_install_detect_interval_ms", DownloadGlobals.settings.optInt("app_install_detect_interval_ms", 2000));
                installSettings.putOpt("app_install_detect_count", DownloadGlobals.settings.optInt("app_install_detect_count", 300));
                installSettings.putOpt("app_background_install_detect_limit_s", DownloadGlobals.settings.optInt("app_background_install_detect_limit_s", 120));
            } catch (JSONException e) {

                // A JSON failure is only logged, and the detection still runs with the defaults.
                ReportUtils.logDebugEvent("r", "generateInstallSettings",
                        "\u89e3\u6790\u5b89\u88c5\u76f8\u5173settings\u65f6\u51fa\u9519");
            }
            // The first check runs with no delay. With the defaults, checks run at 0, 2000 and so
            // on up to 598000 ms, 300 in all.
            detect(context, downloadTask, packageInfo, installSettings.optInt("app_install_detect_interval_ms", 2000),
                    installSettings.optInt("app_install_detect_count", 300), 0L, tracker);
        }
    }

    /**
     * Looks for the app among the installed ones (at its version or later) now and then every interval ms, count
     * times at most. Once found, the task is marked and its handler's listeners hear onInstalled on the main thread;
     * the tracker hears onDetectFinish when the app is found or the checks run out.
     */
    static void detect(Context context, DownloadTask downloadTask, PackageInfo expected, int interval, int count,
                       long delay, InstallEventTracker tracker) {
        ThreadPoolManager.InstanceHolder.INSTANCE.scheduleDelayed(() -> {
            PackageInfo installed;
            try {
                installed = context.getPackageManager().getPackageInfo(expected.packageName, 0);
            } catch (Exception e) {
                // Any lookup failure, including a package that is not installed, counts as not yet
                // installed.
                installed = null;
            }
            // An installed version code lower than expected counts as not installed, so an older
            // copy keeps the polling going.
            if (installed != null && installed.versionCode >= expected.versionCode) {
                downloadTask.installDetected.set(true);
                downloadTask.installEventSent = true;
                ClientDownloadHandler handler = DownloadHandlerManager.getInstance().findHandler(downloadTask.model.downloadUrl);
                if (handler != null) {
                    DownloadHandlerManager.getInstance().mainHandler.post(new InstalledNotifyTask(handler));
                }
            } else if (count > 1) {
                // Each retry lowers count by one and waits interval ms. Returning here keeps
                // onDetectFinish from firing until the last check.
                detect(context, downloadTask, expected, interval, count - 1, interval, tracker);
                return;
            }
            if (tracker != null) {
                tracker.onDetectFinish();
            }
        }, delay);
    }

    public static final class InstanceHolder {

        public static final InstallDetector INSTANCE = new InstallDetector();

    }
}
