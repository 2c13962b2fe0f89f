/*
 * View model of the add-url start page. It keeps the user, the category nav list, a window count
 * and a saved flag as LiveData. getCategoryData runs the load in the background, passes a result
 * to the filtering step and passes an error to the clearing step.
 */
package com.cylara.douyinbrowserai.module.addurl

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.cylara.douyinbrowserai.data.bean.web.Nav
import com.cylara.douyinbrowserai.data.net.WebApi
import com.cylara.douyinbrowserai.module.base.MYBaseViewModel
import com.welsalia.common.UserHelper

class AddUrlViewModel(app: Application, val webApi: WebApi) : MYBaseViewModel(app) {
    /**
     * Read once when the view model is created; later changes to the stored user do not reach this
     * LiveData.
     */
    val user = MutableLiveData(UserHelper.getUser(app))
    val navList = MutableLiveData<List<Nav>>()
    val windowCount = MutableLiveData<Int>()
    val isSaved = MutableLiveData(false)

    /** 获取分类数据: category 3, at most 15; an empty list on error */
    fun getCategoryData() {
        c { LoadNavListLambda(this@AddUrlViewModel)() }
            .onSuccess { FilterNavListLambda(this@AddUrlViewModel)(it) }
            .onError { ClearNavListOnErrorLambda(this@AddUrlViewModel)(it) }
    }
}
