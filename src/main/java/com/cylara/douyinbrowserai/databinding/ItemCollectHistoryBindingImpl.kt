/*
 * Concrete binding for a collect-history row. setItem stores the SearchHistory, sets bit 0x1 and
 * requests a rebind, and executeBindings writes the name and url into two TextViews. The more
 * button in slot 3 is found by id and exposed through the base class; no click is bound to it
 * here.
 */
package com.cylara.douyinbrowserai.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.cylara.douyinbrowserai.BR
import com.cylara.douyinbrowserai.R
import com.cylara.douyinbrowserai.data.bean.SearchHistory

/**
 * Shows item.name in slot 1 and item.url in slot 2. Dirty bits: 0x1 item, 0x2 full rebind.
 */
class ItemCollectHistoryBindingImpl private constructor(
    component: DataBindingComponent?, view: View, bindings: Array<Any?>
) : ItemCollectHistoryBinding(component, view, 0, bindings[3] as ImageView) {

    /**
     * Four slots: 0 to 2 are found by tag and 3 by the itemMore id, so the count must exceed 3.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds)
    )

    private var mDirtyFlags: Long = -1L

    private val mboundView1: TextView = bindings[1] as TextView

    private val mboundView2: TextView = bindings[2] as TextView

    init {
        (bindings[0] as LinearLayout).setTag(null)
        mboundView1.setTag(null)
        mboundView2.setTag(null)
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
     * Any id other than BR.item returns false and leaves the row unchanged.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.item == variableId) {
            setItem(variable as SearchHistory?)
            return true
        }
        return false
    }

    override fun setItem(item: SearchHistory?) {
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
        // Reading and clearing under the lock keeps a setItem that arrives mid-pass from being
        // dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Both texts refresh together on 0x1 or 0x2; a null item or a null field clears the
        // matching view.
        if (dirtyFlags and 0x3L != 0L) {
            TextViewBindingAdapter.setText(mboundView1, mItem?.name)
            TextViewBindingAdapter.setText(mboundView2, mItem?.url)
        }
    }

    companion object {
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.itemMore, 3)
        }
    }
}
