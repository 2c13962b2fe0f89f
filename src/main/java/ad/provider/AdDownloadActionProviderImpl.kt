/*
 * Implements AppInfoService without any navigation ability. Constructing it reads
 * DownloadGlobals.settings, and item clicks and app opens each only log a debug event saying the
 * call failed.
 */
package ad.provider

import app.download2.DownloadGlobals
import downloadprovider.AppInfoService
import ad.download.util.ReportUtils

/**
 * 通用的跳转能力
 */
class AdDownloadActionProviderImpl : AppInfoService {
    init {
        // 读取全局配置
        DownloadGlobals.settings
    }

    override fun onItemClick() {
        ReportUtils.logDebugEvent("AdDownloadActionProviderImpl","onItemClick","未注入跳转能力,执行失败");
    }

    override fun onOpenApp() {
        ReportUtils.logDebugEvent("AdDownloadActionProviderImpl","onOpenApp","未注入跳转能力,执行失败");
    }
}
