/*
 * Configures a CommonBottomDialog to inflate the traceless layout and hands its binding to
 * TracelessDialogBinder, which wires the close button.
 */
package com.cylara.douyinbrowserai.module.addurl

import com.cylara.douyinbrowserai.R
import com.rainy.dialog.buttom.CommonBottomDialog

object BottomDialogConfigurer : (CommonBottomDialog) -> Unit {

    override fun invoke(dialog: CommonBottomDialog) {
        dialog.apply {
            k = 1.0f
            m = 1
            layoutId = R.layout.dialog_traceless_layout
            p = TracelessDialogBinder
        }
    }
}
