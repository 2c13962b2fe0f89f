/*
 * Passes SDK monitoring events to MonitorManager, with the last flag true only in non-runtime
 * mode. In runtime mode, an event sent while the shared initialized flag is false first triggers
 * registerSDKMonitor, which sets the flag and initializes the runtime MonitorService. The flag
 * lives in the companion, so one initialization covers all instances in the process.
 */
package ad.provider

import ad.download.util.MonitorManager
import ad.download.util.ReportUtils
import api.SdkMonitorProvider
import org.json.JSONObject
import runtime.RuntimeRegistry
import services.MonitorService
import java.util.concurrent.atomic.AtomicBoolean

class AdSDKMonitorProviderImpl(private val useRuntime: Boolean): SdkMonitorProvider {

    override fun ttMonitorEvent (
        eventName: String,
        params: JSONObject,
        extraParams: JSONObject
    ) {
        if (useRuntime) {
            if (!initialized.get()) {
                ReportUtils.logEvent(TAG, "ttMonitorEvent", "发送埋点时发现还没有初始化,重新进行初始化,只有接入Runtime的场景需要类似逻辑")
                registerSDKMonitor()
            }
            MonitorManager.report(eventName, params, extraParams, false)
        } else {
            MonitorManager.report(eventName, params, extraParams, true)
        }

    }

    private fun registerSDKMonitor() {
        if (useRuntime) {
            if (!initialized.get()) {
                ReportUtils.logEvent(TAG, "registerSDKMonitor", "采用Runtime提供的能力对Slardar进行初始化")
                initialized.set(true)
            }
            ReportUtils.logEvent(
                TAG,
                "registerSDKMonitor",
                "测试:1.2.0.0.0.normal-SNAPSHOT,1,1.2.0.0.0.normal-SNAPSHOT"
            )
            // This runs after the flag is set and without any check of its own. It is reached
            // again only if registerSDKMonitor is called while the flag is still false. With no
            // MonitorService registered, the call is skipped.
            RuntimeRegistry.runtimeContext.services.get(MonitorService::class.java, null)?.init()
        } else {
            if (!initialized.get()) {
                ReportUtils.logEvent(TAG, "registerSDKMonitor", "未采用Runtime能力,由TTDownloader本地进行Slardar能力的初始化")
                MonitorManager.init()
                initialized.set(true)
            }
        }

    }

    companion object {

        private const val TAG = "AdSDKMonitorProviderImpl"

        /**
         * The flag is shared process-wide, so it records initialization for every instance.
         */
        private val initialized = AtomicBoolean()
    }

}
