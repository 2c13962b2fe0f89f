/*
 * At startup, chooses between rebuilding the task queue and restoring the saved one, based on the
 * stored "download_task_queue_opt_open" flag. Both paths run after a 10000 ms delay.
 */
package app.download2;

import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicBoolean;

import app.download.ThreadPoolManager;
import data.SharedPrefsProvider;
import ad.download.util.ReportUtils;

public final class LoadQueueOptTask implements Runnable {
    public final ModelWrapper source;

    public LoadQueueOptTask(ModelWrapper source) {
        this.source = source;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SharedPreferences preferences = SharedPrefsProvider.getSharedPreferences("sp_opt_download_task_queue");
        if (preferences != null) {
            AtomicBoolean started = DownloadTaskQueue.started;
            // Any stored value other than 1, including the default 0 when the key is absent, reads
            // as off.
            started.set(preferences.getInt("download_task_queue_opt_open", 0) == 1);
            ReportUtils.logEvent(DownloadTaskQueue.TAG, "getDownloadTaskQueueOptOpenFromSP", "-------------real get Download Task Queue open-----------" + started.get());
            // When the flag is off, it is set to true and persisted by SaveQueueOptTask. The next
            // start then takes the restore branch, while this start rebuilds the queue from engine
            // state.
            if (!started.get()) {
                started.set(true);
                ThreadPoolManager threadPoolManager = ThreadPoolManager.InstanceHolder.INSTANCE;
                threadPoolManager.scheduleDelayed(new InitTaskQueueTask(source), 10000L);
                threadPoolManager.executeIo(new SaveQueueOptTask());
            } else if (started.get()) {
                ThreadPoolManager.InstanceHolder.INSTANCE.scheduleDelayed(new RestoreTaskQueueTask(source), 10000L);
            }
        }
    }
}
