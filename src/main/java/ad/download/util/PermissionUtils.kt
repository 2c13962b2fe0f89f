/*
 * Decides whether the download code must follow the target-33 path, which needs both the app's
 * target SDK and the running device to be at TIRAMISU (API 33) or higher. The package manager and
 * package info are looked up on the first call and kept in the object's fields for later calls. If
 * the application info can't be read, an analytics event is sent and a remote config flag decides
 * instead. A failed package lookup is logged through ReportUtils and yields false.
 */
package ad.download.util

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import app.download2.DownloadGlobals
import app.download2.ServiceLocator
import service.ConfigService
import api.PermissionChecker
import app.download.stats.Analytics

/**
 * 权限检测工具
 */
object PermissionUtils {
    private val callbacks: Map<String, PermissionCallback> = LinkedHashMap()
    /**
     * Cached after the first successful lookup and never cleared, so later calls skip the package
     * manager query.
     */
    private var packageManager: PackageManager? = null
    private var packageInfo: PackageInfo? = null

    @JvmStatic
    fun needsTarget33Permission(): Boolean {
        return try {
            if (packageManager == null) {
                packageManager = DownloadGlobals.getContext().packageManager
            }
            if (packageInfo == null) {
                packageInfo =
                    packageManager?.getPackageInfo(DownloadGlobals.getContext().packageName, 0)
            }
            // Fallback path when the app's own info can't be read, so its target SDK is unknown.
            if (packageInfo?.applicationInfo == null) {
                // 获取应用信息失败
                Analytics.sendEvent(null, "bdal_get_application_info_failed", null)
                val configService = ServiceLocator.get(ConfigService::class.java)
                if (configService != null) {
                    val cacheJson = configService.getConfig()
                    // The flag must be exactly 1 and the device must run API 33 or higher: flag 1
                    // on API 32 gives false, and a missing config or flag 0 gives false.
                    return if (cacheJson != null && cacheJson.optInt("enable_download_target_33_opt", 0) == 1
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ) {
                        true
                    } else false
                }
                // No ConfigService registered also means false.
                return false
            }

            // The non-null assertions rely on the null check above returning early.
            val targetSdkVersion = packageInfo!!.applicationInfo!!.targetSdkVersion
            // Example: target 33 on an API 34 device gives true; target 31 on the same device
            // gives false.
            targetSdkVersion >= Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        } catch (e: PackageManager.NameNotFoundException) {
            ReportUtils.logDebugEvent(
                "PermissionUtils",
                "whetherNeedOptReadWritePermission",
                "判断是否需要进行target33适配时，出现了异常"
            )
            // Only NameNotFoundException is caught; any other exception reaches the caller.
            false
        }
    }

    @JvmStatic
    fun hasPermission(perm: String): Boolean {
        // Comparing with true turns a missing PermissionChecker (null) into false.
        return ServiceLocator.get(PermissionChecker::class.java)
            ?.hasPermissions(DownloadGlobals.getContext(), listOf(perm)) == true
    }

    interface PermissionCallback {
        fun onSuccess()
        fun onFailure(reason: String?)
    }
}
