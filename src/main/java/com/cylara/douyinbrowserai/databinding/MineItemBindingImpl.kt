/*
 * Binds one row of the mine page: title and detail go to two TextViews, and the click listener
 * goes to the row's LinearLayout through ClickBindingAdapter.bindOnClick. Each setter stores its
 * value in the parent's field and calls dirty. dirty ORs one bit into mDirtyFlags under the lock,
 * notifies observers of that BR id and asks for a rebind. executeBindings then snapshots and
 * clears the flags, and it rewrites only the views whose own bit or the full-rebind bit is set.
 */
package com.cylara.douyinbrowserai.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import binding.ClickBindingAdapter
import com.cylara.douyinbrowserai.BR

/**
 * A row of the mine page from its root views: title in slot 1, detail in slot 2, a tap on the row goes to
 * onClickListener. Dirty bits: 0x1 title, 0x2 detail, 0x4 onClickListener, 0x8 full rebind.
 */
class MineItemBindingImpl private constructor(
    component: DataBindingComponent?, views: Array<View>, bindings: Array<Any?>
) : MineItemBinding(component, views[0], 0) {

    /**
     * The binding is built from an array of root views, and views[0] goes to the parent as the
     * root; with a null id map, the three slots are filled from binding tags only.
     */
    constructor(component: DataBindingComponent?, views: Array<View>) : this(
        component, views, ViewDataBinding.mapBindings(component, views, 3, null, null)
    )

    private var mDirtyFlags: Long = -1L

    private val mboundView0: LinearLayout = bindings[0] as LinearLayout

    private val mboundView1: TextView = bindings[1] as TextView

    private val mboundView2: TextView = bindings[2] as TextView

    init {
        mboundView0.setTag(null)
        mboundView1.setTag(null)
        mboundView2.setTag(null)
        setRootTag(views)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x8 alone stands for everything, because each mask in executeBindings includes it.
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.title -> setTitle(variable as String?)
            BR.detail -> setDetail(variable as String?)
            BR.onClickListener -> setOnClickListener(variable as View.OnClickListener?)
            else -> return false
        }
        return true
    }

    override fun setTitle(title: String?) {
        mTitle = title
        dirty(0x1L, BR.title)
    }

    override fun setDetail(detail: String?) {
        mDetail = detail
        dirty(0x2L, BR.detail)
    }

    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
        mOnClickListener = onClickListener
        dirty(0x4L, BR.onClickListener)
    }

    /**
     * Shared by the three setters: the bit is ORed in under the same lock that executeBindings
     * uses to read and clear, so a bit is either taken by that pass or left for the next.
     */
    private fun dirty(bit: Long, brId: Int) {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or bit
        }
        notifyPropertyChanged(brId)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Each mask is one property bit plus 0x8: 0x9 for title, 0xa for detail, 0xc for the
        // listener. For example, setDetail alone leaves 0x2, so only the detail line runs.
        if (dirtyFlags and 0x9L != 0L) TextViewBindingAdapter.setText(mboundView1, mTitle)
        if (dirtyFlags and 0xaL != 0L) TextViewBindingAdapter.setText(mboundView2, mDetail)
        if (dirtyFlags and 0xcL != 0L) ClickBindingAdapter.bindOnClick(mboundView0, mOnClickListener)
    }
}
