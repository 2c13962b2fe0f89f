/*
 * Forwards URLs to the runtime UrlReportService only when both runtimeEnabled and runtimeDebugMode
 * are set. Otherwise reporting does nothing, and initialize only reads DownloadGlobals.settings.
 */
package ad.provider

import android.text.TextUtils
import app.download2.DownloadGlobals
import downloadprovider.LogReporter
import runtime.RuntimeRegistry
import runtimeservice.UrlReportService

class AdReporter(private val runtimeEnabled: Boolean, private val runtimeDebugMode: Boolean) :
    LogReporter {

    override fun initialize() {
        // 读取全局配置
        DownloadGlobals.settings
    }

    override fun checkUrl(url: String?) {
        if (runtimeEnabled && runtimeDebugMode) {
            TextUtils.isEmpty(url)
        }
    }

    /**
     * Needs both flags and a non-empty url; a missing service is skipped.
     */
    override fun reportUrl(url: String?) {
        if (runtimeEnabled && runtimeDebugMode && !TextUtils.isEmpty(url)) {
            RuntimeRegistry.runtimeContext.services.get(UrlReportService::class.java, null)?.report(url)
        }
    }


}
