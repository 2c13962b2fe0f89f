/*
 * Publishes the navs with category_id 3, keeping at most the first 15. A null list publishes an
 * empty one.
 */
package com.cylara.douyinbrowserai.module.addurl

import com.cylara.douyinbrowserai.data.bean.web.Nav

class FilterNavListLambda(private val viewModel: AddUrlViewModel) {

    suspend operator fun invoke(list: List<Nav>?) {
        // For example, 20 matching navs become the first 15 of them.
        val tmp = (list?.filter { it.category_id == 3 } ?: listOf()).take(15)
        viewModel.navList.value = tmp
    }
}
