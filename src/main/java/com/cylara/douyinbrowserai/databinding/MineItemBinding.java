/*
 * Base type of the mine-page row binding. It keeps the last title, detail and click listener in
 * protected fields. Each setter is left abstract so the subclass can store the value and schedule
 * a rebind, and the getters read the fields back.
 */
package com.cylara.douyinbrowserai.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MineItemBinding extends ViewDataBinding {
    protected String mTitle;
    protected String mDetail;
    protected View.OnClickListener mOnClickListener;

    protected MineItemBinding(DataBindingComponent component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return mTitle;
    }

    public abstract void setDetail(String detail);

    public String getDetail() {
        return mDetail;
    }

    public abstract void setOnClickListener(View.OnClickListener onClickListener);

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
}
