// Stand-in for the maker's pre-dialog page step (obfuscated, renamed `actions`; not served): hides the soft
// keyboard of the page before a dialog or a navigation opens.
package actions

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object PageActions {
    @JvmStatic
    fun perform(activity: Activity) {
        val view = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
