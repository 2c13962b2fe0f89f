/*
 * Browser page: it takes name and url from the arguments through its view model, records the visit
 * as a SearchHistory and loads the url into a JavaScript-enabled WebView. Pressing the editor
 * action or the search button goes through search, which turns the typed text into an address or a
 * search-engine url, records it and loads it. Back steps through the WebView's history, and at the
 * start of that history it finishes the activity.
 */
package com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.cylara.douyinbrowserai.MyApplication
import com.cylara.douyinbrowserai.data.bean.SearchHistory
import com.cylara.douyinbrowserai.data.bean.Window
import com.cylara.douyinbrowserai.databinding.FragmentOpenWebBinding
import com.welsalia.base.util.RouteBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.litepal.LitePal

/** The browser page: loads the url it is opened with into the WebView, under its toolbar. */
class OpenWebFragment : Fragment() {

    /**
     * The fragment's arguments Bundle is passed as the view model's constructor parameters.
     */
    val viewModel: OpenWebViewModel by viewModel { parametersOf(arguments) }

    lateinit var mViewBinding: FragmentOpenWebBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = FragmentOpenWebBinding.inflate(inflater)
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The explicit url comes first, then the nav's url, else an empty string. The name falls
        // back to the url, so a page opened with only a url shows that url in the search box.
        val url = viewModel.url ?: viewModel.nav?.url ?: ""
        val name = viewModel.name ?: viewModel.nav?.name ?: url
        record(name, url)
        viewModel.searchContent.value = name
        mViewBinding.webview.apply {
            settings.javaScriptEnabled = true
            webViewClient = OpenWebViewClient()
            setDownloadListener(DownloadStartListener(this@OpenWebFragment))
            loadUrl(url)
        }
        mViewBinding.searchEditText.setOnEditorActionListener(SearchEditorActionListener(this))
        // Tied to the view lifecycle, so the callback is removed with the view; while it is there,
        // back never takes the default path.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = navigateBack()
        })
    }

    /** The page being shown gets its own history row (无痕模式不记录浏览历史). */
    private fun record(name: String, url: String) {
        // searchHistory is replaced even when nothing is saved, because SaveScreenshotSuccess
        // later reads its name and url.
        viewModel.searchHistory = SearchHistory(name, url, System.currentTimeMillis())
        // Only a true flag skips saving; false or null saves the row.
        if (MyApplication.isWUHeng.value != true) viewModel.searchHistory.save()
    }

    override fun onResume() {
        super.onResume()
        // Recounted on every resume, so windows added or closed elsewhere are reflected.
        viewModel.windowCount.value = LitePal.findAll(Window::class.java).size
    }

    /** Back through the page's history, then out of the browser. */
    fun navigateBack() {
        if (mViewBinding.webview.canGoBack()) mViewBinding.webview.goBack() else requireActivity().finish()
    }

    fun onSearchClick() = search()

    /** Opens the typed address, or searches for the typed words with the chosen engine (prefs "engine"). */
    fun search() {
        val text = viewModel.searchContent.value?.trim().orEmpty()
        if (text.isEmpty()) return
        val url = if (text.contains("://")) text else {
            // Engine 1, the default, and any value other than 2 or 3 use the last branch.
            val engine = requireContext().getSharedPreferences("engine", Context.MODE_PRIVATE).getInt("engine", 1)
            when (engine) {
                2 -> "https://www.bing.com/search?q=${Uri.encode(text)}"
                3 -> "https://www.so.com/s?q=${Uri.encode(text)}"
                else -> "https://www.baidu.com/s?wd=${Uri.encode(text)}"
            }
        }
        // The typed text, not the page title, becomes the history name.
        record(text, url)
        mViewBinding.webview.loadUrl(url)
    }

    companion object {
        /** 打开浏览器页 */
        fun openWeb(from: Any, title: String?, url: String) {
            RouteBuilder(from).startFragment(OpenWebFragment::class.java, Bundle().apply {
                putString("name", title)
                putString("url", url)
            })
        }
    }
}
