/*
 * Sets up the bottom "more" dialog: its layout, placement, full width, dim level and animation
 * style. Once the layout is bound, it fills in user data and gives each menu entry its own click
 * listener. Those listeners receive the fragment, the bind dialog or the shown Dialog, so they can
 * act and then close it.
 */
package com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web

import android.view.Gravity
import com.welsalia.base.arch.DialogClickListener
import com.rainy.dialog.CommonBindDialog
import com.cylara.douyinbrowserai.MyApplication
import com.cylara.douyinbrowserai.R
import com.cylara.douyinbrowserai.databinding.DialogMoreLayoutBinding
import com.cylara.douyinbrowserai.module.addurl.DialogMoreItemClickListener
import com.cylara.douyinbrowserai.module.home_page.CollectHistoryClickListener
import com.cylara.douyinbrowserai.module.home_page.DialogActionClickListener
import com.cylara.douyinbrowserai.module.home_page.DialogMineClickListener
import handlers.SettingClickListener
import listeners.UseShareScreenshotClickListener

class MoreDialogConfigLambda(
    val fragment: OpenWebFragment,
) : ((CommonBindDialog<DialogMoreLayoutBinding>) -> Unit) {
    override fun invoke(bindDialog: CommonBindDialog<DialogMoreLayoutBinding>) {
        bindDialog.layoutId = R.layout.dialog_more_layout
        bindDialog.setGravity(Gravity.BOTTOM)
        // A width scale of 1f makes the dialog span the full screen width. A dim amount of 0.8f
        // strongly darkens the content behind it.
        bindDialog.setWidthScale(1f)
        bindDialog.setDimAmount(0.8f)
        bindDialog.n(R.style.AnimationBottomToCenterDialog)
        // Receives the inflated binding and the shown Dialog. The Dialog is passed on to the
        // listeners so each can cancel it after acting.
        bindDialog.bindAction = { binding, dialog ->
            with(binding) {
                // The binding is given the view model's LiveData holder itself, not a copy of its
                // current value.
                oUser = fragment.viewModel.user
                // Takes only the current isWUHeng value; later changes are not reflected in
                // this dialog.
                isWUHeng = MyApplication.isWUHeng.value
                backCancle.setOnClickListener(DialogClickListener(dialog, 6))
                dialogTv1.setOnClickListener(
                    CollectHistoryClickListener(bindDialog.requireActivity(), dialog),
                )

                dialogTv2.setOnClickListener(
                    DialogActionClickListener(bindDialog, dialog, 1),
                )

                dialogLl3.setOnClickListener(
                    DialogActionClickListener(bindDialog, dialog, 0),
                )

                dialogTv4.setOnClickListener(
                    DialogMineClickListener(bindDialog, dialog, 1),
                )

                // The favorite entry writes to viewModel.searchHistory. That lateinit property
                // must be assigned before the user taps this entry.
                dialogTv5.setOnClickListener(
                    CollectClickListener(fragment, bindDialog, dialog),
                )

                dialogTv6.setOnClickListener(
                    SettingClickListener(fragment, dialog),
                )

                dialogTv7.setOnClickListener(
                    UseShareScreenshotClickListener(fragment, dialog),
                )

                dialogTv8.setOnClickListener(
                    DialogMoreItemClickListener(bindDialog, dialog, 1),
                )
            }
        }
    }
}
