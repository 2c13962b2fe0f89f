/*
 * Orders download tasks newest first by start timestamp (mode 1) or update timestamp (mode 4); in
 * any other mode every pair compares equal.
 */
package app.download2;

import java.util.Comparator;

import model.DownloadTask;

public final class ModelComparator implements Comparator {
    public final int mode;
    public final DownloadTaskQueue owner;

    public ModelComparator(DownloadTaskQueue queue, int mode) {
        owner = queue;
        this.mode = mode;
    }

    public final int compare(Object first, Object second) {
        DownloadTask left = (DownloadTask) first;
        DownloadTask right = (DownloadTask) second;
        
        long diff = 0L;
        int result = 0;
        
        if (mode == 1) {
            diff = left.model.startTimestamp - right.model.startTimestamp;
        } else if (mode == 4) {
            diff = left.model.updateTimestamp - right.model.updateTimestamp;
        }
        
        // 按时间戳从大到小排序
        if (diff >= 0L) {
            // Example: starts of 500 and 300 give diff 200, so the result is -1 and the left task
            // sorts first.
            if (diff > 0L) {
                result = -1;
            }
        } else {
            result = 1;
        }
        
        return result;
    }
}
