/*
 * Rebuilds the shared downloading list and waiting deque from the download engine's own state. It
 * scans every cached task, keeps eligible ones that have a positive download id, and sorts them
 * into buckets by engine status. Each bucket is then sorted. Running tasks fill the downloading
 * list up to the concurrency limit, while the overflow, pending and paused or failed tasks go into
 * the waiting deque. The result is saved at the end. LoadQueueOptTask schedules this when the
 * stored opt flag is off.
 */
package app.download2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.CopyOnWriteArrayList;

import service.ConfigService;
import constants.ConcurrencyDefaults;
import storage.DownloadDatabaseHolder;
import model.DownloadTask;
import tracker.DownloadEngine;
import ad.download.util.ReportUtils;

public final class InitTaskQueueTask implements Runnable {
    public final ModelWrapper manager;

    public InitTaskQueueTask(ModelWrapper modelWrapper) {
        this.manager = modelWrapper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DownloadTaskQueue downloadTaskQueue = this.manager.queue;
        CopyOnWriteArrayList<DownloadTask> downloadingTasks = DownloadTaskQueue.downloadingTasks;
        ConfigService configService = ServiceLocator.get(ConfigService.class);
        // A missing config service or a missing key both give 0, and 0 is replaced by the default.
        // A negative configured value is kept, and then no running task is admitted, because
        // size() is never below it.
        int maxSize = configService != null ? configService.getConfig().optInt("max_concurrency_thread_count", 0) : 0;
        if (maxSize == 0) {
            maxSize = ConcurrencyDefaults.DEFAULT_MAX_CONCURRENCY;
        }
        ArrayList<DownloadTask> downloadingList = new ArrayList<>();
        ArrayList<DownloadTask> waitingList = new ArrayList<>();
        ArrayList<DownloadTask> pendingList = new ArrayList<>();
        Iterator<DownloadTask> iterator = DownloadDatabaseHolder.DownloadModelCache.INSTANCE.taskMap.values().iterator();
        while (iterator.hasNext()) {
            DownloadTask downloadTask = iterator.next();
            // Null tasks, ineligible models and ids of 0 or less are skipped before the engine
            // lookup.
            if (downloadTask != null && DownloadChecker.isEligible(downloadTask.model) && downloadTask.downloadId > 0L) {
                com.ss.android.socialbase.paidownloader.k.c info = DownloadEngine.getInstance(DownloadGlobals.getContext()).getDownloadInfo(downloadTask.downloadId);
                // By the engine's status: running, pending, or paused / failed (finished ones leave the queue).
                int status = info == null ? 0 : info.m0();
                if (status == DownloadEngine.STATUS_DOWNLOADING) {
                    downloadingList.add(downloadTask);
                } else if (status == DownloadEngine.STATUS_PENDING) {
                    pendingList.add(downloadTask);
                } else if (status == DownloadEngine.STATUS_PAUSED || status == DownloadEngine.STATUS_FAILED) {
                    waitingList.add(downloadTask);
                }
            }
        }
        // Sorting fixes the order in which each bucket is admitted. The mode argument (1 or 4)
        // selects the ordering inside ModelComparator.
        Collections.sort(downloadingList, new ModelComparator(downloadTaskQueue, 1));
        Collections.sort(pendingList, new ModelComparator(downloadTaskQueue, 1));
        Collections.sort(waitingList, new ModelComparator(downloadTaskQueue, 4));
        ConcurrentLinkedDeque<DownloadTask> waitingTasks = DownloadTaskQueue.waitingTasks;
        for (DownloadTask downloadTask : downloadingList) {
            if (downloadTask != null) {
                // The size check counts any entries already in the shared list. With a limit of 3
                // and five running tasks, the first three in sorted order are kept. The fourth and
                // then the fifth are each put at the head of the deque, so the deque starts with
                // the fifth, then the fourth.
                if (downloadingTasks.size() < maxSize) {
                    downloadingTasks.add(downloadTask);
                } else {
                    // Each overflow task is reported and then paused in the engine, so that only
                    // tasks admitted to the list keep downloading.
                    waitingTasks.addFirst(downloadTask);
                    ReportUtils.logEvent(DownloadTaskQueue.TAG, "doTaskQueueInit", "in init stage and do call back package is:" + downloadTask.model.packageName);
                    DownloadTaskQueue.reportTaskInfo(downloadTask);
                    DownloadUrlRegistry.parseDownloadObj(11, downloadTask.model.extraJson);
                    DownloadTaskQueue.pauseInEngine(downloadTask);
                }
            }
        }
        // Pending tasks are appended before paused or failed ones. The final waiting order is
        // therefore the overflow tasks (reversed), then pending, then waiting.
        for (DownloadTask downloadTask : pendingList) {
            if (downloadTask != null) {
                waitingTasks.addLast(downloadTask);
            }
        }
        ReportUtils.logEvent(DownloadTaskQueue.TAG, "doTaskQueueInit", "recover from close to open downloading list is: " + DownloadTaskQueue.describeDownloadingList());
        for (DownloadTask downloadTask : waitingList) {
            if (downloadTask != null) {
                waitingTasks.addLast(downloadTask);
            }
        }
        ReportUtils.logEvent(DownloadTaskQueue.TAG, "doTaskQueueInit", "recover from close to open waiting list is: " + DownloadTaskQueue.describeWaitingList());
        // The rebuilt lists are persisted so that the restore path can reload them later.
        DownloadTaskQueue.saveQueueState();
    }

}
