/*
 * One callback with the overall result and the permissions that were denied.
 */
package listener;

import java.util.List;

public interface PermissionListener {
    void onResult(boolean granted, List<String> deniedPermissions);
}
