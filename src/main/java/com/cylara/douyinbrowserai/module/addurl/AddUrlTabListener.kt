package com.cylara.douyinbrowserai.module.addurl

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Bolds and enlarges the selected tab's text, then scrolls that tab's hot-search list back to the
 * top.
 */
class AddUrlTabListener(private val activity: AddUrlActivity) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    @SensorsDataInstrumented
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val customView = tab?.customView
        val tabTextView = customView?.findViewById<TextView>(android.R.id.text1)
        tabTextView?.isSelected = true
        tabTextView?.textSize = 16f // 选中的字体大小
        tabTextView?.typeface = Typeface.DEFAULT_BOLD // 选中时字体粗体

        // 切换标签时让热搜列表回到顶部
        runCatching {
            // runCatching skips the scroll on any failure, such as an out-of-range position, a
            // non-HotSearchFragment page or a binding not made yet. A null tab uses position 0.
            val hotSearchFragment = activity.tabs.value[tab?.position ?: 0].fragment as HotSearchFragment
            hotSearchFragment.binding().rvHot.scrollToPosition(0)
        }
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
    }

    /**
     * Reverses onTabSelected: 16sp bold becomes 14sp regular.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val customView = tab?.customView
        val tabTextView = customView?.findViewById<TextView>(android.R.id.text1)
        tabTextView?.isSelected = false
        tabTextView?.textSize = 14f // 未选中的文字大小
        tabTextView?.typeface = Typeface.DEFAULT
    }
}
