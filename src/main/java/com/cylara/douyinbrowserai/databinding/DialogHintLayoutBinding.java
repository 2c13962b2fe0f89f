/*
 * Gives typed handles to the dialogCancel, dialogContent, dialogOk and dialogTitle TextViews of
 * dialog_hint_layout. The fields are assigned once by the subclass constructor, and inflate
 * creates an unattached instance from the layout.
 */
package com.cylara.douyinbrowserai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylara.douyinbrowserai.R;

public abstract class DialogHintLayoutBinding extends ViewDataBinding {
    public final TextView dialogCancel;
    public final TextView dialogContent;
    public final TextView dialogOk;
    public final TextView dialogTitle;

    protected DialogHintLayoutBinding(DataBindingComponent component, View root, int localFieldCount,
            TextView dialogCancel, TextView dialogContent, TextView dialogOk, TextView dialogTitle) {
        super(component, root, localFieldCount);
        this.dialogCancel = dialogCancel;
        this.dialogContent = dialogContent;
        this.dialogOk = dialogOk;
        this.dialogTitle = dialogTitle;
    }

    /**
     * The returned root has no parent, so the caller attaches it, for example as a dialog's
     * content view.
     */
    public static DialogHintLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_hint_layout, null, false);
    }
}
