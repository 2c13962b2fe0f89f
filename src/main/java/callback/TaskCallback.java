/*
 * Delivers a single DownloadTask result to the caller.
 */
package callback;

import model.DownloadTask;

public interface TaskCallback {
    void onResult(DownloadTask downloadTask);
}
