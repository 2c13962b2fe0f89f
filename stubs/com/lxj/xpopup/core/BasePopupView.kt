// Stand-in for XPopup's popup base (com.lxj.xpopup, not served by Maven Central): a view shown over the page in a
// dialog of its own; dismiss() closes it.
package com.lxj.xpopup.core

import android.app.Dialog
import android.content.Context
import android.widget.FrameLayout

open class BasePopupView(context: Context) : FrameLayout(context) {
    private var dialog: Dialog? = null

    fun show(): BasePopupView {
        dialog = Dialog(context).apply {
            setContentView(this@BasePopupView)
            show()
        }
        return this
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
