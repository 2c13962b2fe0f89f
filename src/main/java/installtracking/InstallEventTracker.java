/*
 * Two no-argument callbacks, one for each detection phase.
 */
package installtracking;

/**
 * Told when the install-finish detection of a download starts and ends.
 */
public interface InstallEventTracker {
    void onDetectStart();

    void onDetectFinish();
}
