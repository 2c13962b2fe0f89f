/*
 * Restores the downloading list and waiting deque from download ids saved as JSON string arrays in
 * "sp_opt_download_task_queue". Each id is looked up in the model cache. LoadQueueOptTask
 * schedules this when the stored opt flag is on.
 */
package app.download2;

import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONArray;

import storage.DownloadDatabaseHolder;
import data.SharedPrefsProvider;
import ad.download.util.ReportUtils;

public final class RestoreTaskQueueTask implements Runnable {
    public final ModelWrapper manager;

    public RestoreTaskQueueTask(ModelWrapper modelWrapper) {
        this.manager = modelWrapper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SharedPreferences preferences = SharedPrefsProvider.getSharedPreferences("sp_opt_download_task_queue");
        if (preferences != null) {
            try {
                // A missing key yields "", which the JSONArray constructor rejects. The catch
                // below then leaves both lists unrestored.
                JSONArray downloadingArray = new JSONArray(preferences.getString("downloading_task_list", ""));
                for (int i = 0; i < downloadingArray.length(); i++) {
                    String string = downloadingArray.getString(i);
                    // Empty entries are skipped. An entry like "42" becomes id 42L, while a
                    // non-numeric entry throws and aborts the remaining entries, keeping those
                    // already added.
                    if (!TextUtils.isEmpty(string)) {
                        DownloadTaskQueue.downloadingTasks.add(DownloadDatabaseHolder.DownloadModelCache.INSTANCE.getDownloadTask(Long.parseLong(string)));
                    }
                }
                ReportUtils.logEvent(DownloadTaskQueue.TAG, "realInitDownloadTaskQueue", "downloading queue is: " + DownloadTaskQueue.describeDownloadingList());
                JSONArray waitingArray = new JSONArray(preferences.getString("waiting_task_list", ""));
                for (int i = 0; i < waitingArray.length(); i++) {
                    String string = waitingArray.getString(i);
                    if (!TextUtils.isEmpty(string)) {
                        // Entries are appended at the tail, so the saved order is kept.
                        DownloadTaskQueue.waitingTasks.add(DownloadDatabaseHolder.DownloadModelCache.INSTANCE.getDownloadTask(Long.parseLong(string)));
                    }
                }
                ReportUtils.logEvent(DownloadTaskQueue.TAG, "realInitDownloadTaskQueue", "waiting queue is: " + DownloadTaskQueue.describeWaitingList());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
