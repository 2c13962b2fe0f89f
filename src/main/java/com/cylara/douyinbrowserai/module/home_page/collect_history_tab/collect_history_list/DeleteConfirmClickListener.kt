/*
 * Closes the popup it was opened from, then asks the user to confirm deleting one search history
 * record. The user's choice goes to a DeleteListener built for that record and fragment.
 */
package com.cylara.douyinbrowserai.module.home_page.collect_history_tab.collect_history_list

import android.view.View
import com.lxj.xpopup.core.BasePopupView
import com.cylara.douyinbrowserai.data.adapter.showHintDialog
import com.cylara.douyinbrowserai.data.bean.SearchHistory

class DeleteConfirmClickListener(val popup: BasePopupView, val fragment: CollectHistoryListFragment, val history: SearchHistory) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        popup.dismiss()
        fragment.requireActivity().showHintDialog("确认删除吗?", "删除后，记录无法恢复", "确定", "取消", DeleteListener(history, fragment))
    }
}
