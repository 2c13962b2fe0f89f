/*
 * Opens AppDescriptionInfoActivity from the params' activity when the view is clicked, then tracks
 * the click with the ad id. First it stores that activity in the shared ComplianceManager's
 * activityRef. Params from a feed dialog also pass the content's function URL, the ad id and a
 * feed flag of 1, while other params send only the app info id.
 */
package com.ss.android.paidownloadlib.addownload.compliance;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


import java.lang.ref.SoftReference;

import event.ComplianceEventTracker;

public final class DescriptionClickListener implements View.OnClickListener {

    public final DescriptionParams params;

    public DescriptionClickListener(DescriptionParams params) {
        this.params = params;
    }

    @Override
    public final void onClick(View widget) {
        ComplianceManager compliance = ComplianceManager.InstanceHolder.INSTANCE;
        compliance.activityRef = new SoftReference<>(params.activity);
        final long id = params.cid;
        final long appId = params.appInfoId;
        Activity activity = params.activity;
        if (params.fromFeed) {
            final String complianceUrl = params.content.functionUrl;
            Intent intent = new Intent(activity, AppDescriptionInfoActivity.class);
            intent.putExtra("app_info_id", appId);
            intent.putExtra("compliance_description_url", complianceUrl);
            intent.putExtra("feed_compliance_cid", id);
            intent.putExtra("is_compliance_dialog_from_feed", 1);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, AppDescriptionInfoActivity.class);
            intent.putExtra("app_info_id", appId);
            activity.startActivity(intent);
        }
        ComplianceEventTracker.trackClick("lp_app_dialog_click_description", id);
    }
}
