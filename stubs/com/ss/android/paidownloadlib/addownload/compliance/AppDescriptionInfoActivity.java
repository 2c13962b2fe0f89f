// Stand-in for the download SDK's app-description screen: the SDK's screens are not in the project.
package com.ss.android.paidownloadlib.addownload.compliance;

import android.app.Activity;

public class AppDescriptionInfoActivity extends Activity {
    public static final int DEFAULT_TYPE = 0;
}
