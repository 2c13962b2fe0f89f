/*
 * Picks the click action by actionType: 0 only shows a toast that the home page cannot be
 * collected, and any other value opens MineFragment from the dialog's activity. Both cases then
 * cancel the dialog if one was given.
 */
package com.cylara.douyinbrowserai.module.home_page

import android.app.Dialog
import android.view.View
import com.rainy.dialog.CommonBindDialog
import com.cylara.douyinbrowserai.databinding.DialogMoreLayoutBinding
import com.cylara.douyinbrowserai.module.mine.MineFragment
import toast.ToastHelper

/**
 * 首页收藏提示或进入我的页面的点击事件监听器
 */
class DialogMineClickListener(
    private val bindDialog: CommonBindDialog<DialogMoreLayoutBinding>,
    private val dialog: Dialog?,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                ToastHelper.showToast(bindDialog, "首页无法收藏")
                dialog?.cancel()
            }
            else -> {
                MineFragment.openMineFragment(bindDialog.requireActivity())
                dialog?.cancel()
            }
        }

    }
}
