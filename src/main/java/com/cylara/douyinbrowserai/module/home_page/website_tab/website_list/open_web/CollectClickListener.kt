/*
 * Marks the current page's search history as collected from the "more" dialog, then confirms with
 * a toast and closes the dialog.
 */
package com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web

import android.app.Dialog
import android.view.View
import com.rainy.dialog.CommonBindDialog
import toast.ToastHelper

class CollectClickListener(
    val fragment: OpenWebFragment,
    val bindDialog: CommonBindDialog<*>,
    val dialog: Dialog?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The save runs only on the first collect. A repeat tap skips the write but still shows
        // the toast and still closes the dialog.
        if (!fragment.viewModel.searchHistory.collectStatus) {
            fragment.viewModel.searchHistory.collectStatus = true
            fragment.viewModel.searchHistory.save()
        }

        ToastHelper.showToast(bindDialog, "已添加收藏")
        dialog?.cancel()
    }
}
