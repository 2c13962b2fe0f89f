// Stand-in for the maker's dialog library (com.rainy.dialog, not served): a dialog whose content is the
// data-bound layout layoutId, placed by gravity, width scale and dim amount; bindAction wires the binding.
package com.rainy.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

open class CommonBindDialog<B : ViewDataBinding> : BaseDialog() {
    var layoutId: Int = 0
    var bindAction: ((B, Dialog) -> Unit)? = null
    private var gravity = Gravity.CENTER
    private var widthScale = 0.8f
    private var dimAmount = 0.5f
    private var animationStyle = 0

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    fun setWidthScale(scale: Float) {
        widthScale = scale
    }

    fun setDimAmount(amount: Float) {
        dimAmount = amount
    }

    /** The window animation style. */
    fun n(styleId: Int) {
        animationStyle = styleId
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        val binding: B = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), layoutId, null, false)
        dialog.setContentView(binding.root)
        bindAction?.invoke(binding, dialog)
        binding.executePendingBindings()
        dialog.window?.apply {
            setGravity(gravity)
            setDimAmount(dimAmount)
            if (animationStyle != 0) setWindowAnimations(animationStyle)
            setLayout((resources.displayMetrics.widthPixels * widthScale).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return dialog
    }
}

/** Builds a CommonBindDialog, lets config set it up, and returns it for show(activity). */
fun <B : ViewDataBinding> createDialog(config: (CommonBindDialog<B>) -> Unit): CommonBindDialog<B> =
    CommonBindDialog<B>().also(config)
