/*
 * Window list page: it reads every saved Window from LitePal into an adapter whose rows bind
 * through ItemWindowBinding. A window's position in findAll's order is what
 * MyApplication.currentWindowIndex stores, so tapping, adding and closing all keep that index in
 * step with the rows. Tapping or adding a window finishes this activity after starting the next
 * page; closing one deletes it and resubmits the list.
 */
package com.cylara.douyinbrowserai.module.home_page.window_list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import adapter.OnItemClickListener
import com.cylara.douyinbrowserai.BR
import com.cylara.douyinbrowserai.MyApplication
import com.cylara.douyinbrowserai.R
import com.cylara.douyinbrowserai.data.bean.Window
import com.cylara.douyinbrowserai.databinding.ItemWindowBinding
import com.cylara.douyinbrowserai.databinding.WindowFragmentListBinding
import com.cylara.douyinbrowserai.module.addurl.AddUrlActivity
import com.cylara.douyinbrowserai.module.home_page.HomePageActivity
import com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web.OpenWebFragment
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.util.RouteBuilder
import org.litepal.LitePal
import java.io.File
import java.util.Date

/** 窗口列表: each saved Window with its screenshot and name; a tap shows its page, × closes it, + opens a new one. */
class WindowListFragment : Fragment(), OnItemClickListener {

    lateinit var mViewBinding: WindowFragmentListBinding

    private val adapter = object : CommonAdapter<Window>(BR.item, ListHelper.getSimpleItemCallback(), this) {
        override fun j(): Int = R.layout.item_window

        override fun onBindViewHolder(holder: CommonAdapter.BindingHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            (holder.binding as ItemWindowBinding).tvClose.setOnClickListener { closeWindow(holder.adapterPosition) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = WindowFragmentListBinding.inflate(inflater)
        mViewBinding.recyclerView.adapter = adapter
        mViewBinding.tvNewWindow.setOnClickListener { newWindow() }
        // Read once when the view is created; closeWindow later submits its own edited copy.
        adapter.submitList(LitePal.findAll(Window::class.java))
        return mViewBinding.root
    }

    /** The tapped window becomes current and shows its page: the start page for a "首页" window, else the browser. */
    override fun onItemClick(itemView: View, view: View, data: Any?, position: Int) {
        val window = data as Window
        // The adapter position is stored as is, because it is the same index as in findAll's
        // order.
        MyApplication.currentWindowIndex.value = position
        // Only a window named 首页 with an empty url goes to the add-url page; a 首页 window that has
        // a url opens in the browser.
        if (window.name == "首页" && window.url.isEmpty()) {
            AddUrlActivity.start(this)
        } else {
            OpenWebFragment.openWeb(this, window.name, window.url)
        }
        requireActivity().finish()
    }

    /** A new "首页" window becomes current and shows the home page. */
    fun newWindow() {
        Window(Date().time, "首页", "").save()
        // The new row is taken to be last in findAll's order, so with three windows before, the
        // index becomes 3.
        MyApplication.currentWindowIndex.value = LitePal.findAll(Window::class.java).size - 1
        startActivity(Intent(requireContext(), HomePageActivity::class.java))
        requireActivity().finish()
    }

    /** Deletes the window's row and screenshot; the current index keeps pointing at a saved window. */
    fun closeWindow(position: Int) {
        val windows = LitePal.findAll(Window::class.java)
        // removeAt works on the freshly loaded list, so the remaining rows keep findAll's order
        // for the index check below.
        val window = windows.removeAt(position)
        window.imgPath?.let { File(it).delete() }
        window.delete()
        // The current window always names a saved row: closing the last leaves a fresh "首页" window.
        if (windows.isEmpty()) windows.add(Window(Date().time, "首页", "").apply { save() })
        val current = MyApplication.currentWindowIndex.value ?: 0
        // Take current 2. Closing 0 moves it to 1, which is the same window. Closing 2 of three
        // leaves two rows, so 2 is past the end and becomes 1. Closing 3 of four leaves it at 2.
        // Closing the current window while later rows remain keeps the index, which then names the
        // next window.
        if (position < current || current >= windows.size) {
            MyApplication.currentWindowIndex.value = (current - 1).coerceAtLeast(0)
        }
        // The edited list, which may hold the fresh 首页 window, replaces the shown rows.
        adapter.submitList(windows)
    }

    companion object {
        fun toWindowList(from: Any) {
            // Opens this page through RouteBuilder from the given caller.
            RouteBuilder.startFragment(RouteBuilder(from), WindowListFragment::class.java)
        }
    }
}
