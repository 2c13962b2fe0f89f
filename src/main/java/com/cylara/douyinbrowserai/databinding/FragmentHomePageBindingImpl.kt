/*
 * Binds a home page layout to a HomePageActivity (page) and a HomePageViewModel. It toggles two
 * containers from the view model's windowStatus LiveData and routes four view clicks back to the
 * page. Setters and LiveData changes OR bits into mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, re-registers the LiveData and reapplies
 * only the work whose bits are set. Clicks return through _internalCallbackOnClick, which reads
 * mPage at click time, and all flag access happens under the binding's own lock.
 */
package com.cylara.douyinbrowserai.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import binding.ClickBindingAdapter
import callback.OnClickCallback
import com.welsalia.base.util.RouteBuilder
import com.google.android.material.tabs.TabLayout
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import com.rainy.dialog.createDialog
import com.cylara.douyinbrowserai.BR
import com.cylara.douyinbrowserai.R
import com.cylara.douyinbrowserai.data.adapter.bindClickScale
import com.cylara.douyinbrowserai.data.adapter.isShow
import com.cylara.douyinbrowserai.module.home_page.HomePageActivity
import com.cylara.douyinbrowserai.module.home_page.HomePageViewModel
import com.cylara.douyinbrowserai.module.home_page.HomePageLoadErrorBlock
import com.cylara.douyinbrowserai.module.home_page.MoreDialogInitializer
import com.cylara.douyinbrowserai.module.home_page.SaveWindowImageLambda
import com.cylara.douyinbrowserai.module.home_page.ScreenshotCaptureLambda
import com.cylara.douyinbrowserai.module.home_page.search_history_list.SearchHistoryListFragment

/**
 * The 1 passed to the superclass is the count of observed local fields, matching the single
 * windowStatus slot registered with id 0. The bindings indices must line up with sViewsWithIds and
 * the 14 slots used by mapBindings.
 */
