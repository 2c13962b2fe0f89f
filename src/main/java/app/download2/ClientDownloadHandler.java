/*
 * Drives one ad download from the click to the install check. A caller configures the handler
 * through chained methods that return this (createTask for the model, createTaskFromInfo for
 * listeners, createTaskForContext, findTask for the id, setTaskKey), then calls doAction on each
 * click. A first start goes through ComplianceChecker, which builds the DownloadTask and, directly
 * or after the click-id step, calls finishDownload to hand the URL to DownloadEngine with this
 * handler as its listener. The engine then calls onProgress and onStatusChanged, which copy the
 * status onto the shared complianceChecker.downloadTask and post list notifications to the main
 * handler. DownloadTaskQueue is told of changes only while its started flag is set.
 */
package app.download2;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;

import ad.download.util.Callbacks;
import ad.download.util.ConfigProvider;
import ad.download.util.ReportUtils;
import api.ActionParams;
import api.ActionRequest;
import api.DownloadInfo;
import api.DownloadStatusListener;
import app.download.DownloadHandlerManager;
import app.download.InstallDetector;
import app.download.NotifyTaskListSimpleTask;
import app.download.NotifyTaskListTask;
import app.download.stats.DownloadStatsReporter;
import com.ss.android.socialbase.paidownloader.k.c;
import downloadprovider.HostUiProvider;
import model.DownloadTask;
import tracker.DownloadEngine;

/**
 * The handler of one download (per url or task key): its model, listeners, action request and
 * parameters, and the engine's record once the download runs.
 */
public class ClientDownloadHandler implements RetainCallbacks, DownloadEngine.Listener {
    /** Status listeners by key, held directly or through a SoftReference. */
    public final ConcurrentHashMap<Integer, Object> statusListeners = new ConcurrentHashMap<>();
    /**
     * Created with this handler and kept for its whole life; its downloadTask is the record that
     * every engine callback updates.
     */
    public final ComplianceChecker complianceChecker = new ComplianceChecker(this);
    public DownloadInfo model;
    public ActionParams params;
    public ActionRequest request;
    /**
     * The engine record returned at start. Only its id is reused, through currentDownload, to
     * fetch a fresh record.
     */
    public c downloader;
    public Callbacks.ResultFunction pendingCallback;
    public JSONObject pendingExtra;
    public JSONObject config;
    /**
     * Holds the application context once createTaskForContext runs. It is null until then, and
     * finishDownload then falls back to DownloadGlobals.
     */
    public Context context;
    public String taskKey;
    /**
     * Set by findTask and returned by getLastTime.
     */
    public long id;
    /**
     * -1 until the first action; doAction stores the action type, and start stores 1.
     */
    public int lastAction = -1;

    /**
     * Hands a finished click-id step on to the download: the engine downloads the model's url into the app's
     * download folder, under the url's last path segment, and tells this handler of its progress.
     */
    public static void finishDownload(ClientDownloadHandler handler, DownloadTask task) {
        // Only this log line copes with a null task; the lines below need both task and
        // task.model.
        ReportUtils.logEvent("y", "finishDownload", "继续下载: " + (task == null ? null : task.downloadId));
        // Stored before the engine starts, so onProgress and onStatusChanged, called back from the
        // engine, find the task.
        handler.complianceChecker.downloadTask = task;
        Context context = handler.context != null ? handler.context : DownloadGlobals.getContext();
        // Android returns null here when external storage is unavailable, and the path then falls
        // back to the internal files directory.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        String url = task.model.downloadUrl;
        // Example: a URL whose path is /dl/app.apk, with or without a query, gives app.apk. A URL
        // with no path gives null, so the file takes task.id as its name.
        String name = Uri.parse(url).getLastPathSegment();
        c info = DownloadEngine.getInstance(context).start(url, (dir != null ? dir : context.getFilesDir()).getPath(),
                TextUtils.isEmpty(name) ? String.valueOf(task.id) : name, handler, new CdnPerformanceListener(handler.complianceChecker));
        // The engine's id is kept on the task, while the ad id stays in task.id.
        task.downloadId = info.a0();
        task.model.startTimestamp = System.currentTimeMillis();
        handler.downloader = info;
        // The task queue is notified only while its started flag is set, and the same guard wraps
        // every queue call in this class.
        if (DownloadTaskQueue.started.get()) {
            DownloadTaskQueue.handleDownloadStart(task);
        }
        // The prompt is posted rather than run here, so it runs on the main handler's thread
        // whatever thread called in.
        DownloadHandlerManager.getInstance().mainHandler.post(new DelayedPromptTask(handler.complianceChecker, ServiceLocator.get(HostUiProvider.class)));
    }

