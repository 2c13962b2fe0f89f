/*
 * Download settings handed over as an ActionRequest. isValid reports the public valid flag, which
 * starts true. toJson writes only download_mode, through DownloadAdUtils.putOptSafely.
 */
package cc;

import org.json.JSONObject;

import ad.download.util.DownloadAdUtils;
import api.ActionRequest;

/**
 * How an ad download is driven.
 */
public class AdDownloadModel implements ActionRequest {
    public int downloadMode;
    public boolean enableTaskKey;
    /** Cleared when the ad marks the request unusable. */
    public boolean valid = true;

    @Override
    public boolean isValid() {
        return valid;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        DownloadAdUtils.putOptSafely(json, "download_mode", downloadMode);
        return json;
    }
}
