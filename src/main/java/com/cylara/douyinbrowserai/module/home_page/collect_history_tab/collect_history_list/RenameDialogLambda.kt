/*
 * Wires the rename dialog's buttons once its binding exists. The close button gets a
 * DialogClickListener, and the confirm button gets a RenameConfirmClickListener carrying the same
 * record, fragment, row position and dialog.
 */
package com.cylara.douyinbrowserai.module.home_page.collect_history_tab.collect_history_list

import android.app.Dialog
import com.welsalia.base.arch.DialogClickListener
import com.cylara.douyinbrowserai.data.bean.SearchHistory
import com.cylara.douyinbrowserai.databinding.DialogRenameLayoutBinding

class RenameDialogLambda(private val history: SearchHistory, private val fragment: CollectHistoryListFragment, private val position: Int) :
    (DialogRenameLayoutBinding, Dialog?) -> Unit {
    override fun invoke(binding: DialogRenameLayoutBinding, dialog: Dialog?) {
        binding.dialogClose.setOnClickListener(DialogClickListener(dialog, 6))
        binding.dialogNotarize.setOnClickListener(RenameConfirmClickListener(binding, history, fragment, position, dialog))
    }
}
