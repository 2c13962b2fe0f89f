/*
 * Keeps the search box and the view model's searchKeyword in step and routes two clicks to the
 * page. The setters store the page or view model, set a dirty bit and request a rebind.
 * executeBindings then re-registers the keyword LiveData and writes its value into the EditText;
 * on a full pass it also attaches the click callbacks and the text watcher. Typing flows back
 * through the InverseBindingListener into the LiveData, whose change reaches onFieldChange and
 * marks 0x1 for the next pass.
 */
package com.cylara.douyinbrowserai.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import binding.ClickBindingAdapter
import callback.OnClickCallback
import com.cylara.douyinbrowserai.BR
import com.cylara.douyinbrowserai.R
import com.cylara.douyinbrowserai.module.home_page.search_history_list.SearchHistoryListFragment
import com.cylara.douyinbrowserai.module.home_page.search_history_list.SearchHistoryListViewModel

/**
 * searchEditText is bound both ways to viewModel.searchKeyword (local field 0); slot 1 calls
 * page.onBackPressed() and slot 2 page.search(). Dirty bits: 0x1 searchKeyword, 0x2 page, 0x4 viewModel,
 * 0x8 full rebind.
 */
class FragmentSearchHistoryListBindingImpl private constructor(
    component: DataBindingComponent?, view: View, bindings: Array<Any?>
) : FragmentSearchHistoryListBinding(
    component, view, 1, bindings[4] as RecyclerView, bindings[3] as EditText
), OnClickCallback.Listener {

    /**
     * Five slots: 0 to 3 come from layout tags and 4 from the recyclerView id, so the count must
     * stay above 4.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds)
    )

    private var mDirtyFlags: Long = -1L

    private val mboundView0: LinearLayout = bindings[0] as LinearLayout

    private val mboundView1: ImageView = bindings[1] as ImageView

    private val mboundView2: TextView = bindings[2] as TextView

    /**
     * Source id 1 selects onBackPressed in _internalCallbackOnClick; mCallback2 carries id 2 for
     * search.
     */
    private val mCallback1: View.OnClickListener = OnClickCallback(this, 1)

    private val mCallback2: View.OnClickListener = OnClickCallback(this, 2)

    // Writes each edit of searchEditText back into viewModel.searchKeyword.
    private val searchEditTextandroidTextAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(searchEditText)
        // Without a view model the edit is dropped, so text typed before setViewModel is not
        // stored.
        mViewModel?.searchKeyword?.setValue(text)
    }

    init {
        mboundView0.setTag(null)
        mboundView1.setTag(null)
        mboundView2.setTag(null)
        searchEditText.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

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
        if (BR.page == variableId) {
            setPage(variable as SearchHistoryListFragment?)
        } else if (BR.viewModel == variableId) {
            setViewModel(variable as SearchHistoryListViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x2 matches neither mask in executeBindings, so no view is rewritten; the new page is
     * read when a click arrives.
     */
    override fun setPage(page: SearchHistoryListFragment?) {
        mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    /**
     * Bit 0x4 falls in the 0xd mask, so the next pass moves the registration to the new view
     * model's keyword LiveData. A null view model unregisters slot 0 and empties the text.
     */
    override fun setViewModel(viewModel: SearchHistoryListViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Local field 0 is the keyword LiveData registered in executeBindings, which reports fieldId
     * 0. Returning true makes the framework request a rebind; other pairs are ignored.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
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
            mDirtyFlags = 0
        }
        var keyword: String? = null
        // 0xd = searchKeyword changed, new view model or full rebind.
        if (dirtyFlags and 0xdL != 0L) {
            val searchKeyword: MutableLiveData<String>? = mViewModel?.searchKeyword
            // Change events from this LiveData arrive only while a lifecycle owner is set on this
            // binding.
            updateLiveDataRegistration(0, searchKeyword)
            keyword = searchKeyword?.value
        }
        // The callbacks and the watcher never change, so they are attached on a full rebind rather
        // than on each keyword update.
        if (dirtyFlags and 0x8L != 0L) {
            ClickBindingAdapter.bindOnClick(mboundView1, mCallback1)
            ClickBindingAdapter.bindOnClick(mboundView2, mCallback2)
            TextViewBindingAdapter.setTextWatcher(
                searchEditText, null, null, null, searchEditTextandroidTextAttrChanged
            )
        }
        if (dirtyFlags and 0xdL != 0L) {
            // Example: typing "ab" stores "ab", the LiveData change sets 0x1, and this call
            // receives "ab". The adapter skips text equal to what is shown, so the cursor stays
            // put and no loop forms.
            TextViewBindingAdapter.setText(searchEditText, keyword)
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // With no page set both clicks are ignored, as is any sourceId other than 1 or 2.
        val page = mPage ?: return
        when (sourceId) {
            1 -> page.onBackPressed()
            2 -> page.search()
        }
    }

    companion object {
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.recyclerView, 4)
        }
    }
}
