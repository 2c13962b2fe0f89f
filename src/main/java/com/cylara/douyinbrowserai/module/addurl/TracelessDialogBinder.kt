package com.cylara.douyinbrowserai.module.addurl

import android.app.Dialog
import com.cylara.douyinbrowserai.databinding.DialogTracelessLayoutBinding

/**
 * Binds the traceless dialog by making its close button cancel the dialog; no other view in that
 * layout is wired here.
 */
object TracelessDialogBinder : (DialogTracelessLayoutBinding, Dialog) -> Unit {

    override fun invoke(binding: DialogTracelessLayoutBinding, dialog: Dialog) {
        binding.closeSet.setOnClickListener {
            dialog.cancel()
        }
    }
}
