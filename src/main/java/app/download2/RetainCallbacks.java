package app.download2;

import android.content.Context;

import org.json.JSONObject;

import app.download.info.DownloadInfo;
import app.download.info.DownloadListener2;

/**
 * Callbacks for creating and finding RetainTask objects. findTask takes a long id, while hasTask
 * and the create methods take an int.
 */
public interface RetainCallbacks {
    boolean hasTask(int taskId);

    RetainTask createTask(int taskId, DownloadInfo downloadInfo);

    RetainTask createTaskFromInfo(int taskId, DownloadListener2 listener);

    RetainTask createTaskForContext(Context context);

    void updateConfig(JSONObject config);

    boolean isEnabled();

    long getCheckInterval();

    long getLastTime();

    String getTag();

    RetainTask findTask(long taskId);

    void reset();
}
