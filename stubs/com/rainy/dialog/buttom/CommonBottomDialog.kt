// Stand-in for the maker's bottom-sheet dialog (com.rainy.dialog, not served): the data-bound layout layoutId at
// the bottom of the screen, k its width scale, m its gravity flag (1 = bottom), p the binding action.
package com.rainy.dialog.buttom

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.rainy.dialog.BaseDialog
import kotlin.properties.Delegates

class CommonBottomDialog : BaseDialog() {
    var k: Float = 1.0f
    var m: Int = 1
    var layoutId: Int by Delegates.notNull()
    var p: ((Nothing, Dialog) -> Unit)? = null

    @Suppress("UNCHECKED_CAST")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), layoutId, null, false)
        dialog.setContentView(binding.root)
        (p as ((ViewDataBinding, Dialog) -> Unit)?)?.invoke(binding, dialog)
        dialog.window?.apply {
            setGravity(if (m == 1) Gravity.BOTTOM else Gravity.CENTER)
            setLayout((resources.displayMetrics.widthPixels * k).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return dialog
    }
}