    /** The engine's record of this handler's download, or null when it has none (not started or cancelled). */
    public c currentDownload() {
        // Looks the record up again by id instead of returning downloader, so a download the
        // engine no longer has gives null.
        return downloader == null ? null : DownloadEngine.getInstance(context).getDownloadInfo(downloader.a0());
    }

    @Override
    public void onProgress(c info, int deltaBytes) {
        DownloadTask task = complianceChecker.downloadTask;
        DownloadHandlerManager manager = DownloadHandlerManager.getInstance();
        // Assumes finishDownload has already stored the task; the notification then runs on the
        // main thread with the byte delta.
        task.status = info.m0();
        manager.mainHandler.post(new NotifyTaskListSimpleTask(manager, task, deltaBytes));
    }

    /**
     * Tells the listeners on the main thread; a finished download's app is then looked for among the installed, and
     * its retain push and (for a booked download) in-app message checks start. A failed download is reported to the
     * monitor; a finished or failed download leaves its place in the task queue.
     */
    @Override
    public void onStatusChanged(c info) {
        DownloadTask task = complianceChecker.downloadTask;
        DownloadHandlerManager manager = DownloadHandlerManager.getInstance();
        task.status = info.m0();
        // Status and time are written before the notification is posted, so the posted task
        // carries the new state.
        task.model.updateTimestamp = System.currentTimeMillis();
        manager.mainHandler.post(new NotifyTaskListTask(manager, task));
        // A failure is reported with the engine record's status JSON before the queue is told.
        if (info.m0() == DownloadEngine.STATUS_FAILED) {
            DownloadStatsReporter.reportDownloadFailed(task, info, DownloadStatsReporter.buildStatusJson(info));
            if (DownloadTaskQueue.started.get()) {
                DownloadTaskQueue.handleDownloadFailed(task);
            }
        }
        if (info.m0() == DownloadEngine.STATUS_SUCCESSED) {
            if (DownloadTaskQueue.started.get()) {
                DownloadTaskQueue.handleDownloadFinish(task);
            }
            ConfigProvider settings = ConfigProvider.forTask(task);
            if (settings.getInt("uninstalled_retain_with_push", 0) == 1) {
                // With the key missing, the retain push is off, and its delay defaults to 300000
                // ms, five minutes.
                RetainPushManager.SingletonHolder.INSTANCE.delayNotifyInstallPerRecord(task.model, info, settings.getLong("uninstalled_push_delay_time", 300000L));
            }
            // Both the setting and the model's task key must allow the ordered-download message.
            if (settings.getInt("order_download_message_retain_opt", 0) == 1 && DownloadUrlRegistry.isTaskKeyEnabledForOrderDownload(task.model)) {
                OrderDownloadRetainManager.InstanceHolder.INSTANCE.showUninstalledMessage(info.a0(), task);
            }
        }
        // The install check needs a package name, so an empty or null one skips it.
        if (info.m0() == DownloadEngine.STATUS_SUCCESSED && !TextUtils.isEmpty(task.model.packageName)) {
            InstallDetector.checkInstallFinish(task, false);
        }
    }

    @Override
    public boolean hasTask(int taskId) {
        // The keys are the ids given to createTaskFromInfo; a null listener added no key.
        return statusListeners.containsKey(taskId);
    }

    @Override
    public ClientDownloadHandler createTask(int taskId, DownloadInfo downloadInfo) {
        // Replaces any earlier model; isEnabled is true once a model is set.
        model = downloadInfo;
        return this;
    }

