/*
 * Copies the rename dialog's fields into a stored history record and saves it. It then redraws
 * that adapter row and closes the dialog.
 */
package com.cylara.douyinbrowserai.module.home_page.collect_history_tab.collect_history_list

import android.app.Dialog
import android.view.View
import com.cylara.douyinbrowserai.data.bean.SearchHistory
import com.cylara.douyinbrowserai.databinding.DialogRenameLayoutBinding

class RenameConfirmClickListener(val binding: DialogRenameLayoutBinding, val history: SearchHistory,
    val fragment: CollectHistoryListFragment, val position: Int, val dialog: Dialog?) : View.OnClickListener {
    override fun onClick(v: View?) {
        // An empty field keeps the old value, so clearing the name box leaves the name unchanged.
        // Text that is only whitespace is still written.
        if (binding.dialogEtName.text.toString().isNotEmpty()) {
            history.name = binding.dialogEtName.text.toString()
        }
        if (binding.dialogEtUrl.text.toString().isNotEmpty()) {
            history.url = binding.dialogEtUrl.text.toString()
        }
        history.save()
        // Only the row at position is redrawn, so position must be the row bound to this record.
        fragment.adapter.notifyItemChanged(position)
        dialog?.cancel()
    }
}
