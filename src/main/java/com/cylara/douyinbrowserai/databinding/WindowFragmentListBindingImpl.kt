/*
 * Layout binding for the window list page, with no variables: it only maps the page's views and
 * hands the RecyclerView and the new-window TextView to the parent class. Its rebind pass does
 * nothing but clear the dirty flag.
 */
package com.cylara.douyinbrowserai.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.cylara.douyinbrowserai.R

/**
 * Binds no variables: slot 0 is the root, slot 1 the window grid and slot 2 the new-window button, which
 * WindowListFragment wires.
 */
class WindowFragmentListBindingImpl private constructor(
    component: DataBindingComponent?, view: View, bindings: Array<Any?>
) : WindowFragmentListBinding(
    component, view, 0, bindings[1] as RecyclerView, bindings[2] as TextView
) {

    /**
     * Three slots: the tagged root goes in 0, and sViewsWithIds places R.id.recyclerView in 1 and
     * R.id.tvNewWindow in 2, matching the casts in the private constructor.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds)
    )

    private var mDirtyFlags: Long = -1L

    init {
        (bindings[0] as LinearLayout).setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Returns false for every id, so no variable can be set on this binding.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * There is nothing to write, so the pass only clears the flag, after which hasPendingBindings
     * reports false.
     */
    override fun executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L
        }
    }

    companion object {
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.recyclerView, 1)
            put(R.id.tvNewWindow, 2)
        }
    }
}
