/*
 * Mirrors tab selection onto the selected state of the text1 TextView inside each tab's custom
 * view, so selector-based styles follow the current tab. Tabs without that view are skipped.
 */
package com.cylara.douyinbrowserai.module.home_page

import android.widget.TextView
import com.google.android.material.tabs.TabLayout

class TabTextSelectionListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(android.R.id.text1)?.isSelected = true
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(android.R.id.text1)?.isSelected = false
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
