/*
 * Answers whether the app is in the background by reading AppLifecycleState.isBackground, which an
 * AppLifecycleCallbacks instance registered on the Application keeps up to date. initialize
 * registers those callbacks at startup. With runtimeEnabled, isAppBackground registers them again
 * before reading, and the flag check in registerCallbacks stops a second listener being added.
 */
package ad.provider

import android.app.Application
import applifecycle.AppLifecycleState
import app.download2.DownloadGlobals
import downloadhost.AppLifecycleCallbacks
import downloadprovider.AppStateChecker
import ad.download.util.ReportUtils

/**
 * 检查App是否在后台
 */
class AdDownloadCheckerProvider(private val runtimeEnabled: Boolean) : AppStateChecker {
    /**
     * Run at the library's start: the host's own lifecycle listening, which the local path reads.
     */
    override fun initialize() {
        // 读取全局配置
        DownloadGlobals.settings
        registerCallbacks()
    }

    override fun isAppBackground(): Boolean {
        return if (runtimeEnabled) {
            ReportUtils.logEvent("AdDownloadCheckerProviderImpl","isAppBackground","闭环实现前后台监听逻辑")
            // 把生命周期监听修改为我们闭环实现
            registerCallbacks()
            AppLifecycleState.isBackground
        } else {
            ReportUtils.logEvent("AdDownloadCheckerProviderImpl","isAppBackground","使用端上注入的逻辑实现前后台监听")
            // 读取全局配置
            DownloadGlobals.settings
            // The callbacks registered at the start keep the state.
            AppLifecycleState.isBackground
        }
    }

    /**
     * The check and set of callbacksRegistered happen under a lock on AppLifecycleState.instance,
     * so two threads cannot both register. When the context is not an Application, nothing is
     * registered and isBackground keeps whatever value it already has.
     */
    private fun registerCallbacks() {
        val lock = AppLifecycleState.instance
        if (DownloadGlobals.getContext() is Application) {
            val application = DownloadGlobals.getContext() as Application
            synchronized(lock) {
                if (!AppLifecycleState.callbacksRegistered) {
                    application.registerActivityLifecycleCallbacks(AppLifecycleCallbacks())
                    AppLifecycleState.callbacksRegistered = true
                }
            }
        }
    }
}
