package com.cylara.douyinbrowserai.module.home_page

import androidx.fragment.app.FragmentActivity

/**
 * 结束应用的所有页面
 */
class ExitAppAction(
    private val activity: FragmentActivity
) : () -> Unit {
    override fun invoke() {
        // Finishes the host activity and every activity below it in the task that shares its
        // affinity. The menu dialog is closed by then, so its activity is held here directly.
        activity.finishAffinity()
    }
}
