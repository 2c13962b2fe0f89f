/*
 * Runs once, after a delay, to decide whether to show the retain push for one download. It acts
 * only when the downloader's l0() still returns -2 and the manager has no pending download. In
 * that case it records the downloader as the manager's pending download, and also as the pending
 * retain when isResume is set. It then logs and calls showRetainPush with false.
 */
package app.download2;

import ad.download.util.ReportUtils;
import api.DownloadInfo;
import com.ss.android.socialbase.paidownloader.k.c;

/**
 * After the delay, a download still paused (-2) is the one the "unfinished" push is for.
 */
public final class ResumeNotifyTask implements Runnable {
    private final RetainPushManager manager;
    private final c downloader;
    private final DownloadInfo info;
    private final boolean isResume;

    public ResumeNotifyTask(RetainPushManager manager, c downloader, DownloadInfo info, boolean isResume) {
        this.manager = manager;
        this.downloader = downloader;
        this.info = info;
        this.isResume = isResume;
    }

    @Override
    public void run() {
        // The null check makes the push one-shot: once a pending download is recorded, later runs
        // return here for as long as that field stays set.
        if (downloader.l0() != -2 || manager.pendingDownloadInfo != null) {
            return;
        }
        manager.pendingDownloadInfo = downloader;
        if (isResume) {
            manager.pendingRetainInfo = downloader;
        }
        ReportUtils.logEvent("u0", "realDelayNotifyResumeDownload", "---未下载完成: " + info.getPackageName());
        manager.showRetainPush(info, false);
    }
}
