/*
 * Declares the views and two variables of dialog_more_layout. Nine final view fields are filled by
 * the subclass constructor, and the storage for oUser and isWUHeng lives here. The setters are
 * abstract, so the subclass decides what a change triggers, and the getters return whatever the
 * last setter stored, or null before any set.
 */
package com.cylara.douyinbrowserai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.cylara.douyinbrowserai.R;

public abstract class DialogMoreLayoutBinding extends ViewDataBinding {
    public final TextView backCancle;
    public final LinearLayout dialogLl3;
    public final TextView dialogTv1;
    public final TextView dialogTv2;
    public final TextView dialogTv4;
    public final TextView dialogTv5;
    public final TextView dialogTv6;
    public final TextView dialogTv7;
    public final TextView dialogTv8;

    /**
     * Stored only by the subclass's setOUser. Typed as LiveData with a wildcard, so the element
     * type is never checked.
     */
    protected LiveData<?> mOUser;
    /**
     * Boxed, so it can be null; DialogMoreLayoutBindingImpl treats null as false when choosing
     * slot 1's visibility.
     */
    protected Boolean mIsWUHeng;

    protected DialogMoreLayoutBinding(DataBindingComponent component, View root, int localFieldCount,
            TextView backCancle, LinearLayout dialogLl3, TextView dialogTv1, TextView dialogTv2, TextView dialogTv4,
            TextView dialogTv5, TextView dialogTv6, TextView dialogTv7, TextView dialogTv8) {
        super(component, root, localFieldCount);
        this.backCancle = backCancle;
        this.dialogLl3 = dialogLl3;
        this.dialogTv1 = dialogTv1;
        this.dialogTv2 = dialogTv2;
        this.dialogTv4 = dialogTv4;
        this.dialogTv5 = dialogTv5;
        this.dialogTv6 = dialogTv6;
        this.dialogTv7 = dialogTv7;
        this.dialogTv8 = dialogTv8;
    }

    public abstract void setOUser(LiveData<?> oUser);

    public LiveData<?> getOUser() {
        return mOUser;
    }

    public abstract void setIsWUHeng(Boolean isWUHeng);

    public Boolean getIsWUHeng() {
        return mIsWUHeng;
    }

    public static DialogMoreLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_more_layout, null, false);
    }
}
