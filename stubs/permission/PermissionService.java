// Stand-in for the host runtime's permission service interface: the runtime that would implement it is not part of this project.
package permission;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import listener.PermissionListener;

public interface PermissionService {
    void request(Activity activity, List<String> permissions, PermissionListener listener);

    boolean hasPermission(Context context, List<String> permissions);
}
