/*
 * Declares two engine callbacks, each handed the engine's TaskConfig record.
 */
package api;

import taskconfig.TaskConfig;

/** Told of a download's progress (onUpdated) and of each change of its status; the config holds the engine's record. */
public interface DownloadStatusCallback {
    void onUpdated(TaskConfig config);

    void onStateChanged(TaskConfig config);
}
