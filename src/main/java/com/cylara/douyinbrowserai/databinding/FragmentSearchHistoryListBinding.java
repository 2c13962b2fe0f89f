/*
 * Abstract binding for the search-history list layout. It exposes the RecyclerView and the search
 * EditText, and stores the page and view model that a subclass's setPage and setViewModel write.
 * The getters return those stored references, and null until they are set.
 */
package com.cylara.douyinbrowserai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.douyinbrowserai.R;
import com.cylara.douyinbrowserai.module.home_page.search_history_list.SearchHistoryListFragment;
import com.cylara.douyinbrowserai.module.home_page.search_history_list.SearchHistoryListViewModel;

public abstract class FragmentSearchHistoryListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final EditText searchEditText;

    protected SearchHistoryListFragment mPage;
    protected SearchHistoryListViewModel mViewModel;

    /**
     * The subclass shown passes localFieldCount 1, one slot for the observed searchKeyword
     * LiveData; the views arrive already located.
     */
    protected FragmentSearchHistoryListBinding(DataBindingComponent component, View root, int localFieldCount,
            RecyclerView recyclerView, EditText searchEditText) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.searchEditText = searchEditText;
    }

    public abstract void setPage(SearchHistoryListFragment page);

    public SearchHistoryListFragment getPage() {
        return mPage;
    }

    public abstract void setViewModel(SearchHistoryListViewModel viewModel);

    public SearchHistoryListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The root comes back detached, so attach it before showing it.
     */
    public static FragmentSearchHistoryListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_search_history_list, null, false);
    }
}
