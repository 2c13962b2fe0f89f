package request;

import org.json.JSONObject;

import ad.download.util.ConfigProvider;
import api.NetworkProvider;
import app.download.DownloadHandlerManager;
import callbackapi.ResultCallback;
import com.ss.android.paidownloadlib.addownload.compliance.ComplianceInfo;
import com.ss.android.paidownloadlib.addownload.compliance.ComplianceInfoCache;
import com.ss.android.paidownloadlib.addownload.compliance.ComplianceManager;
import model.DownloadTask;

/**
 * Asks the compliance server about a download: posts the request body to the url the settings
 * name (compliance_info_url), keeps the answer and hands it to the manager on the main thread.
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
                    ComplianceInfoCache.getInstance().saveInfo(task.model.downloadUrl, info);
                    DownloadHandlerManager.getInstance().mainHandler.post(() -> manager.onComplianceInfoLoaded(task, info));
                } catch (Exception e) {
                    onError(e);
                }
            }
        });
    }
}
