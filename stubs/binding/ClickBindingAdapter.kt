// Stand-in for the maker's click binding adapter (obfuscated, renamed `binding`; not served).
package binding

import android.view.View

object ClickBindingAdapter {
    @JvmStatic
    fun bindOnClick(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(listener)
    }
}
