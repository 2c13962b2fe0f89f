/*
 * Implements DialogEngineLayoutBinding for a tree with a LinearLayout root. The public constructor
 * maps four slots, and slots 1 to 3 go to engineBaidu, engineBing and engineSo in the order of the
 * base constructor. init clears the root's tag, registers the binding on the root and calls
 * invalidateAll, and executeBindings has no view to write.
 */
package com.cylara.douyinbrowserai.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.cylara.douyinbrowserai.R

/**
 * Binds no variables: slot 0 is the root, the rest are the views of sViewsWithIds, which the owner wires.
 */
class DialogEngineLayoutBindingImpl private constructor(
    component: DataBindingComponent?, view: View, bindings: Array<Any?>
) : DialogEngineLayoutBinding(
    component, view, 0, bindings[1] as TextView, bindings[2] as TextView, bindings[3] as TextView
) {

    /**
     * The slot numbers in sViewsWithIds must match the bindings indices cast in the superclass
     * call. Swapping the first two put calls, for example, would hand engineBing's view to the
     * engineBaidu field.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds)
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

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L
        }
    }

    companion object {
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.engineBaidu, 1)
            put(R.id.engineBing, 2)
            put(R.id.engineSo, 3)
        }
    }
}
