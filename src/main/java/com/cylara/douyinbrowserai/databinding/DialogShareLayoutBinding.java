/*
 * Holds the dialogShareCopy, dialogShareQq and dialogShareWechat TextViews of dialog_share_layout,
 * assigned once by a subclass through the protected constructor. inflate builds the binding from
 * that layout.
 */
package com.cylara.douyinbrowserai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylara.douyinbrowserai.R;

public abstract class DialogShareLayoutBinding extends ViewDataBinding {
    public final TextView dialogShareCopy;
    public final TextView dialogShareQq;
    public final TextView dialogShareWechat;

    protected DialogShareLayoutBinding(DataBindingComponent component, View root, int localFieldCount,
            TextView dialogShareCopy, TextView dialogShareQq, TextView dialogShareWechat) {
        super(component, root, localFieldCount);
        this.dialogShareCopy = dialogShareCopy;
        this.dialogShareQq = dialogShareQq;
        this.dialogShareWechat = dialogShareWechat;
    }

    /**
     * With a null parent and attachToParent false, the root is returned unattached, ready for the
     * caller to set as content.
     */
    public static DialogShareLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_share_layout, null, false);
    }
}
