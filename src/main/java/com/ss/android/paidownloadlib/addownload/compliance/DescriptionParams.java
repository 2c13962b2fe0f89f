/*
 * Plain fields that AppInfoDialogActivity sets one by one and then passes whole to
 * DescriptionClickListener.
 */
package com.ss.android.paidownloadlib.addownload.compliance;

import android.app.Activity;

/**
 * What the description link of a compliance dialog opens.
 */
public final class DescriptionParams {
    public Activity activity;
    public long cid;
    public long appInfoId;
    public boolean fromFeed;
    public ComplianceInfo.ComplianceContent content;
}
