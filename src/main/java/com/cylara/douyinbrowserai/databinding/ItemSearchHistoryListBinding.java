/*
 * Abstract binding for one search-history list row that stores the Data item a subclass's setItem
 * receives; inflate creates the row with no parent, so the caller attaches it.
 */
package com.cylara.douyinbrowserai.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylara.douyinbrowserai.R;
import com.cylara.douyinbrowserai.data.bean.hot.Data;

public abstract class ItemSearchHistoryListBinding extends ViewDataBinding {
    /**
     * Null until setItem; getItem returns it unchanged.
     */
    protected Data mItem;

    protected ItemSearchHistoryListBinding(DataBindingComponent component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public abstract void setItem(Data item);

    public Data getItem() {
        return mItem;
    }

    public static ItemSearchHistoryListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_search_history_list, null, false);
    }
}
