package app.download;

import ad.download.util.ReportUtils;
import ad.provider.AdDownloadActionProviderImpl;
import ad.provider.AdDownloadCheckerProvider;
import ad.provider.AdEventProvider;
import ad.provider.AdHostUIProvider;
import ad.provider.AdHostUIProviderImpl;
import ad.provider.AdNetworkProviderImpl;
import ad.provider.AdPermissionProviderImpl;
import ad.provider.AdReporter;
import ad.provider.AdSDKMonitorProviderImpl;
import ad.provider.AdSDKSettingsProviderImpl;
import ad.service.HostAppService;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import api.ConfigProvider;
import api.NetworkProvider;
import api.PermissionChecker;
import api.SdkMonitorProvider;
import app.download2.ClickProviderHolder;
import app.download2.DownloadGlobals;
import app.download2.DownloadTaskQueue;
import app.download2.OrderDownloadRetainManager;
import app.download2.RecoverMessageTask;
import app.download2.RecoverOrderPushTask;
import app.download2.RecoverUnFinishedTask;
import app.download2.RecoverUnInstalledTask;
import app.download2.RetainPushManager;
import app.download2.ServiceLocator;
import app.download.event.DownloadEventListener;
import config.DownloadConfigurator;
import downloadevent.AdEventModel;
import downloadprovider.AppInfoService;
import downloadprovider.AppStateChecker;
import downloadprovider.EventProvider;
import downloadprovider.HostUiProvider;
import downloadprovider.LogReporter;
import host.HostAppServiceImpl;
import logging.Logger;
import service.ConfigService;
import td.AppInfo;
import vd.ToolUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import com.rainy.log.mode.LogLevel;
import runtime.RuntimeRegistry;
import runtime.settings.RuntimeSettingsProvider;

public final class RuntimeInitTask implements Runnable {
    /**
     * The library's start, called once from the application's onCreate: keeps the application
     * context and what the host hands the library (its app info, its event sink), then registers
     * the providers and starts the click-id clean-up.
     */
    public static void start(Context context) {
        DownloadGlobals.initContext(context);
        DownloadGlobals.hostAppInfo = hostAppInfo(DownloadGlobals.getContext());
        if (DownloadGlobals.eventListener == null) {
            // The host has no event backend of its own: the library's events go to logcat.
            DownloadGlobals.eventListener = new DownloadEventListener() {
                @Override
                public void onEvent(AdEventModel event) {
                    Logger.log(LogLevel.DEBUG, "event %s %s", event.label, event.extJson);
                }

                @Override
                public void onEventV3(AdEventModel event) {
                    Logger.log(LogLevel.DEBUG, "event_v3 %s %s", event.label, event.extJson);
                }
            };
        }
        new RuntimeInitTask().run();
        // The click-id provider's resolver is kept; its expired rows are cleared once per local day.
        ClickProviderHolder.InstanceHolder.INSTANCE.clearExpiredRecords();
        ThreadPoolManager pools = ThreadPoolManager.InstanceHolder.INSTANCE;
        // With the download task queue switched on, its lists are built (first run) or restored.
        if (DownloadGlobals.settings.optInt("enable_download_task_queue", 0) == 1) {
            pools.executeIo(DownloadTaskQueue.getInstance().new QueueEnableChecker());
        }
        // The retain checks of an earlier run start again.
        pools.executeIo(new RecoverUnFinishedTask(RetainPushManager.SingletonHolder.INSTANCE));
        pools.executeIo(new RecoverUnInstalledTask(RetainPushManager.SingletonHolder.INSTANCE));
        pools.executeIo(new RecoverOrderPushTask(OrderDownloadRetainManager.InstanceHolder.INSTANCE, new JSONObject()));
        pools.executeIo(new RecoverMessageTask(OrderDownloadRetainManager.InstanceHolder.INSTANCE));
    }

    /**
     * The host app as the PackageManager knows it: its package stands for the app id (it has no
     * other), with its version and the device's ANDROID_ID; it names no channel.
     */
    static AppInfo hostAppInfo(Context context) {
        AppInfo info = new AppInfo(context.getPackageName(), null);
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info.versionName = packageInfo.versionName;
            info.versionCode = Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        info.deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return info;
    }

    @Override
    public final void run() {
        JSONObject config = DownloadGlobals.settings;
        AtomicBoolean initFlag = RuntimeFlags.initialized;
        // A run after initialization has completed does nothing.
        if (initFlag.get()) return;
        // The runtime's settings fill the library's settings JSON before the switch is read.
        RuntimeSettingsProvider provider = (RuntimeSettingsProvider) RuntimeRegistry.implementations.get(RuntimeSettingsProvider.class, null);
        JSONObject runtimeSettings = provider != null ? provider.getSettings() : null;
        ToolUtils.copyInto(runtimeSettings, config);
        ReportUtils.logEvent(RuntimeFlags.TAG, "innerInit", "Runtime替换逻辑初始化完成");
        // Runtime mode is enabled only when the value is exactly 1. If the key is absent, it
        // defaults to 0.
        boolean enable = config.optInt("enable_download_ad_runtime_switch", 0) == 1;
        RuntimeFlags.adRuntimeEnabled.set(enable);
        if (!enable) {
            ReportUtils.logEvent(RuntimeFlags.TAG, "innerInit", "未下发使用Runtime能力的开关, 不使用runtime能力");
        }

        ReportUtils.logEvent(RuntimeFlags.TAG, "innerInit", "获取到的控制Runtime的settings结构为:" + runtimeSettings);

        // Only the settings provider receives the switch. The other providers are built with fixed
        // false flags.
        ServiceLocator.register(ConfigService.class, new AdSDKSettingsProviderImpl(enable, runtimeSettings));
        ServiceLocator.register(EventProvider.class, new AdEventProvider(false, false));
        ServiceLocator.register(LogReporter.class, new AdReporter(false, false));
        ServiceLocator.register(HostUiProvider.class, new AdHostUIProvider(false, false, false));
        ServiceLocator.register(HostAppService.class, new HostAppServiceImpl());
        ServiceLocator.register(NetworkProvider.class, new AdNetworkProviderImpl(false));
        ServiceLocator.register(PermissionChecker.class, new AdPermissionProviderImpl(false));
        ServiceLocator.register(SdkMonitorProvider.class, new AdSDKMonitorProviderImpl(false));
        ServiceLocator.register(ConfigProvider.class, new AdHostUIProviderImpl(false));
        ServiceLocator.register(AppStateChecker.class, new AdDownloadCheckerProvider(false));
        ServiceLocator.register(AppInfoService.class, new AdDownloadActionProviderImpl());
        // ReportUtils' debug messages go to logcat through the library's Logger.
        ServiceLocator.register(sdkservice.LogReporter.class, (sdkservice.LogReporter) message -> Logger.log(LogLevel.DEBUG, "%s", message));
        // The library's settings JSON takes what the settings provider gives (the runtime's "ad" merged in).
        ToolUtils.copyInto(ServiceLocator.get(ConfigService.class).getConfig(), config);
        // The app's background state is kept from the start on; the session launch is reported off
        // the main thread.
        ServiceLocator.get(AppStateChecker.class).initialize();
        ThreadPoolManager.InstanceHolder.INSTANCE.executeCpu(new SessionLaunchReporter(new DownloadConfigurator()), false);
        // The flag is set only after every registration. A failure partway leaves it false, so the
        // next run repeats the whole setup.
        initFlag.set(true);
    }

}
