package com.cylara.douyinbrowserai.module.addurl

import com.cylara.douyinbrowserai.data.bean.web.Nav

/**
 * Replaces the hot-search adapter's contents with the given list, or with an empty list when it is
 * null.
 */
class SetHotSearchListLambda(private val fragment: HotSearchFragment) : (List<Nav>?) -> Unit {

    override fun invoke(list: List<Nav>?) {
        fragment.adapter.value.setList(list ?: listOf())
    }
}
