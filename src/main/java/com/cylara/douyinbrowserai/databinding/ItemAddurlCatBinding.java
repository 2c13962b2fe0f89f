/*
 * Abstract binding for one category row that holds the Nav it shows; a subclass's setData stores
 * it, and inflate builds the row detached.
 */
package com.cylara.douyinbrowserai.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylara.douyinbrowserai.R;
import com.cylara.douyinbrowserai.data.bean.web.Nav;

public abstract class ItemAddurlCatBinding extends ViewDataBinding {
    /**
     * Null until setData is called; getData returns it as stored.
     */
    protected Nav mData;

    protected ItemAddurlCatBinding(DataBindingComponent component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public abstract void setData(Nav data);

    public Nav getData() {
        return mData;
    }

    public static ItemAddurlCatBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_addurl_cat, null, false);
    }
}
