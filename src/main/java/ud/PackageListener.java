/*
 * One no-argument callback, for the installed case only.
 */
package ud;

/**
 * Told when a queried package turns out to be installed.
 */
public interface PackageListener {
    void onInstalled();
}
