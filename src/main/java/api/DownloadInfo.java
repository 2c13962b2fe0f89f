package api;

/**
 * An ad download model.
 */
public interface DownloadInfo {
    String getPackageName();

    int getFlags();

    String getTag();
}
