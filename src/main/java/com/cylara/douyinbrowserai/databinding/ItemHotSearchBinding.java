/*
 * Abstract binding for one hot-search row that stores the Nav to show and its list position. A
 * subclass's setters write both, and inflate creates the row detached. The getters return the
 * stored values, or null before they are set.
 */
package com.cylara.douyinbrowserai.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylara.douyinbrowserai.R;
import com.cylara.douyinbrowserai.data.bean.web.Nav;

public abstract class ItemHotSearchBinding extends ViewDataBinding {
    protected Nav mItem;
    /**
     * Boxed so it can be null; the subclass shown unboxes it when binding.
     */
    protected Integer mPosition;

    protected ItemHotSearchBinding(DataBindingComponent component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public abstract void setItem(Nav item);

    public Nav getItem() {
        return mItem;
    }

    public abstract void setPosition(Integer position);

    public Integer getPosition() {
        return mPosition;
    }

    public static ItemHotSearchBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_hot_search, null, false);
    }
}
