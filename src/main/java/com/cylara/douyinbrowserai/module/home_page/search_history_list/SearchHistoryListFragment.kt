/*
 * Shows a three-column grid of hot search entries and a search box that opens a web page. On view
 * setup it binds itself and the view model to the layout and asks the view model to load hot data.
 * Each list the view model posts is then submitted to the adapter. Tapping an entry opens its URL,
 * while the keyboard action or search() builds a search URL from the stored engine choice and the
 * keyword. Back press finishes the hosting activity with RESULT_CODE.
 */
package com.cylara.douyinbrowserai.module.home_page.search_history_list

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.welsalia.base.arch.list.createPageAdapter
import com.welsalia.base.arch.list.loadmore.LoadMoreType
import com.rainy.utils.AppContextHolder
import com.cylara.douyinbrowserai.BR
import com.cylara.douyinbrowserai.R
import com.cylara.douyinbrowserai.data.bean.hot.Data
import com.cylara.douyinbrowserai.databinding.FragmentSearchHistoryListBinding
import com.cylara.douyinbrowserai.module.base.MYBaseListFragment
import com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web.OpenWebFragment
import logging.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import toast.showToastShort

class SearchHistoryListFragment : MYBaseListFragment<FragmentSearchHistoryListBinding, SearchHistoryListViewModel, Data>() {
    
    override val loadMoreType = LoadMoreType.NONE // 禁用上拉加载更多
    
    override val viewModel: SearchHistoryListViewModel by viewModel()
    
    override val adapter = createPageAdapter(R.layout.item_search_history_list, BR.item)

    override fun onItemClick(itemView: View, view: View, t: Data, position: Int) {
        // Entries need a non-null title and url, because either being null throws here.
        OpenWebFragment.openWeb(this, t.title!!, t.url!!)
    }
    override fun isRefreshEnabled(): Boolean {
        return false
    }
    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // Lets LiveData used in the layout's binding expressions refresh while this view is alive.
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel

        //热门搜索
        viewModel.loadHotData()
        viewModel.searchResults.observe(viewLifecycleOwner, FunctionObserver<List<Data>> { data ->
            mViewBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
            adapter.submitList(data.toList())
        })
        mViewBinding.searchEditText.setOnEditorActionListener(SearchEditorActionListener(this))
    }
    /**
     * Always reports the back press as handled, even when the activity is null or finishing and
     * only a log line is written.
     */
    override fun onBackPressed(): Boolean {
        val activity = activity
        if (activity != null && !activity.isFinishing) {
            activity.setResult(RESULT_CODE)
            activity.finish()
        } else {
            Logger.e("IntentUtils activity is null or is finishing")
        }
        return true
    }

    fun search() {
        // An empty keyword, or one never typed (null), stops here. One that is only whitespace goes
        // on.
        if ( viewModel.searchKeyword.value.isNullOrEmpty()){
            showToastShort("请输入搜索内容")
            return
        }
        // 根据搜索引擎类型设置不同的 URL
        val sharedPreferences = AppContextHolder.context.getSharedPreferences("engine", Context.MODE_PRIVATE)
        sharedPreferences.edit().apply()
        // A missing key falls back to 1, the first URL branch. For the keyword "a b", Uri.encode
        // gives "a%20b" in the query.
        val engine = sharedPreferences.getInt("engine", 1)
        val url = when (engine) {
            1 -> "https://www.baidu.com/s?wd=${Uri.encode( viewModel.searchKeyword.value)}"
            2 -> "https://www.bing.com/search?q=${Uri.encode( viewModel.searchKeyword.value)}"
            3 -> "https://www.so.com/s?q=${Uri.encode( viewModel.searchKeyword.value)}"
            else->{null}
        }
        if (url!=null){

            // The keyword itself is passed as the page title. The !! is covered by the empty check
            // at the top.
            OpenWebFragment.openWeb(this, viewModel.searchKeyword.value!!, url)
        }

    }


    companion object {
        /**
         * Same value as Activity.RESULT_CANCELED.
         */
        const val RESULT_CODE = 0
    }
}
