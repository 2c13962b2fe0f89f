package app.download2;

import android.content.Context;

import org.json.JSONObject;

import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;

import ad.download.util.Callbacks;
import ad.download.util.ReportUtils;
import api.ActionParams;
import api.ActionRequest;
import api.DownloadInfo;
import api.DownloadListener2;
import com.ss.android.socialbase.paidownloader.k.c;
import model.DownloadTask;

/**
 * The handler of one download (per url or task key): its model, listeners, action request and
 * parameters, and the engine's record once the download runs.
 */
public class ClientDownloadHandler implements RetainCallbacks {
    /** Status listeners by key, held directly or through a SoftReference. */
    public final ConcurrentHashMap<Integer, Object> statusListeners = new ConcurrentHashMap<>();
    public final ComplianceChecker complianceChecker = new ComplianceChecker();
    public DownloadInfo model;
    public ActionParams params;
    public ActionRequest request;
    public c downloader;
    public Callbacks.ResultFunction pendingCallback;
    public JSONObject pendingExtra;
    public JSONObject config;
    public Delegate delegate;
    public Context context;
    public String taskKey;
    public long id;
    public int lastAction = -1;

    /** What runs a deferred call of the handler. */
    public interface Delegate {
        void handle(Context context, ActionParams params);
    }

    /** Hands a finished click-id step on to the download. */
    public static void finishDownload(ClientDownloadHandler handler, DownloadTask task) {
        ReportUtils.logEvent("y", "finishDownload", "继续下载: " + (task == null ? null : task.downloadId));
        handler.complianceChecker.downloadTask = task;
    }

    @Override
    public boolean hasTask(int taskId) {
        return statusListeners.containsKey(taskId);
    }

    @Override
    public ClientDownloadHandler createTask(int taskId, DownloadInfo downloadInfo) {
        model = downloadInfo;
        return this;
    }

    @Override
    public ClientDownloadHandler createTaskFromInfo(int taskId, DownloadListener2 listener) {
        if (listener != null) {
            statusListeners.put(taskId, new SoftReference<>(listener));
        }
        return this;
    }

    @Override
    public ClientDownloadHandler createTaskForContext(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
        return this;
    }

    @Override
    public void updateConfig(JSONObject config) {
        this.config = config;
    }

    @Override
    public boolean isEnabled() {
        return model != null;
    }

    @Override
    public long getCheckInterval() {
        return 0L;
    }

    /** The ad id the handler runs for. */
    @Override
    public long getLastTime() {
        return id;
    }

    @Override
    public String getTag() {
        return taskKey;
    }

    @Override
    public ClientDownloadHandler findTask(long taskId) {
        id = taskId;
        return this;
    }

    @Override
    public void reset() {
        statusListeners.clear();
        model = null;
        downloader = null;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }

    /** The model is complete once listeners and model are set. */
    public void applyBinding() {
        ReportUtils.logEvent("y", "bind", "listeners: " + statusListeners.size());
    }

    public void setActionParams(ActionParams params) {
        this.params = params;
    }

    public void setActionRequest(ActionRequest request) {
        this.request = request;
    }

    /** Records the action the user asked for; the engine runs it. */
    public void doAction(int actionType) {
        if (actionType == 1 && com.ss.android.paidownloadlib.addownload.compliance.ComplianceManager.InstanceHolder.INSTANCE.interceptClick(this)) return; // compliance gate (issue 16)
        lastAction = actionType;
        ReportUtils.logEvent("y", "action", "action: " + actionType);
    }

    public void continueDownload(int actionId, int requestCode) {
        doAction(actionId);
    }

    public void start(boolean byUser, boolean force) {
        lastAction = 1; // the download itself, past the compliance gate that doAction(1) runs (issue 16)
    }

    public void resume() {
        doAction(2);
    }

    public void prepareInstall() {
        ReportUtils.logEvent("y", "prepareInstall", "installed: " + (model == null ? null : model.getPackageName()));
    }
}
