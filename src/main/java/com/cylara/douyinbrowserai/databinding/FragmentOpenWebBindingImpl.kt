/*
 * Binds the open-web fragment's layout to its page fragment and view model. Setting either
 * variable, or a change in one of the two observed LiveData values, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits and refreshes only the views
 * they cover. Text typed into the search field flows back into the view model's searchContent
 * through the inverse listener. Clicks from seven callbacks arrive in _internalCallbackOnClick,
 * which uses the callback id to pick a fragment action.
 */
package com.cylara.douyinbrowserai.databinding

import binding.ClickBindingAdapter
import android.graphics.Bitmap
import android.graphics.Color
import android.util.SparseIntArray
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import callback.OnClickCallback
import com.rainy.dialog.BaseDialog
import com.rainy.dialog.createDialog
import com.cylara.douyinbrowserai.BR
import com.cylara.douyinbrowserai.MyApplication
import com.cylara.douyinbrowserai.R
import com.cylara.douyinbrowserai.data.adapter.bindClickScale
import com.cylara.douyinbrowserai.module.addurl.AddUrlActivity
import com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web.MoreDialogConfigLambda
import com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web.OpenWebFragment
import com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web.OpenWebViewModel
import com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web.SaveScreenshotBlock
import com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web.SaveScreenshotFailure
import com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web.SaveScreenshotSuccess
import java.util.Date
import actions.PageActions

/**
 * Slots 11 and 12 come from the id map in the companion object (flAll and webview), and slot 2 is
 * the search field. The 2 passed to the base class is the number of observed LiveData slots used
 * in executeBindings.
 */
