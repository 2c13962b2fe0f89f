/*
 * Copies every extra of its own intent onto a new intent for AppInfoDialogActivity and finishes
 * right away. The dialog activity therefore sees the same app_info_id and type, and this activity
 * does not stay on the back stack.
 */
package com.ss.android.paidownloadlib.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import delegate.DelegateActivityParams;

/**
 * Shows the app-info dialog for a caller that holds no activity, only the application context:
 * it opens AppInfoDialogActivity with the extras it was given and closes.
 */
public class TTDelegateActivity extends Activity {
    public static DelegateActivityParams PARAMS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, AppInfoDialogActivity.class).putExtras(getIntent()));
        finish();
    }
}
