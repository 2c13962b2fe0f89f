/*
 * Owns the DownloadTask record for one ClientDownloadHandler. handle builds the record from the
 * owner's model, request and params, then either starts the engine download at once or leaves the
 * start to the click-id provider. The record stays in downloadTask, which the owner's engine
 * callbacks read, so it must be set before any download starts. getListeners and check are static
 * helpers that hold no state.
 */
package app.download2;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import android.content.Context;

import com.ss.android.socialbase.paidownloader.k.c;
import api.ActionParams;
import api.ActionRequest;
import cc.AdDownloadModel;
import cc.AdDownloadParams;
import cc.BookingDownloadTask;
import model.ComplianceStrategy;
import model.DownloadTask;
import storage.DownloadDatabaseHolder.DownloadModelCache;

/**
 * A handler's delegate: it starts the handler's download and holds its record; and the listener filter the
 * handlers share.
 */
public final class ComplianceChecker {
    public final ClientDownloadHandler owner;
    /**
     * Replaced by each keepTask call and read by finishDownload; null until the first start.
     */
    public DownloadTask downloadTask;

    public ComplianceChecker(ClientDownloadHandler owner) {
        this.owner = owner;
    }

    /** Makes the download's record (keepTask) and hands it on to the engine. */
    public void handle(Context context, ActionParams params) {
        // Must run first, because finishDownload reads downloadTask and its model's URL.
        keepTask(params);
        // The download ad's click id goes to the click-id provider first (once per url); its callback then starts
        // the download. An ad without a click id starts at once.
        if (!ClickProviderHolder.InstanceHolder.INSTANCE.insertClickId(owner)) {
            ClientDownloadHandler.finishDownload(owner, downloadTask);
        }
    }

    /** Makes the download's record from the owner's model, request and parameters and keeps it in the model cache. */
    public DownloadTask keepTask(ActionParams params) {
        DownloadTask task = new DownloadTask();
        // The owner's model must be a BookingDownloadTask: another type throws ClassCastException,
        // and null fails on the next line.
        task.model = (BookingDownloadTask) owner.model;
        task.id = task.model.id;
        task.taskKey = owner.taskKey;
        // Params or a request of another type leave eventConfig or controller null rather than
        // failing.
        task.eventConfig = params instanceof AdDownloadParams ? (AdDownloadParams) params : null;
        task.controller = owner.request instanceof AdDownloadModel ? (AdDownloadModel) owner.request : null;
        task.prepare();
        // The cache is keyed by the ad id, so starting the same ad again replaces its cached
        // model.
        DownloadModelCache.INSTANCE.models.put(task.id, task.model);
        DownloadModelCache.INSTANCE.update(task);
        downloadTask = task;
        return task;
    }

    /** Whether the ad's strategy forces a compliance request. */
    public static boolean check(ActionRequest request, ComplianceStrategy strategy) {
        // Any null argument gives false.
        return request != null && strategy != null && strategy.forceRequest;
    }

    /** The listeners in the map that are of the class, unwrapping SoftReferences. */
    public static <T> List<T> getListeners(Class<T> clazz, Map<?, ?> listeners) {
        List<T> result = new ArrayList<>();
        if (listeners == null) {
            return result;
        }
        for (Object value : listeners.values()) {
            // A cleared SoftReference yields null, which isInstance rejects, so collected
            // listeners drop out. Example: values {SoftReference to an A, a B, a cleared
            // reference} with clazz A give a one-element list.
            Object listener = value instanceof SoftReference ? ((SoftReference<?>) value).get() : value;
            if (clazz.isInstance(listener)) {
                result.add(clazz.cast(listener));
            }
        }
        return result;
    }

    /** A pause keeps waiting for Wi-Fi only when asked to and the engine runs the download. */
    public void checkPause(c downloader, boolean keepWifi) {
        if (downloadTask != null) {
            // Example: keepWifi true with a null downloader still stores false.
            downloadTask.reserveWifi = keepWifi && downloader != null;
        }
    }
}
