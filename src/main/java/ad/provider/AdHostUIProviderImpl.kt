/*
 * Gives the ad SDK the host app's info and login state. When useRuntime is true, both calls use
 * the HostAccountService looked up in RuntimeRegistry. Otherwise no account service is used, and
 * hasLogin always answers false.
 */
package ad.provider

import account.HostAccountService
import ad.download.util.ReportUtils
import api.ConfigProvider
import app.download2.DownloadGlobals
import td.AppInfo
import runtime.RuntimeRegistry

class AdHostUIProviderImpl(private val useRuntime: Boolean) : ConfigProvider {

    override fun getAppInfo(): AppInfo? {
        // The info is read before prepareRuntimeHostPrivilege runs, so the returned value is
        // whatever was stored before the account service's prepare call.
        val appInfo = DownloadGlobals.hostAppInfo
        if (useRuntime) {
            prepareRuntimeHostPrivilege()
        }

        return appInfo
    }

    private fun prepareRuntimeHostPrivilege() {
        val authService =
            RuntimeRegistry.runtimeContext.services.get(HostAccountService::class.java, null)
        authService?.prepare()
    }

    override fun hasLogin(): Boolean {
        if (useRuntime) {
            ReportUtils.logEvent(TAG, "hasLogin", "采用Runtime的能力,获取了宿主用户的相关信息,获取到当前用户是否登陆的信息")
            val authService =
                RuntimeRegistry.runtimeContext.services.get(HostAccountService::class.java, null)
            // A missing HostAccountService falls through to the false below, the same answer as
            // non-runtime mode.
            if (authService != null) {
                return authService.isLogin()
            }
        } else {
            ReportUtils.logDebugEvent(TAG, "hasLogin", "未采用Runtime的能力,无法获取用户是否登陆的状态")
        }
        return false
    }

    companion object {

        private const val TAG = "AdHostUIProviderImpl"
    }
}
