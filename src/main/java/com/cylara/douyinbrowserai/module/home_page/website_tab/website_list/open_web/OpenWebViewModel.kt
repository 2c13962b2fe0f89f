/*
 * Holds the state of the open-web screen: the user, the launch arguments read from the input
 * Bundle and the page's search history record. LiveData fields hold the collect state, display
 * mode, search text and window count. It also builds share intents that send a link as plain text
 * to one chosen app.
 */
package com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.UserHelper
import com.cylara.douyinbrowserai.data.bean.SearchHistory
import com.cylara.douyinbrowserai.data.bean.web.Nav
import com.cylara.douyinbrowserai.data.net.WebApi
import com.cylara.douyinbrowserai.module.base.MYBaseViewModel
import toast.showToastShort

class OpenWebViewModel(
    app: Application,
    input: Bundle?,
    val webApi: WebApi
) : MYBaseViewModel(app){
    val user = MutableLiveData(UserHelper.getUser(app))
    /**
     * url, name and nav are read from the Bundle keys "url", "name" and "nav". Each is null when
     * input is null or the key is missing.
     */
    val url = input?.getString("url")
    val name = input?.getString("name")
    val nav = input?.getParcelable<Nav>("nav")
    /**
     * Must be assigned before use. The collect, copy and share listeners read it, and Kotlin
     * throws if a lateinit property is read while still unset.
     */
    lateinit var searchHistory: SearchHistory
    val collected: MutableLiveData<Boolean> = MutableLiveData(false)
    val displayMode: MutableLiveData<Int> = MutableLiveData(1)
    val searchContent: MutableLiveData<String> = MutableLiveData("")

    val windowCount: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * Targets one app by setting its package on an ACTION_SEND intent. If no installed activity
     * resolves the intent, a short toast is shown and nothing is started.
     */
    fun shareLink(fragmentActivity: FragmentActivity, link: String, packageName: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, link)

        // Restrict the share to the given app package
        shareIntent.setPackage(packageName)

        // Check if the device has an app capable of handling this intent
        if (shareIntent.resolveActivity(fragmentActivity.packageManager) != null) {
            fragmentActivity.startActivity(shareIntent)
        } else {
            showToastShort("未安装对应的应用")
        }
    }
}
