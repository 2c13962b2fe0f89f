/*
 * Delete callback for the favourites and history list: it deletes the row from the database, then
 * has the fragment reload, so the list is read again from storage.
 */
package com.cylara.douyinbrowserai.module.home_page.collect_history_tab.collect_history_list

import com.cylara.douyinbrowserai.data.bean.SearchHistory

/** 确定 on the delete prompt: removes the row, then reloads the list. */
class DeleteListener(private val history: SearchHistory, private val fragment: CollectHistoryListFragment) : () -> Unit {
    override fun invoke() {
        history.delete()
        fragment.refresh()
    }
}
