/*
 * Error handler that empties the view model's nav list; the throwable is ignored.
 */
package com.cylara.douyinbrowserai.module.addurl

class ClearNavListOnErrorLambda(private val viewModel: AddUrlViewModel) {

    suspend operator fun invoke(e: Throwable) {
        viewModel.navList.value = listOf()
    }
}
