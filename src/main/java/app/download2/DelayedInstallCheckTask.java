/*
 * Runs after the delay scheduled by RetainPushManager.delayNotifyInstallPerRecord and decides
 * whether to show the install reminder. It first clears the task's installChecking flag, so a
 * later request can schedule again. If l0() on the download info returns -3 and the booking model
 * is not installed, it stamps the task with today, stores it and shows the push, at most once a
 * day. Otherwise it drops the task's saved uninstalled start time, so a cold start does not resume
 * this check.
 */
package app.download2;

import android.text.TextUtils;

import ad.download.util.DownloadAdUtils;
import ad.download.util.ReportUtils;
import api.DownloadInfo;
import storage.DownloadDatabaseHolder;
import cc.BookingDownloadTask;
import model.DownloadTask;

/**
 * 延时检测下载完成后是否仍未安装，未安装则每个下载model每天只记录一次
 */
public final class DelayedInstallCheckTask implements Runnable {
    public final RetainPushManager manager;
    public final DownloadTask model;
    public final com.ss.android.socialbase.paidownloader.k.c downloadInfo;
    public final DownloadInfo nativeModel;
    /**
     * The day stamp (today's start) passed in by delayNotifyInstallPerRecord; it is written into
     * uninstalledDay.
     */
    public final long today;

    public DelayedInstallCheckTask(RetainPushManager retainPushManager, DownloadTask downloadTask, com.ss.android.socialbase.paidownloader.k.c downloadInfo, BookingDownloadTask nativeModel, long today) {
        this.manager = retainPushManager;
        this.model = downloadTask;
        this.downloadInfo = downloadInfo;
        this.nativeModel = nativeModel;
        this.today = today;
    }

    @Override
    public final void run() {
        // Cleared first on every path, because delayNotifyInstallPerRecord schedules nothing while
        // this flag is true.
        model.installChecking = false;
        if (downloadInfo != null && nativeModel != null && downloadInfo.l0() == -3
                && !DownloadAdUtils.isInstalledForModel(nativeModel)) {
            //若当前记录实际安装状态下还是没有安装，则执行正常流程
            // Avoids rewriting the store when this day is already recorded.
            if (model.uninstalledDay != today) {
                // 更新数据库标志位，每个下载model每天仅push一次
                model.uninstalledDay = today;
                // A missing icon is only logged; the push is still shown.
                if (TextUtils.isEmpty(nativeModel.getAppIcon())) {
                    ReportUtils.logEvent("u0", "delayNotifyInstallDownloadPerRecord",
                            "---model内传入的appIcon为空---");
                }
                // The stored uninstalledDay also blocks delayNotifyResumePerRecord for the rest of
                // this day, since each per-record check tests both day stamps.
                DownloadDatabaseHolder.DownloadModelCache.INSTANCE.update(model);
                manager.showRetainPush(nativeModel, true);
            }
        } else {
            // Covers a missing info or model, any l0() value other than -3, and an app that is
            // already installed.
            manager.removeUnInstalledTimestamp(model);
        }
    }
}
