package com.cylara.douyinbrowserai.module.home_page.collect_history_tab

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.welsalia.base.util.RouteBuilder

/** 收藏 / 历史: tab 0 favourites, tab 1 history. */
class CollectHistoryTabFragment : Fragment() {

    companion object {
        fun toTab(index: Int, from: Any) {
            RouteBuilder(from).startFragment(CollectHistoryTabFragment::class.java, Bundle().apply { putInt("index", index) })
        }
    }
}
