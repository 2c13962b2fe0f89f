/*
 * Handles the callback that follows a download button click for the owner ClientDownloadHandler.
 * If the owner has no downloader, it fetches one from DownloadEngine. It then runs the owner's
 * pause compliance check and picks one of two branches. The first calls t() on the downloader and
 * sends an analytics event; it is taken only when a downloader exists, NetUtils reports Wi‑Fi and
 * s() returns true. The second starts the delayed unfinished-download reminder, records the click
 * time, may pass the task to the queue's pause handling, and continues the download through the
 * owner.
 */
package app.download2;

import ad.download.util.ReportUtils;
import app.download.stats.Analytics;
import callback.TaskCallback;
import app.net.NetUtils;
import model.DownloadTask;
import tracker.DownloadEngine;

public final class ButtonClickHandler implements TaskCallback {
    public final ClientDownloadHandler owner;
    public final int actionId;
    public final boolean keepWifi;
    public final DownloadTask model;
    public final int requestCode;

    public ButtonClickHandler(ClientDownloadHandler clientDownloadHandler, int actionId, boolean keepWifi, DownloadTask downloadTask, int requestCode) {
        this.owner = clientDownloadHandler;
        this.actionId = actionId;
        this.keepWifi = keepWifi;
        this.model = downloadTask;
        this.requestCode = requestCode;
    }

    @Override
    public final void onResult(DownloadTask downloadTask) {
        // Set on the callback's task before either branch;
        // RetainPushManager.restartUnFinishedRetain later passes a cached task's retainFlag as its
        // isResume argument.
        downloadTask.retainFlag = true;
        // Without a downloader the engine's record of the click is looked up.
        if (owner.downloader == null) {
            owner.downloader = DownloadEngine.getInstance(DownloadGlobals.getContext()).getDownloadInfo(actionId);
        }
        // Receives the downloader as found, which can still be null if the engine had no record
        // for actionId.
        owner.complianceChecker.checkPause(owner.downloader, keepWifi);
        if (owner.downloader != null && NetUtils.isWifi(DownloadGlobals.getContext()) && owner.downloader.s()) {
            owner.downloader.t();
            // 额外埋点已用户处于wifi重下的状态时继续点取消暂停的上报
            Analytics.sendEvent(model, "cancel_pause_reserve_wifi_cancel_on_wifi", null);
        } else {
            ReportUtils.logEvent("y", "performButtonClickWithNewDownloader", "---开始检测主观暂停行为，包名为: " + owner.model.getPackageName() + " ，当前时间为：" + System.currentTimeMillis());
            // Passes true as isResume; the reminder does nothing unless the task's config sets
            // unfinished_retain_with_push.
            RetainPushManager.SingletonHolder.INSTANCE.delayNotifyResume(owner.model, owner.downloader, true);
            downloadTask.lastClickTime = System.currentTimeMillis();
            // The reserve type is recomputed only when reserve is enabled, the task wants Wi‑Fi
            // reserve and its type is not 1; the queue pause then follows only if the new type is
            // non-zero.
            if (AppInfoHelper.isReserveEnabled(model) && model.reserveWifi && model.reserveType != 1) {
                model.reserveType = AppInfoHelper.getReserveType(owner.model);
                if (AppInfoHelper.isReserveEnabled(model) && model.reserveType != 0) {
                    DownloadTaskQueue.getInstance().handleDownloadPause(model);
                }
            }
            // Reached on every path that skips the t() branch, after the reserve handling above.
            owner.continueDownload(actionId, requestCode);
        }
    }
}
