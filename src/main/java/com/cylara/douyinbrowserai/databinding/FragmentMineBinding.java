/*
 * Abstract binding for the mine layout that exposes the LinearLayout holding its items; a subclass
 * fills the field, and inflate creates the layout detached.
 */
package com.cylara.douyinbrowserai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylara.douyinbrowserai.R;

public abstract class FragmentMineBinding extends ViewDataBinding {
    public final LinearLayout mineItems;

    protected FragmentMineBinding(DataBindingComponent component, View root, int localFieldCount,
            LinearLayout mineItems) {
        super(component, root, localFieldCount);
        this.mineItems = mineItems;
    }

    /**
     * With a null parent the returned root has no container, so the caller must attach it.
     */
    public static FragmentMineBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_mine, null, false);
    }
}
