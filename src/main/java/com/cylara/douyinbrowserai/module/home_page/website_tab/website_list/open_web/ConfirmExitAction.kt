package com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web

/** 确认退出: finishes every activity. */
object ConfirmExitAction : () -> Unit by FinishAllActivitiesAction
