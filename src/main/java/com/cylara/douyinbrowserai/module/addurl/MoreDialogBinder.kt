/*
 * Fills the more dialog's binding with the current user and isWUHeng flag, then attaches a click
 * listener to each entry. The back button only cancels the dialog. The other listeners receive
 * this dialog, and the ones defined alongside this one cancel it after acting.
 */
package com.cylara.douyinbrowserai.module.addurl

import android.app.Dialog
import com.cylara.douyinbrowserai.module.home_page.CollectHistoryClickListener
import com.cylara.douyinbrowserai.module.home_page.DialogActionClickListener
import com.cylara.douyinbrowserai.module.home_page.DialogMineClickListener
import com.rainy.dialog.CommonBindDialog
import com.cylara.douyinbrowserai.MyApplication
import com.cylara.douyinbrowserai.databinding.DialogMoreLayoutBinding

class MoreDialogBinder(
    private val activity: AddUrlActivity,
    private val bindDialog: CommonBindDialog<DialogMoreLayoutBinding>,
) : (DialogMoreLayoutBinding, Dialog) -> Unit {

    override fun invoke(binding: DialogMoreLayoutBinding, dialog: Dialog) {
        binding.oUser = activity.mViewModel.user
        // Reads the current value once, when the dialog is bound, so later changes aren't
        // reflected here.
        binding.isWUHeng = MyApplication.isWUHeng.value
        binding.backCancle.setOnClickListener {
            dialog.cancel()
        }
        // The CollectHistory listener also gets the activity, not just the dialog.
        binding.dialogTv1.setOnClickListener(CollectHistoryClickListener(activity, dialog))
        binding.dialogTv2.setOnClickListener(DialogActionClickListener(bindDialog, dialog, 1))
        binding.dialogLl3.setOnClickListener(DialogActionClickListener(bindDialog, dialog, 0))
        binding.dialogTv4.setOnClickListener(DialogMineClickListener(bindDialog, dialog, 1))
        // Action 0 shows the can't-bookmark toast.
        binding.dialogTv5.setOnClickListener(DialogMoreItemClickListener(bindDialog, dialog, 0))
        // Shows a toast saying there is no page to refresh.
        binding.dialogTv6.setOnClickListener(NoRefreshClickListener(bindDialog, dialog))
        // This entry also uses action 0, so it behaves exactly like dialogTv5.
        binding.dialogTv7.setOnClickListener(
            DialogMoreItemClickListener(bindDialog, dialog, 0)
        )
        // Action 1 asks the user to confirm exit.
        binding.dialogTv8.setOnClickListener(DialogMoreItemClickListener(bindDialog, dialog, 1))
    }
}
