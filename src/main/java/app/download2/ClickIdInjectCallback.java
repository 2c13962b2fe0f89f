/*
 * Handles the result of injecting a click id through a content provider for the owner handler.
 * Both outcomes log, tag the result JSON with a code (0 on success, 5 on failure), send the
 * inject-result event for the compliance checker's task and then call finishDownload, so the
 * download goes on either way. Only success marks the owner's model as injected.
 */
package app.download2;

import org.json.JSONObject;

import ad.download.util.DownloadAdUtils;
import ad.download.util.ReportUtils;
import app.download.stats.Analytics;
import cc.BookingDownloadTask;

public final class ClickIdInjectCallback implements JsonResultListener {
    public final ClientDownloadHandler owner;

    public ClickIdInjectCallback(ClientDownloadHandler clientDownloadHandler) {
        this.owner = clientDownloadHandler;
    }

    @Override
    public final void onSuccess(JSONObject result) {
        ReportUtils.logEvent("y", "handleDownload", "clickId通过ContentProvider注入成功");
        ((BookingDownloadTask) owner.model).clickIdInjected = true;
        DownloadAdUtils.putOptSafely(result, "content_provider_click_id_event_result", 0);
        Analytics.sendEvent(owner.complianceChecker.downloadTask, "bdal_click_id_content_provider_inject_result", result);
        ClientDownloadHandler.finishDownload(owner, owner.complianceChecker.downloadTask);
    }

    @Override
    public final void onFailure(JSONObject result) {
        ReportUtils.logEvent("y", "handleDownload", "clickId通过ContentProvider注入失败");
        DownloadAdUtils.putOptSafely(result, "content_provider_click_id_event_result", 5);
        Analytics.sendEvent(owner.complianceChecker.downloadTask, "bdal_click_id_content_provider_inject_result", result);
        ClientDownloadHandler.finishDownload(owner, owner.complianceChecker.downloadTask);
    }
}
