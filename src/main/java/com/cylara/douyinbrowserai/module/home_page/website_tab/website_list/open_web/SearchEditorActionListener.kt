/*
 * Starts a search from the keyboard. On the search action, or on an unspecified action, it hides
 * the soft keyboard for the search field and calls the fragment's search.
 */
package com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.cylara.douyinbrowserai.data.adapter.hideKeyboard

class SearchEditorActionListener(val fragment: OpenWebFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_UNSPECIFIED, EditorInfo.IME_ACTION_SEARCH -> {
                hideKeyboard(fragment.requireContext(), fragment.mViewBinding.searchEditText)
                fragment.search()
                // Returning true consumes the action. Any other action id returns false, so
                // default editor handling still runs.
                return true
            }
        }
        return false
    }
}
