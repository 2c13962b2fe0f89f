/*
 * Declares one callback for when a download's app is installed.
 */
package api;

/**
 * A download's status listener.
 */
public interface DownloadStatusListener {
    void onInstalled();
}
