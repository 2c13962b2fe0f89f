/*
 * Opens the collect-and-history page on tab 0 through CollectHistoryTabFragment.toTab, then
 * cancels the dialog it was given, skipping that step when the dialog is null.
 */
package com.cylara.douyinbrowserai.module.home_page

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.cylara.douyinbrowserai.module.home_page.collect_history_tab.CollectHistoryTabFragment

/**
 * 收藏和历史区块点击事件监听器
 */
class CollectHistoryClickListener(
    private val activity: FragmentActivity,
    private val dialog: Dialog?
) : View.OnClickListener {
    override fun onClick(v: View) {
        CollectHistoryTabFragment.toTab(0, activity)
        dialog?.cancel()
    }
}
