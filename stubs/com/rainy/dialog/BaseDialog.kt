// Stand-in for the maker's dialog library (com.rainy.dialog, not served): a DialogFragment shown on an activity.
package com.rainy.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

open class BaseDialog : DialogFragment() {
    fun show(activity: FragmentActivity): BaseDialog {
        show(activity.supportFragmentManager, javaClass.simpleName)
        activity.supportFragmentManager.executePendingTransactions()
        return this
    }
}
