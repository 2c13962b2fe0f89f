// Stand-in for the download SDK's delegate screen: the SDK's screens are not in the project.
package com.ss.android.paidownloadlib.activity;

import android.app.Activity;

import delegate.DelegateActivityParams;

public class TTDelegateActivity extends Activity {
    public static DelegateActivityParams PARAMS;
}
