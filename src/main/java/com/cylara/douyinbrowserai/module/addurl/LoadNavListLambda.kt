/*
 * Fetches web data through the view model's API and returns its nav list, which may be null.
 */
package com.cylara.douyinbrowserai.module.addurl

import com.cylara.douyinbrowserai.data.bean.web.Nav

class LoadNavListLambda(private val viewModel: AddUrlViewModel) {

    suspend operator fun invoke(): List<Nav>? = viewModel.webApi.getWebData().data.nav
}
