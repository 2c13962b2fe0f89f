/*
 * Checks and requests Android permissions for the SDK. In runtime mode, both checking and
 * requesting go through the PermissionService from RuntimeRegistry. Otherwise requests go through
 * this instance's PermissionRequester, with the listener wrapped in PermissionResultCallback, and
 * checks go through ContextCompat. onRequestPermissionsResult passes Activity results to that same
 * requester instance, so requests and their results meet in one object per provider.
 */
package ad.provider

import ad.download.util.ReportUtils
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import api.PermissionChecker
import app.download2.DownloadGlobals
import core.PermissionRequester
import listener.PermissionListener
import permission.PermissionService
import runtime.RuntimeRegistry
import java.util.ArrayList

class AdPermissionProviderImpl(
    private val useRuntime: Boolean
) : PermissionChecker {
    private val initInjected: Boolean
    /**
     * Each provider owns its own requester. Results must therefore come back through the same
     * provider instance that issued the request.
     */
    private val permissionRequester: PermissionRequester = PermissionRequester()

    init {
        DownloadGlobals.settings
        initInjected = true
    }

    override fun onRequestPermissionsResult(
        activity: Activity,
        requestCode: Int,
        permissions: ArrayList<String>,
        grantResults: IntArray
    ) {
        if (initInjected) {
            // The requester takes an array, so the list is copied into one here.
            permissionRequester.onRequestPermissionsResult(
                activity,
                requestCode,
                permissions.toTypedArray(),
                grantResults
            )
        } else {
            ReportUtils.logEvent(
                TAG,
                "onRequestPermissionsResult",
                "使用初始化注入的能力,暴露SDK内部Activity的onRequestPermissionsResult回调"
            )

            DownloadGlobals.settings
            permissions.toTypedArray()
            throw NullPointerException()
        }
    }

    /**
     * Returns true once the request has been handed on, and false when no PermissionService is
     * registered or any Exception is thrown. The grant or denial itself arrives later through the
     * listener.
     */
    override fun requestPermission(
        activity: Activity,
        permissions: ArrayList<String>,
        listener: PermissionListener
    ): Boolean {
        return try {
            if (useRuntime) {
                ReportUtils.logEvent(TAG, "requestPermission", "采用Runtime的能力,请求权限")
                val permissionService =
                    RuntimeRegistry.runtimeContext.services.get(PermissionService::class.java, null)
                // With no PermissionService registered, nothing is requested and false is returned.
                permissionService?.request(activity, permissions, listener) ?: return false
            } else {
                ReportUtils.logEvent(TAG, "requestPermission", "未采用Runtime的能力,依然使用初始化注入的能力请求权限")

                if (initInjected) {
                    ReportUtils.logEvent(TAG, "requestPermission", "初始化未注入权限申请能力,采用SDK内置的默认能力申请权限")
                    // Through the wrapper, a grant reaches the listener with an empty list and a
                    // denial with the full requested list.
                    permissionRequester.request(activity, permissions, PermissionResultCallback(listener, permissions))
                } else {
                    ReportUtils.logEvent(TAG, "requestPermission", "使用初始化注入的权限申请能力申请权限")

                    DownloadGlobals.settings
                    permissions.toTypedArray()
                    throw NullPointerException()
                }
            }

            true
        } catch (e: Exception) {
            ReportUtils.logDebugEvent(TAG, "requestPermission", "申请权限过程中抛出异常,返回错误的结果")
            false
        }
    }

    /**
     * In runtime mode, a missing PermissionService counts as not granted. Otherwise every listed
     * permission must be granted.
     */
    override fun hasPermissions(context: Context, permissions: List<String>): Boolean {
        if (useRuntime) {
            ReportUtils.logEvent(TAG, "hasPermissions", "采用Runtime的能力,检查是否具有某个权限")
            val permissionService =
                RuntimeRegistry.runtimeContext.services.get(PermissionService::class.java, null)
            return permissionService?.hasPermission(context, permissions) ?: false
        } else {
            ReportUtils.logEvent(TAG, "hasPermissions", "未开启Runtime能力,使用初始化注入能力检查权限")
            // all is true for an empty list, so asking about no permissions answers true.
            return permissions.all { permission ->
                if (initInjected) {
                    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
                } else {
                    DownloadGlobals.settings
                    throw NullPointerException()
                }
            }
        }
    }

    companion object {

        private const val TAG = "AdPermissionProviderImpl"
    }
}
