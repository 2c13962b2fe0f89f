/*
 * Gives typed access to recyclerViewCity in fragment_all_city_weather, set once through the
 * protected constructor, and inflates that layout without a parent.
 */
package com.cylara.douyinbrowserai.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.douyinbrowserai.R;

public abstract class FragmentAllCityWeatherBinding extends ViewDataBinding {
    public final RecyclerView recyclerViewCity;

    protected FragmentAllCityWeatherBinding(DataBindingComponent component, View root, int localFieldCount,
            RecyclerView recyclerViewCity) {
        super(component, root, localFieldCount);
        this.recyclerViewCity = recyclerViewCity;
    }

    /**
     * The returned root is unattached, so the caller attaches it where it is needed.
     */
    public static FragmentAllCityWeatherBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_all_city_weather, null, false);
    }
}
