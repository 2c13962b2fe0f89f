/*
 * Two-tab page of favourites and history. A ViewPager2 holds one CollectHistoryListFragment per
 * tab, TabLayoutMediator names the tabs, and the page opens on the tab passed in by toTab.
 */
package com.cylara.douyinbrowserai.module.home_page.collect_history_tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cylara.douyinbrowserai.databinding.FragmentCollectHistoryTabBinding
import com.cylara.douyinbrowserai.module.home_page.collect_history_tab.collect_history_list.CollectHistoryListFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.welsalia.base.util.RouteBuilder

/** 收藏 / 历史: tab 0 favourites, tab 1 history. */
class CollectHistoryTabFragment : Fragment() {

    lateinit var mViewBinding: FragmentCollectHistoryTabBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = FragmentCollectHistoryTabBinding.inflate(inflater)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mViewBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2

            // The tab position doubles as the list type, so tab 0 lists favourites and tab 1 lists
            // history.
            override fun createFragment(position: Int): Fragment = CollectHistoryListFragment.newInstance(position)
        }
        TabLayoutMediator(mViewBinding.tabLayout, mViewBinding.viewPager) { tab, position ->
            tab.text = if (position == 0) "收藏" else "历史"
        }.attach()
        // The index argument must be present, as toTab always puts it; false switches tabs without
        // the scroll animation.
        mViewBinding.viewPager.setCurrentItem(requireArguments().getInt("index"), false)
    }

    companion object {
        fun toTab(index: Int, from: Any) {
            // Opens this page through RouteBuilder from the given caller, with index choosing the
            // starting tab.
            RouteBuilder(from).startFragment(CollectHistoryTabFragment::class.java, Bundle().apply { putInt("index", index) })
        }
    }
}
