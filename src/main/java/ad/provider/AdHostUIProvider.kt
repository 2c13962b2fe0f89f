/*
 * Shows toasts and download dialogs for the SDK, choosing on each call between the
 * RuntimeUiService from RuntimeRegistry, a host-injected branch and a built-in Android fallback.
 * The runtime path needs runtimeEnabled together with the matching toast or dialog flag.
 * noUiInjected is a val set to true, so any call that does not take the runtime path ends in the
 * built-in Toast or AlertDialog.
 */
package ad.provider

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.widget.Toast
import app.download2.DownloadGlobals
import downloadevent.DownloadAlertDialogInfo
import downloadhost.DefaultHostUi
import downloadhost.DialogCancelListener
import downloadhost.DialogNegativeListener
import downloadhost.DialogPositiveListener
import downloadinfo.DownloadModelInfo
import downloadprovider.HostUiProvider
import ad.download.util.ReportUtils
import runtime.RuntimeRegistry
import runtimeui.RuntimeUiService

/**
 * UI相关能力
 */
class AdHostUIProvider(
    private val runtimeEnabledDialog: Boolean,
    private val runtimeEnabledToast: Boolean,
    private val runtimeEnabled: Boolean
) :
    HostUiProvider {

    init {
        // 读取全局配置
        DownloadGlobals.settings
    }

    override fun showToast(
        code: Int,
        context: Context,
        info: DownloadModelInfo?,
        msg: String,
        duration: Int
    ) {
        // Both flags must be on. If the runtime service is not registered, the toast is skipped
        // without falling back to the built-in one.
        if (runtimeEnabled && runtimeEnabledToast) {
            ReportUtils.logEvent("AdHostUIProviderImpl","showToast","使用Runtime提供的能力展示toast");
            RuntimeRegistry.runtimeContext.services.get(RuntimeUiService::class.java, null)?.showToast(code, context, info, msg, duration)
        } else if (!noUiInjected) {
            ReportUtils.logEvent("AdHostUIProviderImpl","showToast","使用初始化注入的UI能力展示Toast");
            // 读取全局配置
            DownloadGlobals.settings
            throw NullPointerException()
        } else {
            ReportUtils.logEvent("AdHostUIProviderImpl","showToast","未使用Runtime能力且初始化未注入UI能力, 使用SDK内置的能力展示Toast");
            // The built-in fallback ignores code, info and duration, and always uses LENGTH_SHORT.
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showDialog(info: DownloadAlertDialogInfo): Dialog? {
        val activity = info.context;
        // Returns whatever the runtime service returns, or null when the service is not
        // registered.
        return if (runtimeEnabled && runtimeEnabledDialog) {
            ReportUtils.logEvent("AdHostUIProviderImpl","showDialog","使用Runtime提供的能力展示弹窗");
            RuntimeRegistry.runtimeContext.services.get(RuntimeUiService::class.java, null)?.showDialog(info)
        } else if (!noUiInjected) {
            ReportUtils.logEvent("AdHostUIProviderImpl","showDialog","使用初始化注入的UI能力展示AlertDialog");
            // 读取全局配置
            DownloadGlobals.settings
            throw NullPointerException()
        } else {
            ReportUtils.logEvent("AdHostUIProviderImpl","showDialog","未使用Runtime能力且初始化未注入UI能力, 使用SDK内置的能力展示AlertDialog");
            // show() is called inside the builder chain, so cancel-on-touch-outside, the cancel
            // listener and the icon below are applied to a dialog that is already showing.
            val dialog = AlertDialog.Builder(activity).setTitle(info.title).setMessage(info.message)
                .setPositiveButton(info.positiveText, DialogPositiveListener(info))
                .setNegativeButton(info.negativeText, DialogNegativeListener(info))
                .show()
            dialog.setCanceledOnTouchOutside(info.cancelOnTouchOutside)
            dialog.setOnCancelListener(DialogCancelListener(info))
            val icon = info.icon
            if (icon != null) {
                dialog.setIcon(icon)
            }
            dialog
        }
    }

    private val noUiInjected: Boolean = true

    private val defaultUi = DefaultHostUi()
}
