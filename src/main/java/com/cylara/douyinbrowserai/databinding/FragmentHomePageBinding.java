/*
 * Abstract binding for the home page layout. It exposes nine views as final fields filled by the
 * constructor and holds the page and view-model variables that a subclass sets through setPage and
 * setViewModel. The getters return whatever was last set, and null before the first call. inflate
 * builds the layout detached from any parent, so the caller attaches the root itself.
 */
package com.cylara.douyinbrowserai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cylara.douyinbrowserai.R;
import com.cylara.douyinbrowserai.module.home_page.HomePageActivity;
import com.cylara.douyinbrowserai.module.home_page.HomePageViewModel;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public abstract class FragmentHomePageBinding extends ViewDataBinding {
    public final TextView tvLogin;
    public final QMUIRoundLinearLayout button;
    public final TextView btnSendMessage;
    public final TextView downloadLayout;
    public final QMUIRoundFrameLayout flAll;
    public final RecyclerView recyclerView;
    public final TabLayout flAllView;
    public final ViewPager2 viewPager2;
    public final TextView homeTopUrlLayout;

    /**
     * Set by the subclass's setPage implementation and null until then; protected so that subclass
     * can read it when binding.
     */
    protected HomePageActivity mPage;
    protected HomePageViewModel mViewModel;

    /**
     * The view arguments are views already located by the subclass and are stored as given.
     */
    protected FragmentHomePageBinding(DataBindingComponent component, View root, int localFieldCount,
            TextView tvLogin, QMUIRoundLinearLayout button, TextView btnSendMessage, TextView downloadLayout,
            QMUIRoundFrameLayout flAll, RecyclerView recyclerView, TabLayout flAllView, ViewPager2 viewPager2,
            TextView homeTopUrlLayout) {
        super(component, root, localFieldCount);
        this.tvLogin = tvLogin;
        this.button = button;
        this.btnSendMessage = btnSendMessage;
        this.downloadLayout = downloadLayout;
        this.flAll = flAll;
        this.recyclerView = recyclerView;
        this.flAllView = flAllView;
        this.viewPager2 = viewPager2;
        this.homeTopUrlLayout = homeTopUrlLayout;
    }

    public abstract void setPage(HomePageActivity page);

    public HomePageActivity getPage() {
        return mPage;
    }

    public abstract void setViewModel(HomePageViewModel viewModel);

    public HomePageViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * A null parent with attachToRoot false returns a root whose layout parameters are not
     * resolved against any container, so the caller must add getRoot() to one.
     */
    public static FragmentHomePageBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home_page, null, false);
    }
}
