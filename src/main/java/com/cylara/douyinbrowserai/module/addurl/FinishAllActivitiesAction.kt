package com.cylara.douyinbrowserai.module.addurl

import com.welsalia.base.util.e_2

object FinishAllActivitiesAction : () -> Unit {

    override fun invoke() {
        // 关闭现有页面
        while (e_2.a.isNotEmpty()) {
            e_2.a.pop().activity.finish()
        }
    }
}
