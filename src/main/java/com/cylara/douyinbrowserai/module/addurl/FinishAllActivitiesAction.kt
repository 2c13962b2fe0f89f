/*
 * Pops each entry off the shared activity stack and finishes its activity until the stack is
 * empty.
 */
package com.cylara.douyinbrowserai.module.addurl

import com.welsalia.base.util.ActivityStackManager

object FinishAllActivitiesAction : () -> Unit {

    override fun invoke() {
        // 关闭现有页面
        while (ActivityStackManager.activityStack.isNotEmpty()) {
            ActivityStackManager.activityStack.pop().activity.finish()
        }
    }
}
