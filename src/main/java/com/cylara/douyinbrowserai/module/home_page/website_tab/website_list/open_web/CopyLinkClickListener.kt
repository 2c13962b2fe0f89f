/*
 * Copies the current page's URL to the system clipboard as plain text. It then shows a toast and
 * cancels both the dialog the tap came from and the share dialog passed in.
 */
package com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.rainy.dialog.CommonBindDialog
import toast.ToastHelper

class CopyLinkClickListener(
    val fragment: OpenWebFragment,
    val bindDialog: CommonBindDialog<*>,
    val dialog: Dialog?,
    val shareDialog: Dialog?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // When the URL is null nothing is copied, yet the toast still appears and both dialogs
        // still close.
        fragment.viewModel.searchHistory.url?.let { url ->
            // 复制地址
            bindDialog.requireContext().let {
                val cmb = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setPrimaryClip(ClipData.newPlainText("code", url))
            }
        }
        ToastHelper.showToast(bindDialog, "已复制链接地址")
        dialog?.cancel()
        shareDialog?.cancel()
    }
}
