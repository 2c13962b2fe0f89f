/*
 * Exposes the engineBaidu, engineBing and engineSo TextViews of the dialog layout as final fields,
 * set once by the subclass constructor. The base class declares no bound variables.
 */
package com.cylara.douyinbrowserai.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogEngineLayoutBinding extends ViewDataBinding {
    public final TextView engineBaidu;
    public final TextView engineBing;
    public final TextView engineSo;

    /**
     * DialogEngineLayoutBindingImpl passes 0 for localFieldCount, so the binding observes no
     * fields.
     */
    protected DialogEngineLayoutBinding(DataBindingComponent component, View root, int localFieldCount,
            TextView engineBaidu, TextView engineBing, TextView engineSo) {
        super(component, root, localFieldCount);
        this.engineBaidu = engineBaidu;
        this.engineBing = engineBing;
        this.engineSo = engineSo;
    }
}
