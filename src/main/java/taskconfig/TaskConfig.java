/*
 * Holds the engine record in a public field; setDownloadInfo and a direct write do the same.
 */
package taskconfig;

import com.ss.android.socialbase.paidownloader.k.c;

/**
 * A download's task configuration: the engine's record of it.
 */
public final class TaskConfig {
    public c downloadInfo;

    public void setDownloadInfo(c downloadInfo) {
        this.downloadInfo = downloadInfo;
    }
}
