/*
 * Reports the outcome of a permission request; onDenied carries an error text.
 */
package callback;

public interface PermissionCallback {
    void onGranted();

    void onDenied(String error);
}
