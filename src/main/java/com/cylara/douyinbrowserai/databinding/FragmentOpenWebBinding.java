/*
 * Abstract binding for the open-web layout. It exposes a container, a search EditText and a
 * WebView, and keeps the page and view model that a subclass's setters store. The getters return
 * the last stored value, or null before any setter call.
 */
package com.cylara.douyinbrowserai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylara.douyinbrowserai.R;
import com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web.OpenWebFragment;
import com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web.OpenWebViewModel;

public abstract class FragmentOpenWebBinding extends ViewDataBinding {
    public final LinearLayout flAll;
    public final EditText searchEditText;
    public final WebView webview;

    /**
     * Protected so the implementing subclass can store and read it; it is written through the
     * abstract setPage.
     */
    protected OpenWebFragment mPage;
    protected OpenWebViewModel mViewModel;

    protected FragmentOpenWebBinding(DataBindingComponent component, View root, int localFieldCount,
            LinearLayout flAll, EditText searchEditText, WebView webview) {
        super(component, root, localFieldCount);
        this.flAll = flAll;
        this.searchEditText = searchEditText;
        this.webview = webview;
    }

    public abstract void setPage(OpenWebFragment page);

    public OpenWebFragment getPage() {
        return mPage;
    }

    public abstract void setViewModel(OpenWebViewModel viewModel);

    public OpenWebViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with no parent and no attachment, so the caller must attach the returned root.
     */
    public static FragmentOpenWebBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_open_web, null, false);
    }
}
