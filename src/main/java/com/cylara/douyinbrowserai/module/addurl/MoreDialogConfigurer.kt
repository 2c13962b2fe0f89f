/*
 * Configures the more dialog by inflating its layout, anchoring it to the bottom at full width
 * with 0.8 dim, and setting MoreDialogBinder as its bind action.
 */
package com.cylara.douyinbrowserai.module.addurl

import android.view.Gravity
import com.rainy.dialog.CommonBindDialog
import com.cylara.douyinbrowserai.R
import com.cylara.douyinbrowserai.databinding.DialogMoreLayoutBinding

class MoreDialogConfigurer(private val activity: AddUrlActivity) :
    (CommonBindDialog<DialogMoreLayoutBinding>) -> Unit {

    override fun invoke(dialog: CommonBindDialog<DialogMoreLayoutBinding>) {
        dialog.apply {
            layoutId = R.layout.dialog_more_layout
            setGravity(Gravity.BOTTOM)
            setWidthScale(1.0f)
            setDimAmount(0.8f)
            n(R.style.AnimationBottomToCenterDialog)
            // Passes the dialog itself so the item listeners can reach its activity.
            bindAction = MoreDialogBinder(this@MoreDialogConfigurer.activity, this)
        }
    }
}
