/*
 * Concrete binding for a category row. setData stores the Nav, marks bit 0x1 and requests a
 * rebind, and executeBindings then copies the name into the TextView. Both views are located by
 * layout tags, so no id table is needed.
 */
package com.cylara.douyinbrowserai.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.cylara.douyinbrowserai.BR
import com.cylara.douyinbrowserai.data.bean.web.Nav

/**
 * Shows data.name in slot 1. Dirty bits: 0x1 data, 0x2 full rebind.
 */
class ItemAddurlCatBindingImpl private constructor(
    component: DataBindingComponent?, view: View, bindings: Array<Any?>
) : ItemAddurlCatBinding(component, view, 0) {

    /**
     * Two slots, the root and the TextView, both found by tag; the null id table means no view is
     * matched by id.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 2, null, null)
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
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Ids other than BR.data return false and change nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.data == variableId) {
            setData(variable as Nav?)
            return true
        }
        return false
    }

    override fun setData(data: Nav?) {
        mData = data
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.data)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Mask 0x3 covers a new item and a full rebind. Example: setData(null) sets 0x1, so this
        // pass runs and the null name clears the text.
        if (dirtyFlags and 0x3L != 0L) {
            TextViewBindingAdapter.setText(mboundView1, mData?.name)
        }
    }
}
