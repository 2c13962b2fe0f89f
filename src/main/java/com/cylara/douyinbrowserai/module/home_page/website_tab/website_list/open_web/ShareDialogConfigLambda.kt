/*
 * Sets up a full-width bottom share dialog. Once it is bound, the two app-share listeners and the
 * copy-link listener are attached to its three buttons.
 */
package com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web

import android.app.Dialog
import android.view.Gravity
import com.rainy.dialog.CommonBindDialog
import com.cylara.douyinbrowserai.R
import com.cylara.douyinbrowserai.databinding.DialogShareLayoutBinding

class ShareDialogConfigLambda(
    val fragment: OpenWebFragment,
    val shareDialog: Dialog?,
) : ((CommonBindDialog<DialogShareLayoutBinding>) -> Unit) {
    override fun invoke(bindDialog: CommonBindDialog<DialogShareLayoutBinding>) {
        bindDialog.layoutId = R.layout.dialog_share_layout
        bindDialog.setWidthScale(1f)
        bindDialog.setGravity(Gravity.BOTTOM)
        // Each listener gets bindDialog for its context and activity, the shown dialog, and the
        // shareDialog given to the constructor, so a single tap can close both.
        bindDialog.bindAction =
            { binding, dialog ->
                with(binding) {
                    dialogShareQq.setOnClickListener(
                        ShareQqClickListener(fragment, bindDialog, dialog, shareDialog),
                    )

                    dialogShareWechat.setOnClickListener(
                        ShareWechatClickListener(fragment, bindDialog, dialog, shareDialog),
                    )

                    dialogShareCopy.setOnClickListener(
                        CopyLinkClickListener(fragment, bindDialog, dialog, shareDialog),
                    )
                }
            }
    }
}