class FragmentHomePageBindingImpl private constructor(
    component: DataBindingComponent?, view: View, bindings: Array<Any?>
) : FragmentHomePageBinding(
    component, view, 1,
    bindings[7] as TextView, bindings[2] as QMUIRoundLinearLayout, bindings[9] as TextView, bindings[10] as TextView,
    bindings[1] as QMUIRoundFrameLayout, bindings[13] as RecyclerView, bindings[11] as TabLayout, bindings[12] as ViewPager2,
    bindings[8] as TextView
), OnClickCallback.Listener {

    /**
     * mapBindings walks the view tree and fills a 14-slot array: indices 0 to 6 come from the
     * layout's tagged views, and 7 to 13 from sViewsWithIds.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 14, sIncludes, sViewsWithIds)
    )

    /**
     * Bits are 0x1 for a windowStatus change, 0x2 for page set, 0x4 for viewModel set and 0x8 for
     * full invalidation. Starting at -1 sets every bit until init replaces the value via
     * invalidateAll.
     */
    private var mDirtyFlags: Long = -1L

    private val mboundView0: FrameLayout

    private val mboundView3: android.widget.FrameLayout

    private val mboundView4: ImageView

    private val mboundView5: ImageView

    private val mboundView6: ImageView
    /**
     * The digit in each field name differs from the id passed to OnClickCallback. The id, not the
     * name, selects the branch in _internalCallbackOnClick.
     */
    private val mCallback4: View.OnClickListener
    private val mCallback2: View.OnClickListener
    private val mCallback5: View.OnClickListener
    private val mCallback3: View.OnClickListener

    /**
     * The tags set in the layout are cleared once the views are captured, and setRootTag ties the
     * root view to this binding.
     */
    init {
        button.setTag(null)
        flAll.setTag(null)
        mboundView0 = bindings[0] as FrameLayout
        mboundView0.setTag(null)
        mboundView3 = bindings[3] as FrameLayout
        mboundView3.setTag(null)
        mboundView4 = bindings[4] as ImageView
        mboundView4.setTag(null)
        mboundView5 = bindings[5] as ImageView
        mboundView5.setTag(null)
        mboundView6 = bindings[6] as ImageView
        mboundView6.setTag(null)
        setRootTag(view);
        // listeners
        mCallback4 = OnClickCallback(this, 3)
        mCallback2 = OnClickCallback(this, 1)
        mCallback5 = OnClickCallback(this, 4)
        mCallback3 = OnClickCallback(this, 2)

        // Sets the full-invalidation bit, so the first executeBindings attaches the click handlers
        // and computes visibility.
        invalidateAll()
    }


    /**
     * Assigns rather than ORs, dropping other pending bits. 0x8 alone still passes both the 0x8
     * and 0xd checks in executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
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
        var variableSet = true
        // page and viewModel are the only variables here; any other id returns false so the caller
        // knows it was not set.
        if (BR.page == variableId) {
            setPage(variable as HomePageActivity?)
        } else if (BR.viewModel == variableId) {
            setViewModel(variable as HomePageViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Only bit 0x2 is set, and no branch in executeBindings tests it, so a new page rebinds
     * nothing. Clicks still pick it up because the callbacks read mPage when they fire.
     */
    override fun setPage(page: HomePageActivity?) {
        mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    /**
     * Bit 0x4 lies inside the 0xd mask. A new view model therefore re-registers its windowStatus
     * and recomputes visibility without rebinding the click handlers.
     */
    override fun setViewModel(viewModel: HomePageViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Local field 0 is the windowStatus LiveData registered in executeBindings. Returning true
     * tells the base class to schedule a rebind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 ->
                return onChangeViewModelWindowStatus(`object` as MutableLiveData<Boolean>?, fieldId)
        }
        return false
    }


    /**
     * Only fieldId 0 marks the binding dirty; any other id is ignored and returns false.
     */
    private fun onChangeViewModelWindowStatus(
        viewModelWindowStatus: MutableLiveData<Boolean>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Flags are copied and zeroed under the lock. Changes arriving during this pass then set fresh
     * bits and cause another pass instead of being lost.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var androidxDatabindingViewDataBindingSafeUnboxViewModelWindowStatus = false
        var androidxDatabindingViewDataBindingSafeUnboxViewModelWindowStatusNot = false
        val viewModel = mViewModel

        // 0xd is 0x1 | 0x4 | 0x8. Registering slot 0 again moves observation to the current view
        // model's LiveData, or drops it when viewModel or windowStatus is null. safeUnbox turns a
        // null value into false, so with no value the first flag is false and its negation true.
        if (dirtyFlags and 0xdL != 0L) {
            val viewModelWindowStatus = viewModel?.windowStatus
            updateLiveDataRegistration(0, viewModelWindowStatus)
            androidxDatabindingViewDataBindingSafeUnboxViewModelWindowStatus =
                ViewDataBinding.safeUnbox(viewModelWindowStatus?.value)
            androidxDatabindingViewDataBindingSafeUnboxViewModelWindowStatusNot =
                ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxViewModelWindowStatus)
        }
        // Runs only on full invalidation, since the listeners and scale effects are fixed objects.
        // mboundView4 gets the 0.8 scale but no click callback.
        if (dirtyFlags and 0x8L != 0L) {
            ClickBindingAdapter.bindOnClick(button, mCallback3)
            ClickBindingAdapter.bindOnClick(flAll, mCallback2)
            bindClickScale(mboundView4, 0.8f)
            bindClickScale(mboundView5, 0.8f)
            ClickBindingAdapter.bindOnClick(mboundView5, mCallback4)
            bindClickScale(mboundView6, 0.8f)
            ClickBindingAdapter.bindOnClick(mboundView6, mCallback5)
        }
        // The two containers get opposite flags. windowStatus true gives mboundView3 true and
        // flAll false; false or null gives the reverse.
        if (dirtyFlags and 0xdL != 0L) {
            isShow(flAll, androidxDatabindingViewDataBindingSafeUnboxViewModelWindowStatusNot)
            isShow(mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelWindowStatus)
        }
    }

    /**
     * sourceId is the id given to OnClickCallback, and every branch does nothing while mPage is
     * null.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            // Id 1 belongs to flAll.
            1 -> {
                if (mPage != null) {
                    mPage!!.hideWindow()
                }
            }
            // Id 2 belongs to button. It hides the window before pushing SearchHistoryListFragment
            // through a RouteBuilder built on the page.
            2 -> {
                if (mPage != null) {
                    mPage!!.hideWindow()
                    RouteBuilder.startFragment(RouteBuilder(mPage!!), SearchHistoryListFragment::class.java)
                }
            }
            // Id 3 belongs to mboundView5. The work is launched through the page's mViewModel
            // field rather than this binding's viewModel, and HomePageLoadErrorBlock receives a
            // failure.
            3 -> {
                if (mPage != null) {
                    // The capture runs first; its bitmap goes to the save, which then opens the window list.
                    val coroutine = mPage!!.mViewModel.launch(ScreenshotCaptureLambda(mPage!!))
                    coroutine.onSuccess(SaveWindowImageLambda(mPage!!))
                    coroutine.onError(HomePageLoadErrorBlock(mPage!!))
                }
            }
            // Id 4 belongs to mboundView6 and shows a dialog built by MoreDialogInitializer over
            // the page.
            4 -> {
                if (mPage != null) {
                    createDialog(
                        MoreDialogInitializer(mPage!!)
                    ).show(mPage!!)
                }
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps view ids to array slots 7 to 13, the slots read for the superclass constructor
         * arguments. For example, R.id.recyclerView at 13 becomes the RecyclerView argument.
         */
        private val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.tv_login, 7)
            put(R.id.homeTopUrlLayout, 8)
            put(R.id.btnSendMessage, 9)
            put(R.id.downloadLayout, 10)
            put(R.id.flAllView, 11)
            put(R.id.viewPager2, 12)
            put(R.id.recyclerView, 13)
        }
    }

}
