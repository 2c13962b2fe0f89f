/*
 * Four no-argument callbacks, one for each download-wide action.
 */
package listener;

/**
 * Told when every download is paused, resumed, cancelled or stopped.
 */
public interface DownloadActionListener {
    void onPause();

    void onResume();

    void onCancel();

    void onStop();
}