class FragmentOpenWebBindingImpl private constructor(component: DataBindingComponent?, view: View, views: Array<Any?>) : FragmentOpenWebBinding(component, view, 2, views[11] as LinearLayout, views[2] as EditText, views[12] as WebView), OnClickCallback.Listener {
    private val mboundView0: FrameLayout
    private val mboundView1: ImageView
    private val mboundView10: ImageView
    private val mboundView3: TextView
    private val mboundView4: ImageView
    private val mboundView5: ImageView
    private val mboundView6: ImageView
    private val mboundView7: FrameLayout
    private val mboundView8: ImageView
    private val mboundView9: TextView
    /**
     * Bit meanings: 0x1 means searchContent changed, 0x2 means windowCount changed, 0x4 means page
     * set, 0x8 means view model set, and 0x10 means full rebind. Read and written only under
     * synchronized(this).
     */
    private var mDirtyFlags: Long
    /**
     * Each OnClickCallback carries an id that comes back to _internalCallbackOnClick. The field
     * suffix is not the id: mCallback17 carries 1, and so on up to mCallback23 carrying 7.
     */
    private val mCallback21: View.OnClickListener?
    private val mCallback17: View.OnClickListener?
    private val mCallback19: View.OnClickListener?
    private val mCallback18: View.OnClickListener?
    private val mCallback22: View.OnClickListener?
    private val mCallback23: View.OnClickListener?
    private val mCallback20: View.OnClickListener?
    private val searchEditTextandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        // Reads the field's current text and stores it in viewModel.searchContent. Nothing is
        // stored while the view model or its LiveData is null.
        override fun onChange() {
            val searchEditTextandroidTextString = TextViewBindingAdapter.getTextString(searchEditText)
            val viewModel = mViewModel
            if (viewModel != null) {
                val searchContent = viewModel.searchContent
                if (searchContent != null) {
                    searchContent.setValue(searchEditTextandroidTextString)
                }
            }
        }
    }

    /**
     * Maps 13 view slots. Tagged layout views fill slots 0 to 10, and the two ids in sViewsWithIds
     * fill 11 and 12.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 13, sIncludes, sViewsWithIds))

    init {
        mDirtyFlags = -1L
        mboundView0 = views[0] as FrameLayout
        // Clears the binding tag that mapBindings used to find this view.
        mboundView0.setTag(null)
        mboundView1 = views[1] as ImageView
        mboundView1.setTag(null)
        mboundView10 = views[10] as ImageView
        mboundView10.setTag(null)
        mboundView3 = views[3] as TextView
        mboundView3.setTag(null)
        mboundView4 = views[4] as ImageView
        mboundView4.setTag(null)
        mboundView5 = views[5] as ImageView
        mboundView5.setTag(null)
        mboundView6 = views[6] as ImageView
        mboundView6.setTag(null)
        mboundView7 = views[7] as FrameLayout
        mboundView7.setTag(null)
        mboundView8 = views[8] as ImageView
        mboundView8.setTag(null)
        mboundView9 = views[9] as TextView
        mboundView9.setTag(null)
        searchEditText.setTag(null)
        setRootTag(view)
        // listeners
        mCallback17 = OnClickCallback(this, 1)
        // Ids are assigned out of order, but each one matches exactly one branch of
        // _internalCallbackOnClick.
        mCallback23 = OnClickCallback(this, 7)
        mCallback21 = OnClickCallback(this, 5)
        mCallback19 = OnClickCallback(this, 3)
        mCallback20 = OnClickCallback(this, 4)
        mCallback22 = OnClickCallback(this, 6)
        mCallback18 = OnClickCallback(this, 2)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit, including a full-rebind request, counts as pending.
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Plain assignment drops any other pending bits. This is harmless because 0x10 already
            // covers every branch of executeBindings.
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Returns false for variable ids this layout does not declare, so the caller can tell the
        // value was not taken.
        if (BR.page == variableId) {
            setPage(variable as OpenWebFragment?)
        } else if (BR.viewModel == variableId) {
            setViewModel(variable as OpenWebViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setPage(Page: OpenWebFragment?) {
        this.mPage = Page
        synchronized(this) {
            // No mask in executeBindings tests 0x4. The page is read only when a click arrives, so
            // setting it rebinds no views.
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    override fun setViewModel(ViewModel: OpenWebViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            // 0x8 is in both the 0x19 and 0x1a masks, so a new view model refreshes the search
            // text and the window count.
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // Snapshot and clear under the lock. A change that arrives during this pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = mViewModel
        var javaLangStringViewModelSearchContent: String? = null
        var searchTextColor: String? = null
        var windowCountText: String? = null
        // 0x1b is 0x1, 0x2, 0x8 and 0x10 together. It skips all LiveData reads when only the page
        // bit changed.
        if (dirtyFlags and 0x1bL != 0L) {
            if (dirtyFlags and 0x19L != 0L) {
                val viewModelSearchContent: MutableLiveData<String>? = if (viewModel != null) viewModel.searchContent else null
                // Moves observation slot 0 onto the current view model's LiveData. Later changes
                // return through onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, viewModelSearchContent)
                javaLangStringViewModelSearchContent = if (viewModelSearchContent != null) viewModelSearchContent.getValue() else null
                // flag bits for the two branches of the text colour expression
                if (dirtyFlags and 0x19L != 0L) {
                    dirtyFlags = dirtyFlags or (if (javaLangStringViewModelSearchContent === "") 0x40L else 0x20L)
                }
                searchTextColor = "#FF007DFF"
            }
            if (dirtyFlags and 0x1aL != 0L) {
                val viewModelWindowCount: MutableLiveData<Int>? = if (viewModel != null) viewModel.windowCount else null
                updateLiveDataRegistration(1, viewModelWindowCount)
                // A window count of 3 gives "3". A null LiveData or a null value gives the text
                // "null".
                windowCountText = "" + (if (viewModelWindowCount != null) viewModelWindowCount.getValue() else null).toString()
            }
        }
        // Runs only on a full rebind, so listeners are attached once. mboundView1 and mboundView7
        // get clicks without the 0.8 scale, and mboundView8 gets the scale without a click.
        if (dirtyFlags and 0x10L != 0L) {
            ClickBindingAdapter.bindOnClick(this.mboundView1, mCallback17)
            bindClickScale(this.mboundView10, 0.8f)
            ClickBindingAdapter.bindOnClick(this.mboundView10, mCallback23)
            bindClickScale(this.mboundView3, 0.8f)
            ClickBindingAdapter.bindOnClick(this.mboundView3, mCallback18)
            bindClickScale(this.mboundView4, 0.8f)
            ClickBindingAdapter.bindOnClick(this.mboundView4, mCallback19)
            bindClickScale(this.mboundView5, 0.8f)
            ClickBindingAdapter.bindOnClick(this.mboundView5, mCallback20)
            bindClickScale(this.mboundView6, 0.8f)
            ClickBindingAdapter.bindOnClick(this.mboundView6, mCallback21)
            ClickBindingAdapter.bindOnClick(this.mboundView7, mCallback22)
            bindClickScale(this.mboundView8, 0.8f)
            // Hooks the inverse listener so every edit is pushed back to searchContent.
            TextViewBindingAdapter.setTextWatcher(this.searchEditText, null, null, null, searchEditTextandroidTextAttrChanged)
        }
        if (dirtyFlags and 0x19L != 0L) {
            if (searchTextColor != null) {
                this.mboundView3.setTextColor(Color.parseColor(searchTextColor))
            }
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged.
            // This keeps the echo from the inverse listener from resetting the cursor.
            TextViewBindingAdapter.setText(this.searchEditText, javaLangStringViewModelSearchContent)
        }
        if (dirtyFlags and 0x1aL != 0L) {
            TextViewBindingAdapter.setText(this.mboundView9, windowCountText)
        }
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration. Unknown slots report no
     * change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
        0 -> return onChangeViewModelSearchContent(`object` as MutableLiveData<String>?, fieldId)
        1 -> return onChangeViewModelWindowCount(`object` as MutableLiveData<Int>?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelSearchContent(ViewModelSearchContent: MutableLiveData<String>?, fieldId: Int): Boolean {
        // For LiveData the field id is 0. Returning true after marking 0x1 lets the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Same as the searchContent handler, but sets bit 0x2, which the 0x1a mask picks up to refresh
     * the window count text.
     */
    private fun onChangeViewModelWindowCount(ViewModelWindowCount: MutableLiveData<Int>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    // callback impls
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // Every branch reads mPage at click time and does nothing while no page is set.
        when (sourceId) {
        1 -> {
            val Page = mPage
            if (Page != null) {
                Page.navigateBack()
            }
        }
        2 -> {
            val Page = mPage
            if (Page != null) {
                Page.onSearchClick()
            }
        }
        3 -> {
            val Page = mPage
            if (Page != null) {
                // The flag is raised before AddUrlActivity is started from the page.
                MyApplication.addUrlOpened.setValue(true)
                AddUrlActivity.start(Page)
            }
        }
        // Ids 4 and 5 move through the history of the web view held by the page's own binding.
        4 -> {
            val Page = mPage
            if (Page != null) {
                Page.mViewBinding.webview.goBack()
            }
        }
        5 -> {
            val Page = mPage
            if (Page != null) {
                Page.mViewBinding.webview.goForward()
            }
        }
        6 -> {
            val Page = mPage
            if (Page != null) {
                // capture the page area from the drawing cache and save it in the background
                val flAll: View = Page.mViewBinding.flAll
                flAll.isDrawingCacheEnabled = true
                flAll.buildDrawingCache()
                // Bitmap.createBitmap copies the drawing cache into a new immutable bitmap, so the
                // background save does not depend on the cache.
                val bitmap = Bitmap.createBitmap(flAll.drawingCache)
                // The name is the current time in milliseconds plus ".jpg". Two captures in the
                // same millisecond share a name.
                val fileName = Date().time.toString() + ".jpg"
                // launch returns the task before the block finishes. The success and error
                // handlers registered next both receive the page, and success also gets the file
                // name.
                val task = Page.viewModel.launch(SaveScreenshotBlock(Page, bitmap, fileName))
                task.onSuccess(SaveScreenshotSuccess(Page, fileName))
                task.onError(SaveScreenshotFailure(Page))
            }
        }
        7 -> {
            val Page = mPage
            if (Page != null) {
                // requireActivity throws if the fragment is not attached, so this branch assumes
                // the page is on screen.
                val activity: FragmentActivity = Page.requireActivity()
                // PageActions.perform runs on the activity before the dialog is created
                // and shown.
                PageActions.perform(activity)
                val dialog: BaseDialog = createDialog(MoreDialogConfigLambda(Page))
                val dialogActivity: FragmentActivity = Page.requireActivity()
                dialog.show(dialogActivity)
            }
        }
        }
    }

    companion object {
        /**
         * The layout has no included layouts.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // These ids fill slots 11 and 12, which the primary constructor casts to LinearLayout
            // and WebView.
            sViewsWithIds.put(R.id.flAll, 11)
            sViewsWithIds.put(R.id.webview, 12)
        }
    }
}
