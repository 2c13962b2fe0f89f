/*
 * On a nav item click, builds a Baidu search URL and opens it in OpenWebFragment, titled with the
 * clicked item's name.
 */
package com.cylara.douyinbrowserai.module.addurl

import adapter.OnItemClickListener
import android.net.Uri
import android.view.View
import com.cylara.douyinbrowserai.data.bean.web.Nav
import com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web.OpenWebFragment

class NavItemClickListener(private val navList: List<Nav>?, private val activity: AddUrlActivity) :
    OnItemClickListener {

    override fun onItemClick(helper: View, imageView: View, data: Any?, position: Int) {
        val nav = data as Nav
        // The query is taken from navList by position, not from the clicked data, and is
        // percent-encoded, so "a b" becomes "a%20b".
        val url: String = "https://www.baidu.com/s?wd=${Uri.encode(navList?.get(position)?.url)}"
        OpenWebFragment.openWeb(activity, nav.name, url)
    }
}
