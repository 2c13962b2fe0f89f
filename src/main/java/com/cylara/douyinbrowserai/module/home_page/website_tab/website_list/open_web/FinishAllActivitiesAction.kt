/*
 * Finishes every activity tracked by ActivityStackManager. It pops the stack until it is empty, so
 * each entry is removed and finished once.
 */
package com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web

import com.welsalia.base.util.ActivityStackManager

internal object FinishAllActivitiesAction : (() -> Unit) {
    override fun invoke() {
        while (ActivityStackManager.activityStack.isNotEmpty()) {
            ActivityStackManager.activityStack.pop().activity.finish()
        }
    }
}
