/*
 * Binds one row of the window list: a Window's name goes to the text slot, and its image path goes
 * to the picture slot through bindFilePathOrUriToImage. The close TextView is only handed to the
 * parent class as tvClose. setItem and invalidateAll set bits in mDirtyFlags under the object lock
 * and ask for a rebind. executeBindings later takes and clears those bits in one locked step, and
 * it writes both views whenever any bit was set.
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
import com.cylara.douyinbrowserai.data.adapter.bindFilePathOrUriToImage
import com.cylara.douyinbrowserai.data.bean.Window

/**
 * Shows item.name in slot 1 and the screenshot at item.imgPath in slot 2; slot 3 is the close button, which the
 * window list wires. Dirty bits: 0x1 item, 0x2 full rebind.
 */
class ItemWindowBindingImpl private constructor(
    component: DataBindingComponent?, view: View, bindings: Array<Any?>
) : ItemWindowBinding(component, view, 0, bindings[3] as TextView) {

    /**
     * mapBindings fills four slots: tagged views land in 0 to 2, and sViewsWithIds puts the
     * untagged R.id.tvClose view in slot 3, which the private constructor casts to TextView.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds)
    )

    /**
     * Starts with every bit set until the init block replaces it with the full-rebind bit.
     */
    private var mDirtyFlags: Long = -1L

    private val mboundView0: LinearLayout = bindings[0] as LinearLayout

    private val mboundView1: TextView = bindings[1] as TextView

    private val mboundView2: ImageView = bindings[2] as ImageView

    init {
        mboundView0.setTag(null)
        mboundView1.setTag(null)
        mboundView2.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since the full-rebind bit already makes executeBindings
            // write every view.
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
        if (BR.item != variableId) return false
        setItem(variable as Window?)
        return true
    }

    override fun setItem(item: Window?) {
        mItem = item
        synchronized(this) {
            // OR keeps a pending full rebind, so after construction plus setItem the flags read
            // 0x2 or 0x1 = 0x3.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.item)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Mask 0x3 covers both bits, so either one rewrites both views; a null item passes null
        // for both the name and the path.
        if (dirtyFlags and 0x3L != 0L) {
            TextViewBindingAdapter.setText(mboundView1, mItem?.name)
            bindFilePathOrUriToImage(mboundView2, mItem?.imgPath)
        }
    }

    companion object {
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.tvClose, 3)
        }
    }
}
