package cc;

import org.json.JSONObject;

import ad.download.util.DownloadAdUtils;
import api.DownloadInfo;

/**
 * The ad download model.
 */
public class BookingDownloadTask implements DownloadInfo {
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

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public int getFlags() {
        return installFlags;
    }

    @Override
    public String getTag() {
        return installTag;
    }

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
