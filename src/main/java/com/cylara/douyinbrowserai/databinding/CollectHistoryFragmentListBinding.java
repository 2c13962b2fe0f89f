/*
 * Gives typed access to the RecyclerView of collect_history_fragment_list. A subclass supplies the
 * view through the protected constructor, and inflate builds the binding from the layout resource.
 */
package com.cylara.douyinbrowserai.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.douyinbrowserai.R;

public abstract class CollectHistoryFragmentListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected CollectHistoryFragmentListBinding(DataBindingComponent component, View root, int localFieldCount,
            RecyclerView recyclerView) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates with a null parent and attachToParent false, so the caller must add the root to its
     * container, and no parent layout params are applied.
     */
    public static CollectHistoryFragmentListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.collect_history_fragment_list, null, false);
    }
}
