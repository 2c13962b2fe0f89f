package com.cylara.douyinbrowserai.module.addurl

import android.app.Dialog
import android.view.View
import com.rainy.dialog.CommonBindDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import toast.ToastHelper

/**
 * Click handler for the refresh entry. It toasts that there is no page to refresh, cancels the
 * dialog if there is one, and reports the click to analytics.
 */
class NoRefreshClickListener(
    private val bindDialog: CommonBindDialog<*>,
    private val dialog: Dialog?,
) : View.OnClickListener {

    override fun onClick(v: View) {
        ToastHelper.showToast(bindDialog, "无可刷新页面")
        dialog?.cancel()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
