/*
 * Error handler for saving the home page's screenshot, shaped as a suspend function of scope and
 * error: it ignores both, turns isSaving off and shows a short toast.
 */
package com.cylara.douyinbrowserai.module.home_page

import kotlinx.coroutines.CoroutineScope
import toast.showToastShort

/** The window screenshot failed: saving is over, and the user is told. */
class HomePageLoadErrorBlock(private val activity: HomePageActivity) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, error: Throwable) {
        activity.mViewModel.isSaving.value = false
        showToastShort("截图保存失败")
    }
}
