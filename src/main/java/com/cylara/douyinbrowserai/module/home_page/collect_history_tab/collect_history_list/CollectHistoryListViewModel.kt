/*
 * Loads SearchHistory rows from LitePal into list for the list pages, filtering and ordering them
 * on the calling thread.
 */
package com.cylara.douyinbrowserai.module.home_page.collect_history_tab.collect_history_list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.cylara.douyinbrowserai.data.bean.SearchHistory
import com.cylara.douyinbrowserai.module.base.MYBaseListViewModel
import org.litepal.LitePal

class CollectHistoryListViewModel(app: Application) : MYBaseListViewModel<SearchHistory>(app) {
    override val emptyData: List<SearchHistory> = emptyList()

    val list = MutableLiveData(emptyData)

    /** type 0: favourites (collectStatus), 1: history; newest first (the later saved first on equal times). */
    fun load(type: Int) {
        // asReversed turns the stored order around, and sortedByDescending is stable, so rows with
        // equal times keep that reversed order: A then B, both at time 5, come out as B, A.
        list.value = LitePal.findAll(SearchHistory::class.java).asReversed()
            .filter { type == 1 || it.collectStatus }
            .sortedByDescending { it.time }
    }
}
