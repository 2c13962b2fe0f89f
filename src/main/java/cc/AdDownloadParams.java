/*
 * Event parameters kept as public fields. toJson writes tag, writes sceneType as download_scene
 * and extraObject as extra; hasFeed and feedInfo stay on the object but are not written to that
 * JSON.
 */
package cc;

import org.json.JSONObject;

import ad.download.util.DownloadAdUtils;
import api.ActionParams;

/**
 * The event parameters of an ad download.
 */
public class AdDownloadParams implements ActionParams {
    public String tag;
    public JSONObject extraObject;
    public int sceneType;
    public boolean hasFeed;
    public JSONObject feedInfo;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        DownloadAdUtils.putOptSafely(json, "tag", tag);
        DownloadAdUtils.putOptSafely(json, "download_scene", sceneType);
        DownloadAdUtils.putOptSafely(json, "extra", extraObject);
        return json;
    }
}
