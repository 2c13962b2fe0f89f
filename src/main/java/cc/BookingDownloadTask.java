/*
 * Holds one ad download's data as public fields and exposes it through both DownloadInfo and
 * DownloadModelInfo, so the same object serves either interface. The getters hand back the fields
 * themselves, including the extra JSONObject, with no copying or defaults. DownloadChecker queues
 * a record only when downloadUrl is set, and that same value is its lookup key.
 */
package cc;

import org.json.JSONObject;

import ad.download.util.DownloadAdUtils;
import api.DownloadInfo;
import downloadinfo.DownloadModelInfo;
import model.DeeplinkInfo;

/**
 * The ad download model.
 */
public class BookingDownloadTask implements DownloadInfo, DownloadModelInfo {
    public long id;
    public String downloadUrl;
    public String packageName;
    public String callScene;
    public String tagSource;
    public JSONObject extraJson;
    public int installFlags;
    public String installTag;
    public int funnelFlag;
    public boolean jointOperation;
    public String originUrl;
    public String taskKey;
    /**
     * Starts at -1 rather than 0, so a record whose type was never assigned can be told apart from
     * one set to 0.
     */
    public int taskKeyType = -1;
    public JSONObject taskKeyExtra;
    public String promptText;
    public boolean isAutoMode;
    public String name;
    public long startTimestamp;
    public long updateTimestamp;
    public boolean clickIdInjected;
    public String taskKeyDownloadUrl;
    public String appIcon;
    public int reserveType;

    @Override
    public String getAppIcon() {
        return appIcon;
    }
    public String versionName;
    public int versionCode;
    public String mimeType;
    public DeeplinkInfo deeplinkInfo;
    public String complianceData;
    public boolean directDownload;
    public long totalBytes;

    @Override
    public boolean isDirectDownload() {
        return directDownload;
    }

    @Override
    public String getComplianceData() {
        return complianceData;
    }

    @Override
    public long getTotalBytes() {
        return totalBytes;
    }

    @Override
    public DeeplinkInfo getDeeplinkInfo() {
        return deeplinkInfo;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * The lookup key is the download url itself, so it is null or empty exactly when
     * getDownloadUrl is.
     */
    @Override
    public String getLookupKey() {
        return downloadUrl;
    }

    @Override
    public JSONObject getExtra() {
        return extraJson;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    /**
     * The interface's flags and tag come from installFlags and installTag, not from funnelFlag or
     * tagSource.
     */
    @Override
    public int getFlags() {
        return installFlags;
    }

    @Override
    public String getTag() {
        return installTag;
    }

    /**
     * id is always written, since it is a primitive; the other four keys go through putOptSafely
     * as they stand.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        DownloadAdUtils.putOptSafely(json, "id", id);
        DownloadAdUtils.putOptSafely(json, "download_url", downloadUrl);
        DownloadAdUtils.putOptSafely(json, "package_name", packageName);
        DownloadAdUtils.putOptSafely(json, "call_scene", callScene);
        DownloadAdUtils.putOptSafely(json, "extra", extraJson);
        return json;
    }
}
