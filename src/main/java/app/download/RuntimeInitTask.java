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
import ad.service.AdEventService;
import ad.service.ConfigProvider;
import ad.service.ConfigService;
import ad.service.DownloadActionService;
import ad.service.DownloadCheckerService;
import ad.service.HostAppService;
import ad.service.HostUIService;
import ad.service.MonitorService;
import ad.service.NetworkService;
import ad.service.PermissionService;
import ad.service.ReporterService;
import app.download2.DownloadGlobals;
import app.download2.ServiceLocator;
import host.HostAppServiceImpl;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import runtime.RuntimeContext;
import runtime.RuntimeRegistry;
import runtime.settings.RuntimeSettingsProvider;

public final class RuntimeInitTask implements Runnable {
    @Override
    public final void run() {
        RuntimeFlags flags = RuntimeFlags.INSTANCE;
        JSONObject config = DownloadGlobals.emptyJson;
        flags.getClass();
        AtomicBoolean initFlag = RuntimeFlags.initialized;
        // A run after initialization has completed does nothing.
        if (initFlag.get()) return;
        ReportUtils.logEvent(RuntimeFlags.TAG, "innerInit", "Runtime替换逻辑初始化完成");
        // Runtime mode is enabled only when the value is exactly 1. If the key is absent, it
        // defaults to 0.
        boolean enable = config.optInt("enable_download_ad_runtime_switch", 0) == 1;
        if (!enable) {
            ReportUtils.logEvent(RuntimeFlags.TAG, "innerInit", "未下发使用Runtime能力的开关, 不使用runtime能力");
        }

        RuntimeContext runtimeContext = RuntimeRegistry.context;
        RuntimeSettingsProvider provider = (RuntimeSettingsProvider) RuntimeRegistry.implementations.get(RuntimeSettingsProvider.class, null);
        if (provider != null) {
            provider.getSettings();
        }
        ReportUtils.logEvent(RuntimeFlags.TAG, "innerInit", "获取到的控制Runtime的settings结构为:null");

        // Only the settings provider receives the switch. The other providers are built with fixed
        // false flags.
        ServiceLocator.register(ConfigService.class, new AdSDKSettingsProviderImpl(enable));
        ServiceLocator.register(AdEventService.class, new AdEventProvider(false, false));
        ServiceLocator.register(ReporterService.class, new AdReporter(false, false));
        ServiceLocator.register(HostUIService.class, new AdHostUIProvider(false, false, false));
        ServiceLocator.register(HostAppService.class, new HostAppServiceImpl());
        ServiceLocator.register(NetworkService.class, new AdNetworkProviderImpl(false));
        ServiceLocator.register(PermissionService.class, new AdPermissionProviderImpl(false));
        ServiceLocator.register(MonitorService.class, new AdSDKMonitorProviderImpl(false));
        ServiceLocator.register(ConfigProvider.class, new AdHostUIProviderImpl(false));
        ServiceLocator.register(DownloadCheckerService.class, new AdDownloadCheckerProvider(false));
        ServiceLocator.register(DownloadActionService.class, new AdDownloadActionProviderImpl());
        // The flag is set only after every registration. A failure partway leaves it false, so the
        // next run repeats the whole setup.
        initFlag.set(true);
        throw null;
    }

}
