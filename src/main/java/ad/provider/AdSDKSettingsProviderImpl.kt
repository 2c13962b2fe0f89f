/*
 * Returns the SDK settings JSON. In runtime mode, the first call across all instances merges
 * injectedSettings into the "ad" object of the global settings and keeps that object in this
 * instance's cache. The guard flag sits in the companion, so later calls, and other instances,
 * skip the merge. Those other instances return DownloadGlobals.settings directly.
 */
package ad.provider

import ad.download.util.ReportUtils
import service.ConfigService
import app.download2.DownloadGlobals
import debug.ComplianceDebugLogger
import org.json.JSONObject
import vd.ToolUtils
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class AdSDKSettingsProviderImpl(private val useRuntime: Boolean, private val injectedSettings: JSONObject? = null) : ConfigService {

    private var cachedSettings: JSONObject? = null
    /**
     * Only the first 8 calls on an instance log the final settings. After that the counter keeps
     * falling below zero.
     */
    private val remainingLogs = AtomicInteger(8)

    override fun getConfig(): JSONObject {
        val ttSettings = DownloadGlobals.settings
        if (useRuntime && !settingsInjected.get()) {
            ReportUtils.logEvent(TAG, "getTTDownloaderSettings", "使用Runtime能力,对初始化注入的settings做补充")
            settingsInjected.set(true)
            ReportUtils.logEvent(TAG,
                "getTTDownloaderSettings", "通过Runtime获取的Settings为:$injectedSettings")
            injectedSettings?.let {
                val adSettings = ttSettings.optJSONObject("ad")
                // putOpt writes the merged object back into ttSettings itself, so the global
                // settings object is modified in place.
                ttSettings.putOpt("ad", ToolUtils.mergeJson(it, adSettings))
            } ?: run {
                ComplianceDebugLogger.log("指定了使用Runtime能力,但是没有从Runtime获取到Settings信息,不符合预期", false, true)
            }
            cachedSettings = ttSettings
        }
        if (remainingLogs.decrementAndGet() >= 0) {
            ReportUtils.logEvent(TAG,
                "getTTDownloaderSettings", "最终生成的settings值为:$ttSettings")
        }
        // The cache is set only on the instance that did the merge. Other instances fall back to
        // the current global settings.
        return cachedSettings ?: ttSettings
    }

    companion object {

        private const val TAG = "AdSDKSettingsProviderImpl"

        private val settingsInjected = AtomicBoolean()
    }

}
