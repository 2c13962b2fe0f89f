/*
 * Wires the more-menu layout when the dialog binds it, sharing the activity's user LiveData with
 * the layout and giving each entry its listener. Entries 1, 2 and 4 open the collect-and-history
 * page and entry 3 opens the content picker. Entries 5 to 7 show the cannot-collect toast, and
 * entry 8 asks to confirm exit. The close button just cancels the dialog.
 */
package com.cylara.douyinbrowserai.module.home_page

import android.app.Dialog
import com.rainy.dialog.CommonBindDialog
import com.cylara.douyinbrowserai.databinding.DialogMoreLayoutBinding

/**
 * 更多按钮绑定相关
 */
class MoreDialogBindAction(
    private val activity: HomePageActivity,
    private val bindDialog: CommonBindDialog<DialogMoreLayoutBinding>
) : (DialogMoreLayoutBinding, Dialog) -> Unit {
    override fun invoke(binding: DialogMoreLayoutBinding, dialog: Dialog) {
        binding.oUser = activity.mViewModel.user
        // 点击关闭按钮
        binding.backCancle.setOnClickListener { dialog.cancel() }
        binding.dialogTv1.setOnClickListener(CollectHistoryClickListener(activity, dialog))
        binding.dialogTv2.setOnClickListener(CollectHistoryClickListener(activity, dialog))
        binding.dialogLl3.setOnClickListener(DialogActionClickListener(bindDialog, dialog, 0))
        binding.dialogTv4.setOnClickListener(CollectHistoryClickListener(activity, dialog))
        // actionType 0 selects the toast branch, so these entries do not open MineFragment.
        binding.dialogTv5.setOnClickListener(DialogMineClickListener(bindDialog, dialog, 0))
        binding.dialogTv6.setOnClickListener(DialogMineClickListener(bindDialog, dialog, 0))
        binding.dialogTv7.setOnClickListener(DialogMineClickListener(bindDialog, dialog, 0))
        binding.dialogTv8.setOnClickListener(
            ExitConfirmClickListener(
                activity,
                dialog,
                bindDialog
            )
        )

    }
}
