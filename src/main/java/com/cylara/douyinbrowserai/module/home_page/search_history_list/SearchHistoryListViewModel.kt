/*
 * Holds the search keyword and the hot-search list for the search page. It fetches hot entries
 * from HotApi inside viewModelScope, so the request is cancelled when the view model is cleared.
 * Observers of searchResults receive either the trimmed list or an empty one.
 */
package com.cylara.douyinbrowserai.module.home_page.search_history_list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cylara.douyinbrowserai.data.bean.hot.Data
import com.cylara.douyinbrowserai.data.net.HotApi
import com.cylara.douyinbrowserai.module.base.MYBaseListViewModel
import kotlinx.coroutines.launch

class SearchHistoryListViewModel(app: Application, val hotApi: HotApi) : MYBaseListViewModel<Data>(app) {
    override val emptyData = emptyList<Data>()
    val searchKeyword = MutableLiveData<String>()
    val searchResults = MutableLiveData<List<Data>>()

    // 加载前 10 条热门数据，失败时发布空列表
    fun loadHotData() {
        viewModelScope.launch {
            // Any exception thrown by getHotData or the posting inside this block ends in an empty
            // list rather than a crash.
            runCatching {
                val data = hotApi.getHotData().data
                // At most 10 items are posted. If the response has null data, an empty list is
                // posted.
                searchResults.postValue(data?.take(10).orEmpty())
            }.onFailure {
                searchResults.postValue(emptyList())
            }
        }
    }

}
