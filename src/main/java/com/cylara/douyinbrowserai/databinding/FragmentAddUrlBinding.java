/*
 * Declares the views and variables of fragment_add_url. Seven final view fields, including a
 * TabLayout, a ViewPager2 and a RecyclerView, are filled once by a subclass, and the storage for
 * the page, weather and viewModel variables lives here. Each setter is abstract, so the subclass
 * decides which views a change refreshes, and each getter only returns the stored field.
 */
package com.cylara.douyinbrowserai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cylara.douyinbrowserai.R;
import com.cylara.douyinbrowserai.module.addurl.AddUrlActivity;
import com.cylara.douyinbrowserai.module.addurl.AddUrlViewModel;
import com.cylara.douyinbrowserai.module.weather.WeatherVm;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public abstract class FragmentAddUrlBinding extends ViewDataBinding {
    public final TextView appName;
    public final QMUIRoundLinearLayout button;
    public final TextView dateText;
    public final FrameLayout flAll;
    public final RecyclerView recyclerView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * Holds the AddUrlActivity passed to setPage; getPage returns null until a subclass setter
     * stores it.
     */
    protected AddUrlActivity mPage;
    /**
     * The last WeatherVm given to setWeather, or null before the first call.
     */
    protected WeatherVm mWeather;
    protected AddUrlViewModel mViewModel;

    protected FragmentAddUrlBinding(DataBindingComponent component, View root, int localFieldCount, TextView appName,
            QMUIRoundLinearLayout button, TextView dateText, FrameLayout flAll, RecyclerView recyclerView,
            TabLayout tabLayout, ViewPager2 viewPager) {
        super(component, root, localFieldCount);
        this.appName = appName;
        this.button = button;
        this.dateText = dateText;
        this.flAll = flAll;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setPage(AddUrlActivity page);

    public AddUrlActivity getPage() {
        return mPage;
    }

    public abstract void setWeather(WeatherVm weather);

    public WeatherVm getWeather() {
        return mWeather;
    }

    public abstract void setViewModel(AddUrlViewModel viewModel);

    public AddUrlViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with no parent. This call sets none of the three variables, so getPage, getWeather
     * and getViewModel return null until their setters run.
     */
    public static FragmentAddUrlBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_add_url, null, false);
    }
}
