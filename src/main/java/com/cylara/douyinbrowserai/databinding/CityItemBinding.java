/*
 * Abstract base of a city list row's binding. It holds the PcaCode item, whose name
 * CityItemBindingImpl writes into the row, and has no view fields of its own.
 */
package com.cylara.douyinbrowserai.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylara.douyinbrowserai.R;
import com.cylara.douyinbrowserai.data.bean.PcaCode;

public abstract class CityItemBinding extends ViewDataBinding {
    protected PcaCode mItem;

    protected CityItemBinding(DataBindingComponent component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public abstract void setItem(PcaCode item);

    public PcaCode getItem() {
        return mItem;
    }

    /**
     * Inflates city_item with no parent, so the caller attaches getRoot() itself.
     */
    public static CityItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.city_item, null, false);
    }
}
