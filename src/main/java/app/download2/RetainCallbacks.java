package app.download2;

import android.content.Context;

import org.json.JSONObject;

import api.DownloadInfo;
import api.DownloadStatusListener;

/**
 * Callbacks for creating and finding ClientDownloadHandler objects. findTask takes a long id, while hasTask
 * and the create methods take an int.
 */
public interface RetainCallbacks {
    boolean hasTask(int taskId);

    ClientDownloadHandler createTask(int taskId, DownloadInfo downloadInfo);

    ClientDownloadHandler createTaskFromInfo(int taskId, DownloadStatusListener listener);

    ClientDownloadHandler createTaskForContext(Context context);

    void updateConfig(JSONObject config);

    boolean isEnabled();

    long getCheckInterval();

    long getLastTime();

    String getTag();

    ClientDownloadHandler findTask(long taskId);

    void reset();
}
