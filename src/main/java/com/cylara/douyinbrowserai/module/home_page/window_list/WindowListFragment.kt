package com.cylara.douyinbrowserai.module.home_page.window_list

import androidx.fragment.app.Fragment
import com.welsalia.base.util.RouteBuilder

/** 窗口列表 */
class WindowListFragment : Fragment() {

    companion object {
        fun toWindowList(from: Any) {
            RouteBuilder.startFragment(RouteBuilder(from), WindowListFragment::class.java)
        }
    }
}
