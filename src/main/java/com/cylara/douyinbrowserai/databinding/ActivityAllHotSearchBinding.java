/*
 * Abstract base of the hot-search screen's binding. It holds the rvHot list view and the page
 * variable, while ActivityAllHotSearchBindingImpl supplies setPage and the actual bindings.
 * Callers obtain an instance through inflate.
 */
package com.cylara.douyinbrowserai.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.douyinbrowserai.R;
import com.cylara.douyinbrowserai.module.addurl.AllHotSearchActivity;

public abstract class ActivityAllHotSearchBinding extends ViewDataBinding {
    public final RecyclerView rvHot;

    /**
     * Set by setPage in the implementation; null until setPage is called.
     */
    protected AllHotSearchActivity mPage;

    protected ActivityAllHotSearchBinding(DataBindingComponent component, View root, int localFieldCount,
            RecyclerView rvHot) {
        super(component, root, localFieldCount);
        this.rvHot = rvHot;
    }

    public abstract void setPage(AllHotSearchActivity page);

    public AllHotSearchActivity getPage() {
        return mPage;
    }

    /**
     * With a null parent and attach set to false, the caller must place getRoot() in its window
     * itself.
     */
    public static ActivityAllHotSearchBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_all_hot_search, null, false);
    }
}
