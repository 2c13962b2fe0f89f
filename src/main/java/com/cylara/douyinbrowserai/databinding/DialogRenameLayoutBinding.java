/*
 * Exposes the dialogClose and dialogNotarize TextViews and the dialogEtName and dialogEtUrl
 * EditTexts of dialog_rename_layout as final fields set by the subclass. With no bound variables,
 * the entered text is read straight from the EditText fields.
 */
package com.cylara.douyinbrowserai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylara.douyinbrowserai.R;

public abstract class DialogRenameLayoutBinding extends ViewDataBinding {
    public final TextView dialogClose;
    public final EditText dialogEtName;
    public final EditText dialogEtUrl;
    public final TextView dialogNotarize;

    protected DialogRenameLayoutBinding(DataBindingComponent component, View root, int localFieldCount,
            TextView dialogClose, EditText dialogEtName, EditText dialogEtUrl, TextView dialogNotarize) {
        super(component, root, localFieldCount);
        this.dialogClose = dialogClose;
        this.dialogEtName = dialogEtName;
        this.dialogEtUrl = dialogEtUrl;
        this.dialogNotarize = dialogNotarize;
    }

    /**
     * Inflates detached from any parent, so the caller attaches the root itself.
     */
    public static DialogRenameLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_rename_layout, null, false);
    }
}
