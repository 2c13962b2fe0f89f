/*
 * Reloads the fragment's web view, then cancels the menu dialog if there is one; a null dialog
 * only skips the cancel.
 */
package handlers

import android.app.Dialog
import android.view.View
import com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web.OpenWebFragment

/** The browser's more-menu "刷新" entry: reloads the page and closes the menu. */
class SettingClickListener(private val fragment: OpenWebFragment, private val dialog: Dialog?) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.mViewBinding.webview.reload()
        dialog?.cancel()
    }
}
