/*
 * Declares permission handling in three steps: checking that permissions are held, asking for them
 * with a listener, and passing the system's request result back through
 * onRequestPermissionsResult.
 */
package api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import listener.PermissionListener;

public interface PermissionChecker {
    void onRequestPermissionsResult(Activity activity, int requestCode, ArrayList<String> permissions, int[] grantResults);

    boolean requestPermission(Activity activity, ArrayList<String> permissions, PermissionListener listener);

    boolean hasPermissions(Context context, List<String> permissions);
}
