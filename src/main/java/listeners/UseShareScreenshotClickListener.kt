/*
 * Builds a share dialog from DialogShareLayoutBinding and shows it on the fragment's activity. The
 * dialog is configured by a ShareDialogConfigLambda that holds the fragment and the menu dialog.
 */
package listeners

import android.app.Dialog
import android.view.View
import com.cylara.douyinbrowserai.databinding.DialogShareLayoutBinding
import com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web.OpenWebFragment
import com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web.ShareDialogConfigLambda
import com.rainy.dialog.createDialog

/** The browser's more-menu "分享" entry: opens the share sheet over the menu. */
class UseShareScreenshotClickListener(private val fragment: OpenWebFragment, private val dialog: Dialog?) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        createDialog<DialogShareLayoutBinding>(ShareDialogConfigLambda(fragment, dialog)).show(fragment.requireActivity())
    }
}
