/*
 * Declares the read-only view of an ad download model that the download handlers read: ids, URLs,
 * app details, flags and extra JSON.
 */
package api;

/**
 * An ad download model.
 */
public interface DownloadInfo {
    long getId();

    String getDownloadUrl();

    /** The key its stored download record is found by. */
    String getLookupKey();

    org.json.JSONObject getExtra();

    String getAppIcon();

    boolean isDirectDownload();

    String getComplianceData();

    long getTotalBytes();

    model.DeeplinkInfo getDeeplinkInfo();

    String getPackageName();

    int getFlags();

    String getTag();
}
