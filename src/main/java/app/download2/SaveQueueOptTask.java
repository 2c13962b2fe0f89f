/*
 * Stores the current started flag as 1 or 0 under "download_task_queue_opt_open", which
 * LoadQueueOptTask reads back on the next start.
 */
package app.download2;

import android.content.SharedPreferences;

import data.SharedPrefsProvider;

public final class SaveQueueOptTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        SharedPreferences preferences = SharedPrefsProvider.getSharedPreferences("sp_opt_download_task_queue");
        if (preferences != null) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putInt("download_task_queue_opt_open", DownloadTaskQueue.started.get() ? 1 : 0);
            edit.apply();
        }
    }
}
