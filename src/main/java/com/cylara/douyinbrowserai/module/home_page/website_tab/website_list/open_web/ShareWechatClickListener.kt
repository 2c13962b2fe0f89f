/*
 * Sends the current page's URL to a fixed app package through the view model's share helper, then
 * cancels the tapped dialog and the share dialog.
 */
package com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web

import android.app.Dialog
import android.view.View
import com.rainy.dialog.CommonBindDialog

class ShareWechatClickListener(
    val fragment: OpenWebFragment,
    val bindDialog: CommonBindDialog<*>,
    val dialog: Dialog?,
    val shareDialog: Dialog?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The target package is fixed here. If that package is not installed, shareLink shows a
        // toast and both dialogs still close.
        fragment.viewModel.shareLink(bindDialog.requireActivity(),fragment.viewModel.searchHistory.url!!,"com.tencent.mm")
        dialog?.cancel()
        shareDialog?.cancel()
    }
}
