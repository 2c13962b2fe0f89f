/*
 * Abstract binding for one window row. It exposes the close TextView and stores the Window item
 * that a subclass's setItem receives; getItem returns it, and it is null until set. inflate
 * creates the row without a parent, so the caller must attach it.
 */
package com.cylara.douyinbrowserai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylara.douyinbrowserai.R;
import com.cylara.douyinbrowserai.data.bean.Window;

public abstract class ItemWindowBinding extends ViewDataBinding {
    public final TextView tvClose;

    protected Window mItem;

    protected ItemWindowBinding(DataBindingComponent component, View root, int localFieldCount, TextView tvClose) {
        super(component, root, localFieldCount);
        this.tvClose = tvClose;
    }

    public abstract void setItem(Window item);

    public Window getItem() {
        return mItem;
    }

    public static ItemWindowBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_window, null, false);
    }
}
