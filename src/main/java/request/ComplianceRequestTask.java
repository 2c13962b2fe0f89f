/*
 * Runs as a Runnable: run builds the request body and posts it. The anonymous ResultCallback then
 * either shows the incomplete-info toast or caches the parsed info and forwards it. The manager
 * and task passed in are read again on the main thread when the answer arrives.
 */
package request;

import org.json.JSONObject;

import ad.download.util.ConfigProvider;
import ad.download.util.ReportUtils;
import api.NetworkProvider;
import app.download.DownloadHandlerManager;
import callbackapi.ResultCallback;
import com.ss.android.paidownloadlib.addownload.compliance.ComplianceInfo;
import com.ss.android.paidownloadlib.addownload.compliance.ComplianceInfoCache;
import com.ss.android.paidownloadlib.addownload.compliance.ComplianceManager;
import model.DownloadTask;

/**
 * Asks the compliance server about a download: posts the request body through the host's network
 * provider to the url the settings name (compliance_info_url), keeps the answer under the download
 * url (the key the dialog reads) and hands it to the manager on the main thread. A failed or
 * unreadable answer shows the incomplete-info toast.
 */
public final class ComplianceRequestTask implements Runnable {
    private final ComplianceManager manager;
    private final DownloadTask task;
    private final NetworkProvider networkProvider;

    public ComplianceRequestTask(ComplianceManager manager, DownloadTask task, NetworkProvider networkProvider) {
        this.manager = manager;
        this.task = task;
        this.networkProvider = networkProvider;
    }

    @Override
    public void run() {
        byte[] body = ComplianceManager.buildRequestBody(task, false, 0);
        // The url is read at every run, so a changed setting applies to the next request.
        String url = ConfigProvider.getGlobalSettings().optString("compliance_info_url", null);
        networkProvider.postBody(url, body, new ResultCallback() {
            @Override
            public void onError(Throwable e) {
                ComplianceManager.showIncompleteInfoToast();
            }

            @Override
            public void onSuccess(String result) {
                try {
                    final ComplianceInfo info = ComplianceInfo.fromJson(new JSONObject(result));
                    // The info is saved before the main-thread post, so the cache already holds it
                    // when onComplianceInfoLoaded runs.
                    ComplianceInfoCache.getInstance().saveInfo(task.model.downloadUrl, info);
                    // Only the parse and the save are inside this try. The posted block runs
                    // later, outside it.
                    DownloadHandlerManager.getInstance().mainHandler.post(() -> {
                        // The click times are kept on the main thread, where handleClick records them.
                        ReportUtils.logEvent("i", "ComplianceRequestTask", "合规信息返回, 距点击 " + manager.getElapsedSinceClick(task) + "ms");
                        manager.onComplianceInfoLoaded(task, info);
                    });
                } catch (Exception e) {
                    // A parse failure, a task without a model, or a failed save all take the error
                    // path. The user then sees the same toast as for a network error.
                    onError(e);
                }
            }
        });
    }
}
