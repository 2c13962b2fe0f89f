package com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web

import android.view.Gravity
import com.welsalia.base.arch.DialogClickListener
import com.rainy.dialog.CommonBindDialog
import com.cylara.douyinbrowserai.MyApplication
import com.cylara.douyinbrowserai.R
import com.cylara.douyinbrowserai.databinding.DialogMoreLayoutBinding
import com.cylara.douyinbrowserai.module.addurl.DialogMoreItemClickListener
import com.cylara.douyinbrowserai.module.home_page.DialogActionClickListener
import com.cylara.douyinbrowserai.module.home_page.DialogMineClickListener
import handlers.SettingClickListener
import listeners.MoreLeftClickListener
import listeners.UseShareScreenshotClickListener

class MoreDialogConfigLambda(
    val fragment: OpenWebFragment,
) : ((CommonBindDialog<DialogMoreLayoutBinding>) -> Unit) {
    override fun invoke(bindDialog: CommonBindDialog<DialogMoreLayoutBinding>) {
        bindDialog.x = R.layout.dialog_more_layout
        bindDialog.l(Gravity.BOTTOM)
        bindDialog.m(1f)
        bindDialog.k(0.8f)
        bindDialog.n(R.style.AnimationBottomToCenterDialog)
        bindDialog.w = { binding, dialog ->
            with(binding) {
                // Binds the LiveData itself, so the layout can follow later changes to user.
                oUser = fragment.vm.user
                // Takes only the current onlineState value; later changes are not reflected in
                // this dialog.
                isWUHeng = MyApplication.onlineState.value
                backCancle.setOnClickListener(DialogClickListener(dialog, 6))
                dialogTv1.setOnClickListener(
                    androidx.navigation.ui.b_2(3, bindDialog, dialog),
                )

                dialogTv2.setOnClickListener(
                    DialogActionClickListener(bindDialog, dialog, 1),
                )

                dialogLl3.setOnClickListener(
                    MoreLeftClickListener(2, fragment, dialog),
                )

                dialogTv4.setOnClickListener(
                    DialogMineClickListener(bindDialog, dialog, 1),
                )

                // Needs vm.searchHistory to be assigned before this item is tapped.
                dialogTv5.setOnClickListener(
                    CollectClickListener(fragment, bindDialog, dialog),
                )

                dialogTv6.setOnClickListener(
                    SettingClickListener(4, fragment, dialog),
                )

                dialogTv7.setOnClickListener(
                    UseShareScreenshotClickListener(3, fragment, dialog),
                )

                dialogTv8.setOnClickListener(
                    DialogMoreItemClickListener(bindDialog, dialog, 1),
                )
            }
        }
    }
}
