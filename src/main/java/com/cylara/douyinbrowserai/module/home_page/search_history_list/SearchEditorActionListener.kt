/*
 * Starts a search from the keyboard's action key by hiding the soft keyboard and then calling the
 * fragment's search.
 */
package com.cylara.douyinbrowserai.module.home_page.search_history_list

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.cylara.douyinbrowserai.data.adapter.hideKeyboard

/**
 * 搜索框回车时的监听器
 */
class SearchEditorActionListener(val fragment: SearchHistoryListFragment) : TextView.OnEditorActionListener {
    
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // IME_ACTION_UNSPECIFIED is 0, the same actionId a hardware Enter press reports. Returning
        // true consumes the action, while false leaves other actions to default handling.
        return if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard(fragment.requireContext(), fragment.mViewBinding.searchEditText)
            fragment.search()
            true
        } else {
            false
        }
    }
}
