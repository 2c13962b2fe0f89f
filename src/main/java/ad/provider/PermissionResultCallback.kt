/*
 * Adapts a PermissionCallback to a PermissionListener. A grant reports true with an empty list,
 * and a denial reports false with every requested permission, ignoring the error text.
 */
package ad.provider

import callback.PermissionCallback
import listener.PermissionListener
import java.util.ArrayList

class PermissionResultCallback(
    private val listener: PermissionListener,
    private val permissions: List<String>
): PermissionCallback {

    override fun onGranted() {
        listener.onResult(true, ArrayList<String>())
    }

    override fun onDenied(error: String?) {
        listener.onResult(false, permissions)
    }

}
