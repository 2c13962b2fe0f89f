package com.cylara.douyinbrowserai.module.addurl

import com.rainy.dialog.buttom.CommonBottomDialog

object BottomDialogConfigurer : (CommonBottomDialog) -> Unit {

    override fun invoke(dialog: CommonBottomDialog) {
        dialog.apply {
            k = 1.0f
            m = 1
            q.setValue(this, CommonBottomDialog.r[0], 2131560124)
            // Content is wired by TracelessDialogBinder, which only sets up the close control.
            p = TracelessDialogBinder
        }
    }
}
