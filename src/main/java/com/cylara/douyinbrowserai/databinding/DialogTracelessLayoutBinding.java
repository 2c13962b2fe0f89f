/*
 * Gives the closeSet TextView of dialog_traceless_layout a typed field, assigned once by the
 * subclass constructor. inflate builds the binding with no parent.
 */
package com.cylara.douyinbrowserai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylara.douyinbrowserai.R;

public abstract class DialogTracelessLayoutBinding extends ViewDataBinding {
    public final TextView closeSet;

    protected DialogTracelessLayoutBinding(DataBindingComponent component, View root, int localFieldCount,
            TextView closeSet) {
        super(component, root, localFieldCount);
        this.closeSet = closeSet;
    }

    /**
     * Because attachToParent is false, the caller must attach the detached root to a window or
     * container before it shows.
     */
    public static DialogTracelessLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_traceless_layout, null, false);
    }
}
