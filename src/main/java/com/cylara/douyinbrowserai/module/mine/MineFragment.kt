package com.cylara.douyinbrowserai.module.mine

import androidx.fragment.app.Fragment
import com.welsalia.base.util.RouteBuilder

/** 我的 */
class MineFragment : Fragment() {

    companion object {
        fun openMineFragment(from: Any) {
            RouteBuilder.startFragment(RouteBuilder(from), MineFragment::class.java)
        }
    }
}
