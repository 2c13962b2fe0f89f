/*
 * Binds dialog_more_layout with two variables. setVariable routes BR ids to setOUser and
 * setIsWUHeng, and only setIsWUHeng marks a dirty bit and schedules a rebind. executeBindings
 * turns mIsWUHeng into the visibility of the unnamed TextView in slot 1, and the private
 * constructor passes slots 2 to 10 to the base fields. All flag access goes through
 * synchronized(this), while view updates run outside the lock.
 */
package com.cylara.douyinbrowserai.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import com.cylara.douyinbrowserai.BR
import com.cylara.douyinbrowserai.R

/**
 * Shows the traceless indicator (slot 1) while isWUHeng is true. Dirty bits: 0x1 isWUHeng, 0x2 full
 * rebind. The menu entries are wired by the dialog's owner.
 */
class DialogMoreLayoutBindingImpl private constructor(
    component: DataBindingComponent?, view: View, bindings: Array<Any?>
) : DialogMoreLayoutBinding(
    component, view, 0, bindings[2] as TextView, bindings[3] as LinearLayout, bindings[4] as TextView,
    bindings[5] as TextView, bindings[6] as TextView, bindings[7] as TextView, bindings[8] as TextView,
    bindings[9] as TextView, bindings[10] as TextView
) {

    /**
     * Slots 0 and 1 have no entry in sViewsWithIds. mapBindings places them from the views'
     * binding tags, which init then clears.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 11, null, sViewsWithIds)
    )

    private var mDirtyFlags: Long = -1L

    private val mboundView0: LinearLayout = bindings[0] as LinearLayout

    private val mboundView1: TextView = bindings[1] as TextView

    init {
        mboundView0.setTag(null)
        mboundView1.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x2 alone is enough: executeBindings tests the mask
            // 0x3, which includes it.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.oUser == variableId) {
            setOUser(variable as LiveData<*>?)
        } else if (BR.isWUHeng == variableId) {
            setIsWUHeng(variable as Boolean?)
        } else {
            // Unknown ids return false, so the caller can tell this layout has no such variable.
            variableSet = false
        }
        return variableSet
    }

    override fun setOUser(oUser: LiveData<*>?) {
        // No view shows the user, so this only keeps it.
        mOUser = oUser
    }

    override fun setIsWUHeng(isWUHeng: Boolean?) {
        // The value is stored before the flag is set, so the rebind scheduled below reads the new
        // value.
        mIsWUHeng = isWUHeng
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        // Informs callbacks registered on this binding, which is Observable, before the view
        // update runs.
        notifyPropertyChanged(BR.isWUHeng)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter called while views
            // update sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // For example, after setIsWUHeng(true) the flags are 0x1, and 0x1 and 0x3 is nonzero, so
        // slot 1 becomes VISIBLE. With null, safeUnbox yields false and the view becomes GONE.
        if (dirtyFlags and 0x3L != 0L) {
            mboundView1.visibility = if (ViewDataBinding.safeUnbox(mIsWUHeng)) View.VISIBLE else View.GONE
        }
    }

    companion object {
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.backCancle, 2)
            put(R.id.dialogLl3, 3)
            put(R.id.dialogTv1, 4)
            put(R.id.dialogTv2, 5)
            put(R.id.dialogTv4, 6)
            put(R.id.dialogTv5, 7)
            put(R.id.dialogTv6, 8)
            put(R.id.dialogTv7, 9)
            put(R.id.dialogTv8, 10)
        }
    }
}
