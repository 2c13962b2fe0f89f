/*
 * Base type for the window list page's layout binding. It holds the RecyclerView and the
 * new-window TextView as public final fields, set once by the subclass constructor, and inflate
 * creates the binding for window_fragment_list.
 */
package com.cylara.douyinbrowserai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.douyinbrowserai.R;

public abstract class WindowFragmentListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView tvNewWindow;

    protected WindowFragmentListBinding(DataBindingComponent component, View root, int localFieldCount,
            RecyclerView recyclerView, TextView tvNewWindow) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.tvNewWindow = tvNewWindow;
    }

    public static WindowFragmentListBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the caller places the root itself, as
        // WindowListFragment does by returning it from onCreateView.
        return DataBindingUtil.inflate(inflater, R.layout.window_fragment_list, null, false);
    }
}
