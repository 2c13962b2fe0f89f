/*
 * Tells the status listeners of the handler found for the task's download URL that the task was
 * updated. The handler is looked up on the DownloadHandlerManager singleton; owner is only used by
 * createTaskConfig.
 */
package app.download;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import api.DownloadStatusCallback;
import app.download2.ClientDownloadHandler;
import app.download2.ComplianceChecker;
import model.DownloadTask;

public final class NotifyTaskListSimpleTask implements Runnable {
    public final DownloadHandlerManager owner;
    public final DownloadTask task;

    public NotifyTaskListSimpleTask(DownloadHandlerManager owner, DownloadTask task, int deltaBytes) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        ClientDownloadHandler handler = DownloadHandlerManager.getInstance().findHandler(task.model.downloadUrl);
        List<DownloadStatusCallback> list = null;
        if (handler != null) {
            // The listeners are first copied into a new ConcurrentHashMap, so listeners added or
            // removed on the handler during the loop don't change this pass.
            list = ComplianceChecker.getListeners(DownloadStatusCallback.class, new ConcurrentHashMap<>(handler.statusListeners));
        }
        // With no handler, or a null list back from getListeners, the run ends and no callback is
        // made.
        if (list == null) return;
        for (DownloadStatusCallback listener : list) {
            listener.onUpdated(DownloadHandlerManager.createTaskConfig(owner, task));
        }
    }
}
