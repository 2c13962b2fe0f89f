/*
 * Abstract binding for one collect-history row that exposes the row's more button and stores the
 * SearchHistory that a subclass's setItem receives.
 */
package com.cylara.douyinbrowserai.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.douyinbrowserai.data.bean.SearchHistory;

public abstract class ItemCollectHistoryBinding extends ViewDataBinding {
    public final ImageView itemMore;

    /**
     * Null until setItem runs.
     */
    protected SearchHistory mItem;

    protected ItemCollectHistoryBinding(DataBindingComponent component, View root, int localFieldCount,
            ImageView itemMore) {
        super(component, root, localFieldCount);
        this.itemMore = itemMore;
    }

    public abstract void setItem(SearchHistory item);

    public SearchHistory getItem() {
        return mItem;
    }
}
