package com.cylara.douyinbrowserai.module.addurl

import action.ActivityDialogAction
import android.app.Dialog
import com.bytedance.sdk.pai.core.widget.video.u_2
import com.rainy.dialog.CommonBindDialog
import com.cylara.douyinbrowserai.MyApplication
import com.cylara.douyinbrowserai.databinding.DialogMoreLayoutBinding
import listener.ActivityDialogClickListener

class MoreDialogBinder(
    private val activity: AddUrlActivity,
    private val bindDialog: CommonBindDialog<DialogMoreLayoutBinding>,
) : (DialogMoreLayoutBinding, Dialog) -> Unit {

    /**
     * Fills the "more" dialog from the activity's user and the isWUHeng flag, then gives every
     * entry its own click handler.
     */
    override fun invoke(binding: DialogMoreLayoutBinding, dialog: Dialog) {
        binding.oUser = activity.t().user
        binding.isWUHeng = MyApplication.isWUHeng.value
        // Back only cancels, with no analytics tracking.
        binding.backCancle.setOnClickListener {
            dialog.cancel()
        }
        binding.dialogTv1.setOnClickListener(androidx.navigation.ui.c(2, activity, dialog))
        binding.dialogTv2.setOnClickListener(u_2(3, activity, dialog))
        binding.dialogLl3.setOnClickListener(ActivityDialogClickListener(2, activity, dialog))
        binding.dialogTv4.setOnClickListener(ActivityDialogAction(2, activity, dialog))
        // Entry 5 always shows a toast, because action 0 here never reaches the exit prompt.
        binding.dialogTv5.setOnClickListener(DialogMoreItemClickListener(bindDialog, dialog, 0))
        binding.dialogTv6.setOnClickListener(NoRefreshClickListener(bindDialog, dialog))
        binding.dialogTv7.setOnClickListener(
            com.bytedance.sdk.pai.core.widget.faceswap.l_2(1, bindDialog, dialog)
        )
        binding.dialogTv8.setOnClickListener(com.welsalia.common.module.main.j_2(activity, dialog))
    }
}
