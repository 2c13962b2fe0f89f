/*
 * Holds the dialogDelete and dialogRename TextViews of dialog_collect_history_more_layout, set
 * once by the subclass constructor, and provides an inflate shortcut for that layout.
 */
package com.cylara.douyinbrowserai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylara.douyinbrowserai.R;

public abstract class DialogCollectHistoryMoreLayoutBinding extends ViewDataBinding {
    public final TextView dialogDelete;
    public final TextView dialogRename;

    protected DialogCollectHistoryMoreLayoutBinding(DataBindingComponent component, View root, int localFieldCount,
            TextView dialogDelete, TextView dialogRename) {
        super(component, root, localFieldCount);
        this.dialogDelete = dialogDelete;
        this.dialogRename = dialogRename;
    }

    /**
     * Passes a null parent with attachToParent false, so the returned root is detached and the
     * caller must attach it or set it as content.
     */
    public static DialogCollectHistoryMoreLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_collect_history_more_layout, null, false);
    }
}
