/*
 * Tells the status listeners of the handler found for the task's download URL that the task's
 * state changed. The handler is looked up on the DownloadHandlerManager singleton; owner is only
 * used by createTaskConfig.
 */
package app.download;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import api.DownloadStatusCallback;
import app.download2.ClientDownloadHandler;
import app.download2.ComplianceChecker;
import model.DownloadTask;

public final class NotifyTaskListTask implements Runnable {
    public final DownloadHandlerManager owner;
    public final DownloadTask task;

    public NotifyTaskListTask(DownloadHandlerManager owner, DownloadTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        ClientDownloadHandler handler = DownloadHandlerManager.getInstance().findHandler(task.model.downloadUrl);
        List<DownloadStatusCallback> list = null;
        if (handler != null) {
            // The handler's listeners are copied before filtering, so changes to them during the
            // loop don't affect this pass.
            list = ComplianceChecker.getListeners(DownloadStatusCallback.class, new ConcurrentHashMap<>(handler.statusListeners));
        }
        if (list == null) return;
        for (DownloadStatusCallback listener : list) {
            // Each listener gets its own config object, built from owner and task at the moment of
            // the call.
            listener.onStateChanged(DownloadHandlerManager.createTaskConfig(owner, task));
        }
    }
}
