package com.cylara.douyinbrowserai.module.home_page

import com.rainy.dialog.CommonBindDialog
import com.cylara.douyinbrowserai.databinding.DialogMoreLayoutBinding

/**
 * 结束应用的所有页面
 */
class ExitAppAction(
    private val bindDialog: CommonBindDialog<DialogMoreLayoutBinding>
) : () -> Unit {
    override fun invoke() {
        // Finishes the host activity and every activity below it in the task that shares its
        // affinity.
        bindDialog.requireActivity().finishAffinity()
    }
}
