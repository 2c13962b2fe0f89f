/*
 * Binds the hot-search page: a close button, four platform tabs, a platform icon and an indicator,
 * all driven by the page's platformType LiveData. A tab tap writes platformType, the LiveData
 * observer calls onFieldChange, and the next executeBindings repaints every tab, the icon and the
 * indicator from the new value. Click listeners are attached only on a full rebind.
 */
package com.cylara.douyinbrowserai.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import binding.ClickBindingAdapter
import callback.OnClickCallback
import com.cylara.douyinbrowserai.BR
import com.cylara.douyinbrowserai.R
import com.cylara.douyinbrowserai.data.adapter.setHotSearchIndicator
import com.cylara.douyinbrowserai.data.adapter.setHotSearchPlatformIcon
import com.cylara.douyinbrowserai.data.adapter.setHotSearchTab
import com.cylara.douyinbrowserai.module.addurl.AllHotSearchActivity

/**
 * page.platformType (local field 0) picks the selected tab of slots 2-5, the icon of slot 6 and the indicator of
 * slot 7; slot 1 closes the page, a tab tap sets platformType 1..4. Dirty bits: 0x1 platformType, 0x2 page,
 * 0x4 full rebind.
 */
class ActivityAllHotSearchBindingImpl private constructor(
    component: DataBindingComponent?, view: View, bindings: Array<Any?>
) : ActivityAllHotSearchBinding(
    component, view, 1, bindings[8] as RecyclerView
), OnClickCallback.Listener {

    /**
     * mapBindings fills nine slots: 0-7 from tagged views, and 8 from R.id.rvHot through
     * sViewsWithIds.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 9, null, sViewsWithIds)
    )

    private var mDirtyFlags: Long = -1L

    private val mboundView0: LinearLayout = bindings[0] as LinearLayout

    private val mboundView1: ImageView = bindings[1] as ImageView

    private val tabs: List<TextView> = (2..5).map { bindings[it] as TextView }

    private val mboundView6: ImageView = bindings[6] as ImageView

    private val mboundView7: LinearLayout = bindings[7] as LinearLayout

    /**
     * Source ids run 1-5: 1 is the close button, and 2-5 match tabs 0-3.
     */
    private val callbacks: List<View.OnClickListener> = (1..5).map { OnClickCallback(this, it) }

    /**
     * Must come after the view and callback properties, because Kotlin runs initialisers in
     * textual order and this block reads them.
     */
    init {
        mboundView0.setTag(null)
        mboundView1.setTag(null)
        tabs.forEach { it.setTag(null) }
        mboundView6.setTag(null)
        mboundView7.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces all bits rather than OR-ing them in, because a full rebind covers every
            // other change.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.page == variableId) {
            setPage(variable as AllHotSearchActivity?)
            return true
        }
        return false
    }

    override fun setPage(page: AllHotSearchActivity?) {
        mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Local field 0 is platformType, and field id 0 means its value changed. Returning true
        // asks for a rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            // Reading and clearing under the lock means a change that lands during binding sets
            // fresh bits for the next pass.
            mDirtyFlags = 0
        }
        if (dirtyFlags and 0x4L != 0L) {
            ClickBindingAdapter.bindOnClick(mboundView1, callbacks[0])
            tabs.forEachIndexed { i, tab -> ClickBindingAdapter.bindOnClick(tab, callbacks[i + 1]) }
        }
        if (dirtyFlags and 0x7L != 0L) {
            val platformType: MutableLiveData<Int>? = mPage?.platformType
            // Moves the observer onto the current page's LiveData, or drops it when no page is
            // set.
            updateLiveDataRegistration(0, platformType)
            // A null page or value unboxes to 0, which matches none of tabs 1..4, so no tab is
            // selected.
            val type = safeUnbox(platformType?.value)
            tabs.forEachIndexed { i, tab -> setHotSearchTab(tab, type == i + 1) }
            setHotSearchPlatformIcon(mboundView6, type)
            setHotSearchIndicator(mboundView7, type)
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val page = mPage ?: return
        // Ignored while no page is set. Example: the third tab has source id 4 and sets
        // platformType 3; on the rebind, i = 2 gives type == i + 1, so that tab is selected.
        if (sourceId == 1) page.finish() else page.platformType.value = sourceId - 1
    }

    companion object {
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.rvHot, 8)
        }
    }
}
