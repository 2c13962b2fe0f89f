/*
 * Asks for confirmation before quitting: a hint dialog with an empty title offers OK and cancel,
 * and only OK runs ExitAppAction to finish the activity and its task. The menu dialog is cancelled
 * right away, without waiting for the answer.
 */
package com.cylara.douyinbrowserai.module.home_page

import android.app.Dialog
import android.view.View
import com.rainy.dialog.CommonBindDialog
import com.cylara.douyinbrowserai.data.adapter.showHintDialog
import com.cylara.douyinbrowserai.databinding.DialogMoreLayoutBinding

/**
 * 退出确认点击事件监听器
 */
class ExitConfirmClickListener(
    private val activity: HomePageActivity,
    private val dialog: Dialog?,
    private val bindDialog: CommonBindDialog<DialogMoreLayoutBinding>
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.showHintDialog(
            title = "",
            content = "确认退出吗?",
            okTxt = "确定",
            cancelTxt = "取消",
            okCallback = ExitAppAction(activity)
        )
        dialog?.cancel()
    }
}
