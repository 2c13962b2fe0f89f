/*
 * Concrete binding for a search-history list row. setItem stores the Data, sets bit 0x1 and
 * requests a rebind, and executeBindings copies its title into the one TextView. The FrameLayout
 * root and the TextView are both found by tag.
 */
package com.cylara.douyinbrowserai.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.cylara.douyinbrowserai.BR
import com.cylara.douyinbrowserai.data.bean.hot.Data

/**
 * Shows item.title in slot 1. Dirty bits: 0x1 item, 0x2 full rebind.
 */
class ItemSearchHistoryListBindingImpl private constructor(
    component: DataBindingComponent?, view: View, bindings: Array<Any?>
) : ItemSearchHistoryListBinding(component, view, 0) {

    /**
     * Two slots and no id table, matching the two tagged views.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 2, null, null)
    )

    private var mDirtyFlags: Long = -1L

    private val mboundView0: FrameLayout = bindings[0] as FrameLayout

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
     * Returns false for every id except BR.item.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.item == variableId) {
            setItem(variable as Data?)
            return true
        }
        return false
    }

    override fun setItem(item: Data?) {
        mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.item)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        val dirtyFlags: Long
        // Copying and clearing under the lock means a setItem that arrives during the pass marks a
        // fresh bit rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // 0x3 covers a new item or a full rebind; a null item or title clears the text.
        if (dirtyFlags and 0x3L != 0L) {
            TextViewBindingAdapter.setText(mboundView1, mItem?.title)
        }
    }
}
