/*
 * Abstract binding for the hot-search layout that exposes its single RecyclerView; a subclass
 * locates the view, and inflate builds the layout without a parent.
 */
package com.cylara.douyinbrowserai.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.douyinbrowserai.R;

public abstract class FragmentHotSearchBinding extends ViewDataBinding {
    public final RecyclerView rvHot;

    protected FragmentHotSearchBinding(DataBindingComponent component, View root, int localFieldCount,
            RecyclerView rvHot) {
        super(component, root, localFieldCount);
        this.rvHot = rvHot;
    }

    /**
     * The returned root is not attached, so the caller adds it to a container.
     */
    public static FragmentHotSearchBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_hot_search, null, false);
    }
}
