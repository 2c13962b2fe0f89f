/*
 * Handles the more dialog's item clicks. Action 0 shows a toast saying the home page can't be
 * bookmarked. Any other action opens a hint dialog asking to confirm exit. Either way the more
 * dialog is then cancelled and the click is reported to the analytics tracker.
 */
package com.cylara.douyinbrowserai.module.addurl

import android.app.Dialog
import android.view.View
import com.rainy.dialog.CommonBindDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cylara.douyinbrowserai.data.adapter.showHintDialog
import com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web.ConfirmExitAction
import toast.ToastHelper

class DialogMoreItemClickListener(
    private val bindDialog: CommonBindDialog<*>,
    private val dialog: Dialog?,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> { // 收藏
                ToastHelper.showToast(bindDialog, "首页无法收藏")
                dialog?.cancel()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            else -> {
                // Empty title; the confirm button runs ConfirmExitAction and cancel just closes
                // the hint.
                bindDialog.requireActivity().showHintDialog(
                    "",
                    "确认退出吗?",
                    "确定",
                    "取消",
                    ConfirmExitAction
                )
                dialog?.cancel()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
