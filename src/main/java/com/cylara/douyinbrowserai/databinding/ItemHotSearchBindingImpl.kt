/*
 * Concrete binding for a hot-search row. setItem and setPosition each store their value, set their
 * own dirty bit and request a rebind. executeBindings then updates only the views whose inputs
 * changed. Both TextViews are located by tag.
 */
package com.cylara.douyinbrowserai.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.cylara.douyinbrowserai.BR
import com.cylara.douyinbrowserai.data.adapter.setHotSearchIndex
import com.cylara.douyinbrowserai.data.bean.web.Nav

/**
 * Shows the rank (position, coloured for the first three) in slot 1 and item.name in slot 2. Dirty bits: 0x1 item,
 * 0x2 position, 0x4 full rebind.
 */
class ItemHotSearchBindingImpl private constructor(
    component: DataBindingComponent?, view: View, bindings: Array<Any?>
) : ItemHotSearchBinding(component, view, 0) {

    constructor(component: DataBindingComponent?, view: View) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 3, null, null)
    )

    private var mDirtyFlags: Long = -1L

    private val mboundView0: LinearLayout = bindings[0] as LinearLayout

    private val mboundView1: TextView = bindings[1] as TextView

    private val mboundView2: TextView = bindings[2] as TextView

    init {
        mboundView0.setTag(null)
        mboundView1.setTag(null)
        mboundView2.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Unknown ids return false without touching the flags.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.item -> setItem(variable as Nav?)
            BR.position -> setPosition(variable as Int?)
            else -> return false
        }
        return true
    }

    override fun setItem(item: Nav?) {
        mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.item)
        super.requestRebind()
    }

    override fun setPosition(position: Int?) {
        mPosition = position
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.position)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        val dirtyFlags: Long
        // The copied flags decide which views change; clearing them under the lock lets a setter
        // called during the pass schedule a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        if (dirtyFlags and 0x6L != 0L) {
            // Runs on 0x2 or 0x4. safeUnbox turns a null position into 0, so setHotSearchIndex
            // receives 0 before setPosition has been called.
            setHotSearchIndex(mboundView1, safeUnbox(mPosition))
        }
        if (dirtyFlags and 0x5L != 0L) {
            // Runs on 0x1 or 0x4. Example: a row that gets only setPosition(5) has dirty bits 0x2,
            // so this text is left as is and only the rank view updates.
            TextViewBindingAdapter.setText(mboundView2, mItem?.name)
        }
    }
}
