/*
 * Sets the dialog's layout, bottom placement, full-width scale and 0.8 dim amount. It then assigns
 * a MoreDialogBindAction as bindAction, which wires the clicks once the layout is bound. The
 * action keeps this same dialog so its listeners can start activities and show toasts from it.
 */
package com.cylara.douyinbrowserai.module.home_page

import android.view.Gravity
import com.rainy.dialog.CommonBindDialog
import com.cylara.douyinbrowserai.R
import com.cylara.douyinbrowserai.databinding.DialogMoreLayoutBinding

/**
 * 更多按钮初始化逻辑
 */
class MoreDialogInitializer(private val activity: HomePageActivity) :
    (CommonBindDialog<DialogMoreLayoutBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<DialogMoreLayoutBinding>) {
        dialog.layoutId = R.layout.dialog_more_layout
        dialog.setGravity(Gravity.BOTTOM)
        dialog.setWidthScale(1f)
        dialog.setDimAmount(0.8f)

        // 1. 创建绑定行为
        val bindAction = MoreDialogBindAction(activity, dialog)

        // 2. 设置绑定行为
        dialog.bindAction = bindAction
    }
}
