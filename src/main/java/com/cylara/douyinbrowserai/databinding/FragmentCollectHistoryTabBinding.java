/*
 * Holds the TabLayout and ViewPager2 of fragment_collect_history_tab as final fields, set once by
 * a subclass constructor, and adds an inflate helper. The binding itself does not link the tabs to
 * the pager.
 */
package com.cylara.douyinbrowserai.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cylara.douyinbrowserai.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentCollectHistoryTabBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    protected FragmentCollectHistoryTabBinding(DataBindingComponent component, View root, int localFieldCount,
            TabLayout tabLayout, ViewPager2 viewPager) {
        super(component, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Inflates with a null parent and no attach, so the root comes back unattached.
     */
    public static FragmentCollectHistoryTabBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_collect_history_tab, null, false);
    }
}
