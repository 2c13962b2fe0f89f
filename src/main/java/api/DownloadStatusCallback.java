package api;

public interface DownloadStatusCallback {
    void onUpdated();

    void onStateChanged();
}
