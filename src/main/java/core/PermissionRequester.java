/*
 * Works in two calls. request drops the permissions already granted, then either calls onGranted
 * at once or stores the callback and asks the system. onRequestPermissionsResult must be forwarded
 * by the activity, and it releases the stored callback. Only one callback is kept, so a second
 * request made before the result arrives replaces the first.
 */
package core;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import callback.PermissionCallback;

/**
 * The SDK's built-in permission request: asks for the permissions not yet granted and tells the
 * callback once the activity hands the result back.
 */
public final class PermissionRequester {
    /**
     * Results that carry any other request code are ignored.
     */
    private static final int REQUEST_CODE = 2001;
    private PermissionCallback pending;

    public void request(Activity activity, ArrayList<String> permissions, PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        // The callback is stored before asking, so the forwarded result can find it.
        pending = callback;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = pending;
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        // Cleared before reporting, so a repeated result for the same request is ignored.
        pending = null;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // Stops at the first refusal: for results [granted, denied], onDenied gets the
                // second permission and onGranted is not called.
                callback.onDenied(permissions[i]);
                return;
            }
        }
        callback.onGranted();
    }
}
