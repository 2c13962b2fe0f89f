// Stand-in for the download SDK's app-info dialog screen: the SDK's screens are not in the project.
package com.ss.android.paidownloadlib.activity;

import android.app.Activity;

public class AppInfoDialogActivity extends Activity {
    public static final int DEFAULT_TYPE = 0;
}