    @Override
    public ClientDownloadHandler createTaskFromInfo(int taskId, DownloadStatusListener listener) {
        if (listener != null) {
            // The listener is held softly, so it can be collected, and getListeners then skips it.
            // A listener under the same id replaces the earlier one.
            statusListeners.put(taskId, new SoftReference<>(listener));
        }
        return this;
    }

    @Override
    public ClientDownloadHandler createTaskForContext(Context context) {
        if (context != null) {
            // The application context is kept rather than the one passed, so the handler holds no
            // Activity. A null context keeps the previous value.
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
        // False before createTask and false again after reset.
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
        // Stores the id and returns this for chaining, like the create methods.
        id = taskId;
        return this;
    }

    @Override
    public void reset() {
        // After this, isEnabled is false and currentDownload returns null, but
        // complianceChecker.downloadTask stays set.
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

    /**
     * The user's click on the download: starts it when the engine has none, pauses a running one (with the pause
     * checks of ButtonClickHandler), continues a paused or failed one and checks the install of a finished one.
     */
    public void doAction(int actionType) {
        // Recorded before any branch, so even an intercepted click leaves its type here.
        lastAction = actionType;
        ReportUtils.logEvent("y", "action", "action: " + actionType);
        c info = currentDownload();
        DownloadTask task = complianceChecker.downloadTask;
        if (info == null) {
            // A booked download starts only from the page's own button: any other action gets the hint.
            if (actionType != 1 && DownloadUrlRegistry.isTaskKeyEnabledForOrderDownload(model)) {
                DownloadHandlerManager.getInstance().mainHandler.post(new ClickHintTask(ServiceLocator.get(HostUiProvider.class)));
                return;
            }
            // The compliance gate: a click that needs the app's information waits for it (and the dialog).
            if (com.ss.android.paidownloadlib.addownload.compliance.ComplianceManager.InstanceHolder.INSTANCE.interceptClick(this)) return;
            new TaskCallback(this).apply(null);
        } else if (info.m0() == DownloadEngine.STATUS_SUCCESSED) {
            // The success test comes before the status tests around it, so a finished download
            // reaches the install check and never the pause or resume paths. The check passes true
            // here, where onStatusChanged passes false.
            InstallDetector.checkInstallFinish(task, true);
        } else if (info.m0() > 0) {
            new ButtonClickHandler(this, info.a0(), false, task, actionType).onResult(task);
        } else {
            // Reached for a status of zero or below, the same split that continueDownload uses.
            resume();
        }
    }

    /** Carries the click on to the engine: a running download pauses, a paused or failed one continues. */
    public void continueDownload(int downloadId, int requestCode) {
        DownloadEngine engine = DownloadEngine.getInstance(context);
        c info = engine.getDownloadInfo(downloadId);
        DownloadTask task = complianceChecker.downloadTask;
        // An id the engine does not know gives null and takes the resume branch.
        if (info != null && info.m0() > 0) {
            if (DownloadTaskQueue.started.get() && task != null) {
                // The queue is told before the engine acts, and only when the handler has a task.
                DownloadTaskQueue.handleDownloadPause(task);
            }
            engine.pause(downloadId);
        } else {
            if (DownloadTaskQueue.started.get() && task != null) {
                DownloadTaskQueue.handleDownloadContinue(task);
            }
            engine.resume(downloadId);
        }
    }

    /** Starts the download once its compliance info is in (no further checks). */
    public void start(boolean byUser, boolean force) {
        lastAction = 1;
        // Stores action 1, the action doAction lets through for a booked download. handle then
        // builds the task and starts the download through the click-id step.
        complianceChecker.handle(context, params);
    }

    /** Continues the engine's download, or starts one when the engine has none. */
    public void resume() {
        c info = currentDownload();
        // With no engine record, this falls back to a fresh start, so a download that was
        // cancelled or never started begins anew.
        if (info == null) {
            start(true, true);
        } else {
            if (DownloadTaskQueue.started.get() && complianceChecker.downloadTask != null) {
                DownloadTaskQueue.handleDownloadContinue(complianceChecker.downloadTask);
            }
            DownloadEngine.getInstance(context).resume(info.a0());
        }
    }

    public void prepareInstall() {
        ReportUtils.logEvent("y", "prepareInstall", "installed: " + (model == null ? null : model.getPackageName()));
    }
}
