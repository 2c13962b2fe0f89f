/*
 * Picks the click action by actionType: 0 asks the system for an app that can pick content of any
 * MIME type, and any other value opens the collect-and-history page on tab 1. Either way the
 * dialog, if given, is cancelled afterwards.
 */
package com.cylara.douyinbrowserai.module.home_page

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import com.rainy.dialog.CommonBindDialog
import com.cylara.douyinbrowserai.databinding.DialogMoreLayoutBinding
import com.cylara.douyinbrowserai.module.home_page.collect_history_tab.CollectHistoryTabFragment
import toast.ToastHelper

/**
 * 打开文件管理器或历史记录页的点击事件监听器
 */
class DialogActionClickListener(
    private val bindDialog: CommonBindDialog<DialogMoreLayoutBinding>,
    private val dialog: Dialog?,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*" // 设置要处理的类型

                // startActivity throws ActivityNotFoundException when no app handles
                // ACTION_GET_CONTENT. The toast is shown in place of a crash, and the dialog is
                // still cancelled below.
                try {
                    bindDialog.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    ToastHelper.showToast(bindDialog, "没有找到下载管理器")
                }
                dialog?.cancel()
            }
            else -> {
                CollectHistoryTabFragment.toTab(1, bindDialog.requireActivity())
                dialog?.cancel()
            }
        }

    }
}
