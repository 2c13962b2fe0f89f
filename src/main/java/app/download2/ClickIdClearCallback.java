/*
 * Reports the result of clearing a click id through a content provider: success and failure send
 * the same event for the held task with the result JSON as payload, so only the payload tells them
 * apart.
 */
package app.download2;

import org.json.JSONObject;

import app.download.stats.Analytics;
import model.DownloadTask;

public final class ClickIdClearCallback implements JsonResultListener {
    public final DownloadTask model;

    public ClickIdClearCallback(DownloadTask downloadTask) {
        this.model = downloadTask;
    }

    @Override
    public final void onSuccess(JSONObject result) {
        Analytics.sendEvent(model, "bdal_click_id_content_provider_clear_result", result);
    }

    @Override
    public final void onFailure(JSONObject result) {
        Analytics.sendEvent(model, "bdal_click_id_content_provider_clear_result", result);
    }
}
