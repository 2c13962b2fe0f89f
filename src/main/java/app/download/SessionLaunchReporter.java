/*
 * Reports an SDK session launch after preparing device state. RuntimeInitTask submits it with
 * executeCpu(..., false), so it always runs on a CPU pool thread. First DeviceInfo is refreshed.
 * Then, unless a setting excludes it, PrivacyUtils.safeEnvironment gets its one process-wide
 * verdict under a class lock. Last, an "sdk_session_launch" event is built with the SDK version,
 * the host version and the OS version, and submitted. A failure in the reporting step is logged,
 * not thrown.
 */
package app.download;

import config.DownloadConfigurator;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import ad.download.util.DownloadAdUtils;
import api.ConfigProvider;
import app.download2.DownloadGlobals;
import app.download2.ServiceLocator;
import device.DeviceInfo;
import event.ReportEvent;
import debug.ComplianceDebugLogger;
import security.PrivacyUtils;

import org.json.JSONObject;

public final class SessionLaunchReporter implements Runnable {
    public final DownloadConfigurator session;

    public SessionLaunchReporter(DownloadConfigurator session) {
        this.session = session;
    }

    @Override
    public final void run() {
        DeviceInfo.isRom("");
        DeviceInfo.refresh();
        if (DeviceInfo.isMiui()) {
            // The comparison is string-wise on the upper-cased version. For example, "v13" becomes
            // "V13", "V12".compareTo("V13") is -1, so isV12 is true. For "V11" it is 1, so isV12
            // is false. An empty version counts as true.
            boolean isV12 = TextUtils.isEmpty(DeviceInfo.romVersion) ? true : "V12".compareTo(DeviceInfo.romVersion.toUpperCase()) <= 0;
            if (isV12) {
                Context appContext = DownloadGlobals.appContext;
            }
        }

        // The default 0 lets the environment check run; any other value skips it and leaves
        // safeEnvironment as it was.
        int ret = DownloadGlobals.settings.optInt("enable_exclude_security_utils_init", 0);
        if (ret == 0) {
            // 初始化安全环境检测结果
            Context context = DownloadGlobals.getContext();
            // The lock and null test mean the verdict is worked out once while it stays set. If an
            // exception escapes before the assignment, the field stays null and a later run tries
            // again.
            synchronized (PrivacyUtils.class) {
                if (PrivacyUtils.safeEnvironment == null) {
                    try {
                        boolean safe;
                        // The verdict is true only if every check passes in this order: no risk
                        // flag, app not debuggable, not on USB charging, a SIM present, no system
                        // risk, no app risk. The first failing check makes it false.
                        if (!PrivacyUtils.hasRiskFlag()) {
                            boolean debuggable;
                            try {
                                // 2 为可调试应用标记
                                debuggable = (context.getApplicationInfo().flags & 2) != 0;
                            } catch (Exception exception) {
                                debuggable = false;
                            }
                            if (!debuggable) {
                                DeviceInfo.isRom("");
                                // Registering with a null receiver returns the current sticky
                                // battery intent without keeping a receiver. A null intent counts
                                // as not charging over USB.
                                Intent intent = context.registerReceiver(null,
                                        new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                                // plugged == 2 表示通过 USB 充电
                                boolean usbCharging = intent != null && intent.getIntExtra("plugged", -1) == 2;
                                if (!usbCharging) {
                                    boolean hasSim;
                                    try {
                                        int simState = ((TelephonyManager) context.getSystemService("phone"))
                                                .getSimState();
                                        // In TelephonyManager, 0 and 1 are the unknown and absent
                                        // SIM states. Any exception, such as a missing service,
                                        // also counts as no SIM.
                                        hasSim = simState != 1 && simState != 0;
                                    } catch (Throwable throwable) {
                                        hasSim = false;
                                    }
                                    // Because of short-circuiting, the two risk checks run only
                                    // when a SIM is present.
                                    safe = hasSim && !PrivacyUtils.hasSystemRisk() && !PrivacyUtils.hasAppRisk(context);
                                } else {
                                    safe = false;
                                }
                            } else {
                                safe = false;
                            }
                        } else {
                            safe = false;
                        }
                        PrivacyUtils.safeEnvironment = safe;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
        }

        try {
            JSONObject launchInfoJson = new JSONObject();
            // In this library the ConfigProvider is the one that RuntimeInitTask registers. It may
            // still be absent if this runs before that registration.
            ConfigProvider configProvider = ServiceLocator.get(ConfigProvider.class);
            String versionName;
            Object versionCode;
            // The version fields become "0" only when there is no provider or no app info.
            // Otherwise they are the host app's.
            if (configProvider == null || configProvider.getAppInfo() == null) {
                versionName = "0";
                versionCode = "0";
            } else {
                versionName = configProvider.getAppInfo().versionName;
                // versionCode is an Object, so the field holds either the string "0" or the host's
                // code as given.
                versionCode = configProvider.getAppInfo().versionCode;
            }
            DownloadAdUtils.putOptSafely(launchInfoJson, "sdk_aid", 6103);
            DownloadAdUtils.putOptSafely(launchInfoJson, "sdk_version", "1.2.0.0.0.normal-SNAPSHOT");
            DownloadAdUtils.putOptSafely(launchInfoJson, "app_version", versionName);
            DownloadAdUtils.putOptSafely(launchInfoJson, "update_version_code", versionCode);
            // osVersion is filled by running isRom("") when it is still null, so the event never
            // reads it before that.
            if (DeviceInfo.osVersion == null) {
                DeviceInfo.isRom("");
            }
            DownloadAdUtils.putOptSafely(launchInfoJson, "os_version", DeviceInfo.osVersion);

            ReportEvent.Builder eventBuilder = new ReportEvent.Builder();
            eventBuilder.label = "sdk_session_launch";
            eventBuilder.hasAdInfo = false;
            eventBuilder.extraJson = launchInfoJson;
            eventBuilder.eventType = 2;
            eventBuilder.reportImmediately = true;

            eventBuilder.submit();
        } catch (Exception exception) {
            // Any exception from building or submitting the event ends here. It is sent to the
            // debug logger and is not rethrown, so the pool thread isn't affected.
            ComplianceDebugLogger.Holder.INSTANCE.report(exception, "DownloadConfigureImpl reportSdkSessionLaunch", true, true);
        }
    }
}
