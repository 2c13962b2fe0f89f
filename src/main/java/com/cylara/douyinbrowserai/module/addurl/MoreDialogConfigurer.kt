package com.cylara.douyinbrowserai.module.addurl

import android.view.Gravity
import com.rainy.dialog.CommonBindDialog
import com.cylara.douyinbrowserai.databinding.DialogMoreLayoutBinding

class MoreDialogConfigurer(private val activity: AddUrlActivity) :
    (CommonBindDialog<DialogMoreLayoutBinding>) -> Unit {

    override fun invoke(dialog: CommonBindDialog<DialogMoreLayoutBinding>) {
        // The dialog is anchored to the bottom. The binder gets this dialog so its listeners can
        // show toasts and cancel it.
        dialog.apply {
            layoutId = 2131560120
            setGravity(Gravity.BOTTOM)
            setWidthScale(1.0f)
            setDimAmount(0.8f)
            n(2131887298)
            bindAction = MoreDialogBinder(this@MoreDialogConfigurer.activity, this)
        }
    }
}
