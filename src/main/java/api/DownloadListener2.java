package api;

/**
 * A download's status listener.
 */
public interface DownloadListener2 {
    void onInstalled();
}
