/*
 * Caps how many downloads run at once by splitting tasks between a downloading list and a waiting
 * deque, and reacts to start, pause, continue, failure and finish events. Each handler moves tasks
 * between the two collections and asks the download engine to pause the tasks it displaces or
 * resume the tasks it promotes. Handlers that change the queue then save both lists' task ids to
 * SharedPreferences, and most send analytics events through sendQueueEvent before and after the
 * change. All queue state is static and shared across threads, with two counters for manually
 * paused and failed waiting entries that the handlers adjust themselves. QueueEnableChecker polls
 * remote config and, once the queue is enabled, schedules loading of the saved queue on the IO
 * pool.
 */
package app.download2;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.Iterator;
import java.util.Stack;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.LockHolder;
import app.download.ThreadPoolManager;
import app.download.stats.Analytics;
import ad.download.util.ConfigProvider;
import constants.ConcurrencyDefaults;

import data.SharedPrefsProvider;
import app.net.NetUtils;
import service.ConfigService;
import debug.ComplianceDebugLogger;
import model.DownloadTask;
import ad.download.util.ReportUtils;
import tracker.DownloadEngine;

/**
 * Every collection and counter is static, so all callers share one queue whether or not they go
 * through getInstance; the instance is needed only by the inner QueueEnableChecker.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public final class DownloadTaskQueue {
    public static final String TAG = DownloadTaskQueue.class.getSimpleName();
    /**
     * Running tasks in arrival order: handlers append at the end and displace from index 0, so the
     * oldest running task is the one pushed back when the cap is hit.
     */
    public static final CopyOnWriteArrayList<DownloadTask> downloadingTasks = new CopyOnWriteArrayList<>();
    /**
     * Tasks held back by the cap or by the user. The head is the next candidate for promotion;
     * tasks displaced by a start or continue go to the head, manually paused ones to the tail, and
     * failed ones wherever addFailedInWaitingList puts them.
     */
    public static final ConcurrentLinkedDeque<DownloadTask> waitingTasks = new ConcurrentLinkedDeque<>();
    /**
     * Raised when a task is paused by hand and lowered when a continued task leaves the waiting
     * deque; it is kept apart from the deque, not recomputed from each task's manualState.
     */
    public static final AtomicInteger manualPausedCount = new AtomicInteger(0);
    /**
     * Raised in addFailedInWaitingList and lowered by handlers when failedCount plus
     * manualPausedCount matches the waiting size they compare against.
     */
    public static final AtomicInteger failedCount = new AtomicInteger(0);
    public static final AtomicBoolean started = new AtomicBoolean(false);
    public static volatile DownloadTaskQueue instance;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check under the LockHolder class lock stops two threads that both
     * saw null from each creating one.
     */
    public static DownloadTaskQueue getInstance() {
        if (instance == null) {
            synchronized (LockHolder.class) {
                if (instance == null) {
                    instance = new DownloadTaskQueue();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the JSON id arrays on the calling thread so the saved snapshot matches the lists at
     * call time; only the SharedPreferences write runs on the IO pool, so later queue changes
     * cannot leak into it. Null entries are skipped. Example: running ids 7 and 9 with one waiting
     * id 12 save as "[7,9]" and "[12]".
     */
    public static void saveQueueState() {
        JSONArray downloadingArray = new JSONArray();
        for (DownloadTask task : downloadingTasks) {
            if (task != null) {
                downloadingArray.put(task.model.id);
            }
        }
        String downloadingJson = downloadingArray.toString();
        JSONArray waitingArray = new JSONArray();
        for (DownloadTask task : waitingTasks) {
            if (task != null) {
                waitingArray.put(task.model.id);
            }
        }
        String waitingJson = waitingArray.toString();
        ThreadPoolManager.InstanceHolder.INSTANCE.executeIo(new Runnable() {
            @Override
            public final void run() {
                SharedPreferences sp = SharedPrefsProvider.getSharedPreferences("sp_opt_download_task_queue");
                // When the preferences are unavailable the snapshot is dropped without error.
                if (sp != null) {
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("downloading_task_list", downloadingJson);
                    editor.putString("waiting_task_list", waitingJson);
                    // apply writes asynchronously, so the state may not be on disk yet when run
                    // returns.
                    editor.apply();
                }
            }
        });
    }

    /**
     * Fills ext in place (or a new object when null) with queue sizes, both counters and both list
     * descriptions, then sends it for the task. putOpt skips null values, so an empty list, for
     * which the describe methods return null, leaves its queue key out. Any exception, including
     * one from a null task, goes to the debug logger instead of being thrown.
     */
    public static void sendQueueEvent(int scene, DownloadTask task, String event, @Nullable JSONObject ext) {
        try {
            JSONObject extra = ext;
            if (extra == null) {
                extra = new JSONObject();
            }
            extra.putOpt("downloading_num", downloadingTasks.size());
            extra.putOpt("waiting_num", waitingTasks.size());
            extra.putOpt("failed_num", failedCount.get());
            extra.putOpt("manual_paused_num", manualPausedCount.get());
            extra.putOpt("downloading_queue", describeDownloadingList());
            extra.putOpt("waiting_queue", describeWaitingList());
            // Each handler passes its own scene code: 101 start, 102 pause, 103 continue, 106
            // failure.
            extra.putOpt("download_task_replaced_scene", scene);
            extra.putOpt("current_handle_task", task.model.packageName);
            Analytics.sendEvent(task, event, extra);
        } catch (Exception e) {
            ComplianceDebugLogger.Holder.INSTANCE.report(e, ("send user event error in DownloadTaskQueue and scene is " + scene), true, true);
        }
    }

    /**
     * Admits a newly started task. The cap comes from the task's max_concurrency_thread_count
     * config, with 0 replaced by ConcurrencyDefaults.DEFAULT_MAX_CONCURRENCY. When the list is
     * full, its oldest task moves to the waiting head and is paused in the engine before the new
     * task is appended, so one start displaces at most one task.
     */
    public static void handleDownloadStart(DownloadTask task) {
        DownloadTask paused = null;
        ReportUtils.logEvent(TAG, "handleDownloadStart", "handleClickStart");
        ConfigProvider cfg = ConfigProvider.forTask(task);
        int maxSize = cfg.getInt("max_concurrency_thread_count", 0);
        if (maxSize == 0) {
            maxSize = ConcurrencyDefaults.DEFAULT_MAX_CONCURRENCY;
        }
        sendQueueEvent(101, task, "bdal_download_task_before_replace", null);
        ReportUtils.logEvent(TAG, "handleDownloadStart", "current max concurrent size is: " + maxSize);
        // A negative cap fails the maxSize > 0 test, so nothing is displaced. Example: cap 3 with
        // 3 running evicts index 0 and is back at 3 after the add; cap -1 with 3 running ends with
        // 4.
        if (downloadingTasks.size() >= maxSize && maxSize > 0) {
            paused = downloadingTasks.remove(0);
            // remove(0) gives null only when the stored element is itself null; that path sends a
            // 502 failure event and returns without adding the new task.
            if (paused != null) {
                DownloadTaskQueue.reportTaskInfo(paused);
                ReportUtils.logEvent(TAG, "handleDownloadStart", "do call back package is :" + paused.model.packageName);
                DownloadUrlRegistry.parseDownloadObj(11, paused.model.extraJson);
                // addFirst makes the displaced task the first one promoted when a slot frees up.
                waitingTasks.addFirst(paused);
                pauseInEngine(paused);
            } else {
                try {
                    JSONObject ad = new JSONObject();
                    ad.putOpt("download_task_fail_code", 502);
                    ad.putOpt("download_task_fail_info", "get removed task model from downloading list error");
                    sendQueueEvent(101, task, "bdal_download_task_handle_failed", ad);
                    ReportUtils.logEvent(TAG, "handleDownloadStart", "handle click pause downloading list is: " + describeDownloadingList());
                    ReportUtils.logEvent(TAG, "handleDownloadStart", "handle click pause waiting list is: " + describeWaitingList());
                    ReportUtils.logEvent(TAG, "handleDownloadStart", "handle click pause manual paused task size is: " + manualPausedCount.get());
                    ReportUtils.logEvent(TAG, "handleDownloadStart", "handle click pause failed task size is: " + failedCount.get());
                    return;
                } catch (Exception e) {
                    ComplianceDebugLogger.Holder.INSTANCE.report(e, "send task queue click pause fail event error", true, true);
                }
            }
        }
        downloadingTasks.add(task);
        saveQueueState();
        JSONObject data = new JSONObject();
        try {
            data.putOpt("added_downloading_task", task.model.packageName);
            if (paused != null) {
                data.putOpt("added_waiting_task", paused.model.packageName);
            } else {
                // putOpt with a null value adds nothing, so the after event omits
                // added_waiting_task when no task was displaced.
                data.putOpt("added_waiting_task", null);
            }
            ReportUtils.logEvent(TAG, "handleDownloadStart", "handle click start downloading list is: " + describeDownloadingList());
            ReportUtils.logEvent(TAG, "handleDownloadStart", "handle click start waiting list is: " + describeWaitingList());
            ReportUtils.logEvent(TAG, "handleDownloadStart", "handle click start manual paused task size is: " + manualPausedCount.get());
            ReportUtils.logEvent(TAG, "handleDownloadStart", "handle click start failed task size is: " + failedCount.get());
        } catch (Exception e) {
            ComplianceDebugLogger.Holder.INSTANCE.report(e, "send task queue click start event error", true, true);
        }
        sendQueueEvent(101, task, "bdal_download_task_after_replaced", data);
    }

    /**
     * 下载队列开关控开启
     */
    public final class QueueEnableChecker implements Runnable {
        /**
         * Polls the config service at most ten times, 5 seconds apart. Trace: i starts at 10 and
         * each failed try decrements it; at 0 the loop breaks before sleeping, so ten checks and
         * nine sleeps, about 45 seconds. A missing service or an enable_download_task_queue value
         * other than 1 (a missing key reads as 0) counts as a failed try; value 1 hands a
         * LoadQueueOptTask to the IO pool and stops polling.
         */
        @Override
        public final void run() {
            int i = 10;

            while (i > 0) {
                ConfigService config = ServiceLocator.get(ConfigService.class);
                if (config != null) {
                    JSONObject settings = config.getConfig();
                    if (1 == settings.optInt("enable_download_task_queue", 0)) {
                        // The class is inner, not static, so the enclosing DownloadTaskQueue
                        // instance is what gets wrapped.
                        DownloadTaskQueue queue = DownloadTaskQueue.this;
                        ModelWrapper wrapper = new ModelWrapper(queue);
                        ThreadPoolManager.InstanceHolder.INSTANCE.executeIo(new LoadQueueOptTask(wrapper));
                        return;
                    }
                }
                if (--i == 0) {
                    break;
                }
                SystemClock.sleep(5000L);
            }
        }
    }

    /**
     * Removes and returns the first waiting task with the given model id, or null if there is
     * none; the deque's iterator unlinks the entry in place.
     */
    public static DownloadTask removeFromWaiting(long id) {
        Iterator<DownloadTask> it = waitingTasks.iterator();
        while (it.hasNext()) {
            DownloadTask task = it.next();
            if (task != null && task.model.id == id) {
                it.remove();
                return task;
            }
        }
        return null;
    }

    /**
     * Moves a task the user paused from the running list to the waiting tail with manualState 1
     * and raises manualPausedCount. If the waiting head is not itself paused by hand, that head
     * takes the freed slot and is resumed in the engine. If the task was not running, only a 502
     * failure event is sent and nothing moves.
     */
    public static void handleDownloadPause(DownloadTask task) {
        String packageName;
        ReportUtils.logEvent(TAG, "handleDownloadPause", "handleClickPause");
        sendQueueEvent(102, task, "bdal_download_task_before_replace", null);
        DownloadTask paused = DownloadTaskQueue.findInDownloading(task.model.id, true);

        if (paused != null) {
            paused.manualState = 1;
            waitingTasks.addLast(paused);
            int i = manualPausedCount.incrementAndGet();
            ReportUtils.logEvent(TAG, "handleDownloadPause", "add manual paused task and manualTaskSize: " + i);
            // If the deque was empty before the add, the head is the task just paused; its
            // manualState is 1, so nothing is promoted.
            @Nullable DownloadTask model = waitingTasks.peekFirst();

            if (model != null) {
                // Compares against the waiting size plus one. Example: failedCount 1,
                // manualPausedCount 1 after the increment and one waiting entry give 2 == 2, so
                // failedCount drops to 0. The test runs even when the head then turns out to be
                // paused by hand and stays.
                if (failedCount.get() > 0 && failedCount.get() + manualPausedCount.get() == waitingTasks.size() + 1) {
                    i = failedCount.decrementAndGet();
                    ReportUtils.logEvent(TAG, "handleDownloadPause", "remove failed task and failedTaskSize: " + i);
                }

                // A head paused by hand blocks promotion, so the slot stays empty until a continue
                // or a new start fills it.
                if (model.manualState != 1) {
                    waitingTasks.removeFirst();
                    downloadingTasks.add(model);
                    reportTaskInfo(model);
                    ReportUtils.logEvent(TAG, "handleDownloadPause", "do call back package is:" + model.model.packageName);
                    DownloadUrlRegistry.parseDownloadObj(11, model.model.extraJson);
                    resumeInEngine(model);
                } else {
                    ReportUtils.logEvent(TAG, "handleDownloadPause", "the first task in waiting list is manual paused");
                }
            } else {
                ReportUtils.logEvent(TAG, "handleDownloadPause", "Get model from waiting list error");
            }

            saveQueueState();
            JSONObject extra = new JSONObject();

            try {
                extra.putOpt("added_waiting_task", task.model.packageName);
                if (model != null) {
                    if (model.manualState != 1) {
                        packageName = model.model.packageName;
                    } else {
                        packageName = null;
                    }
                    extra.putOpt("added_downloading_task", packageName);
                } else {
                    // With a null head, added_downloading_task is recorded as 0 rather than
                    // omitted.
                    extra.putOpt("added_downloading_task", 0);
                }
            } catch (Exception e) {
                ComplianceDebugLogger.Holder.INSTANCE.report(e, "send task queue click pause event error", true, true);
            }

            ReportUtils.logEvent(TAG, "handleDownloadPause", "-----------handle click pause downloading list is: " + describeDownloadingList());
            ReportUtils.logEvent(TAG, "handleDownloadPause", "-----------handle click pause waiting list is: " + describeWaitingList());
            ReportUtils.logEvent(TAG, "handleDownloadPause", "-----------handle click pause manual paused task size is: " + manualPausedCount.get());
            ReportUtils.logEvent(TAG, "handleDownloadPause", "-----------handle click pause failed task size is: " + failedCount.get());
            sendQueueEvent(102, task, "bdal_download_task_after_replaced", extra);
        } else {
            ReportUtils.logEvent(TAG, "handleDownloadPause", "get removed task model from downloading list error");

            try {
                JSONObject ad = new JSONObject();
                ad.putOpt("download_task_fail_code", 502);
                ad.putOpt("download_task_fail_info", "get removed task model from downloading list error");
                sendQueueEvent(102, task, "bdal_download_task_handle_failed", ad);
                ReportUtils.logEvent(TAG, "handleDownloadPause", "-----------handle click pause downloading list is: " + describeDownloadingList());
                ReportUtils.logEvent(TAG, "handleDownloadPause", "-----------handle click pause waiting list is: " + describeWaitingList());
                ReportUtils.logEvent(TAG, "handleDownloadPause", "-----------handle click pause manual paused task size is: " + manualPausedCount.get());
                ReportUtils.logEvent(TAG, "handleDownloadPause", "-----------handle click pause failed task size is: " + failedCount.get());
            } catch (Exception e3) {
                ComplianceDebugLogger.Holder.INSTANCE.report(e3, "send task queue click pause fail event error", true, true);
            }

        }
    }

    /**
     * Linear scan for the first task with the given model id; with remove true the match is also
     * taken out of the list, otherwise it stays in place.
     */
    public static DownloadTask findInDownloading(long id, boolean remove) {
        CopyOnWriteArrayList<DownloadTask> list = downloadingTasks;
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                DownloadTask task = list.get(i);
                if (task != null && task.model.id == id) {
                    return remove ? list.remove(i) : list.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Restarts a task the user continues. A task already running returns after only the before
     * event. Otherwise the task leaves the waiting deque with manualState reset to 0; below the
     * cap it simply joins the running list, and at the cap the oldest running task is displaced to
     * the waiting head and paused in the engine to make room.
     */
    public static void handleDownloadContinue(DownloadTask task) {
        ReportUtils.logEvent(TAG, "handleDownloadContinue", "handleClickContinue");
        sendQueueEvent(103, task, "bdal_download_task_before_replace", null);
        if (findInDownloading(task.model.id, false) != null) {
            return;
        }

        // Same cap lookup as handleDownloadStart, with 0 meaning the default.
        int maxSize = ConfigProvider.forTask(task).getInt("max_concurrency_thread_count", 0);
        if (maxSize == 0) {
            maxSize = ConcurrencyDefaults.DEFAULT_MAX_CONCURRENCY;
        }
        ReportUtils.logEvent(TAG, "handleDownloadContinue", "current max concurrent size is: " + maxSize);
        // A task not found in the waiting deque yields a 501 failure event and no change.
        DownloadTask paused = removeFromWaiting(task.model.id);
        if (paused == null) {
            ReportUtils.logEvent(TAG, "handleDownloadContinue", "get removed task model from waiting list error");

            try {
                JSONObject extra = new JSONObject();
                extra.putOpt("download_task_fail_code", 501);
                extra.putOpt("download_task_fail_info", "get removed task model from waiting list error");
                sendQueueEvent(103, task, "bdal_download_task_handle_failed", extra);
                return;
            } catch (Exception e) {
                ComplianceDebugLogger.Holder.INSTANCE.report(e, "send task queue click continue fail event error", true, true);
                return;
            }
        } else {
            paused.manualState = 0;
            // There is no maxSize > 0 guard here, so a negative cap always takes the displacing
            // branch below.
            if (downloadingTasks.size() < maxSize) {
                // removeFromWaiting already took the task out, so size + 1 is the deque size
                // before removal. Example: failedCount 1, manualPausedCount 2 and two entries left
                // give 3 == 3, so failedCount drops; otherwise manualPausedCount drops.
                if (failedCount.get() > 0 && failedCount.get() + manualPausedCount.get() == waitingTasks.size() + 1) {
                    int i = failedCount.decrementAndGet();
                    ReportUtils.logEvent(TAG, "handleDownloadContinue", "remove failed task and failedTaskSize: " + i);
                } else {
                    int i = manualPausedCount.decrementAndGet();
                    ReportUtils.logEvent(TAG, "handleDownloadContinue", "remove manual paused task and manualTaskSize: " + i);
                }

                downloadingTasks.add(paused);
                saveQueueState();
                JSONObject data = new JSONObject();
                try {
                    data.putOpt("added_waiting_task", null);
                    data.putOpt("added_downloading_task", task.model.packageName);
                    ReportUtils.logEvent(TAG, "handleDownloadContinue", "-----------handle click continue downloading list is: " + describeDownloadingList());
                    ReportUtils.logEvent(TAG, "handleDownloadContinue", "-----------handle click continue waiting list is: " + describeWaitingList());
                    ReportUtils.logEvent(TAG, "handleDownloadContinue", "-----------handle click continue manual paused task size is: " + manualPausedCount.get());
                    ReportUtils.logEvent(TAG, "handleDownloadContinue", "-----------handle click continue failed task size is: " + failedCount.get());
                } catch (Exception e) {
                    ComplianceDebugLogger.Holder.INSTANCE.report(e, "send task queue click continue event error", true, true);
                }
                sendQueueEvent(103, task, "bdal_download_task_after_replaced", data);
            } else {
                DownloadTask removed = downloadingTasks.remove(0);
                reportTaskInfo(removed);
                ReportUtils.logEvent(TAG, "handleDownloadContinue", "do call back package is:" + removed.model.packageName);
                DownloadUrlRegistry.parseDownloadObj(11, removed.model.extraJson);
                // The oldest download waits at the head; the continued one takes its place.
                waitingTasks.addFirst(removed);
                pauseInEngine(removed);
                // The continued task leaves the waiting list, so it gives up its count as below the limit.
                if (failedCount.get() > 0 && failedCount.get() + manualPausedCount.get() == waitingTasks.size()) {
                    // The displaced task refilled the deque with addFirst, so its current size
                    // already equals the size before the continued task left, and no +1 is added
                    // as in the branch above.
                    failedCount.decrementAndGet();
                } else {
                    manualPausedCount.decrementAndGet();
                }
                // Appended after the displacement, so the running list stays at the cap; this
                // branch saves state but sends no after event.
                downloadingTasks.add(paused);
                saveQueueState();
            }
        }
    }

    public static void reportTaskInfo(DownloadTask task) {
        JSONObject extraOne;
        try {
            extraOne = new JSONObject();
            extraOne.putOpt("download_url", task.model.downloadUrl);
            extraOne.putOpt("package_name", task.model.packageName);
            String gameId = null;
            JSONObject ext = task.model.extraJson;
            if (ext != null) {
                try {
                    gameId = ext.optJSONObject("dygame_info").optString("game_id");
                } catch (Exception e) {
                    ComplianceDebugLogger.Holder.INSTANCE.report(e, "get game id error", true, true);
                }
            }
            extraOne.putOpt("game_id", gameId);
            extraOne.putOpt("nativeDownloadModel", task.toJson());
        } catch (Exception e2) {
            e2.printStackTrace();
            return;
        }
    }

    /**
     * Renders running tasks as "package---gameName" joined by commas, for logs and event payloads.
     * Example: two tasks give "pkg.a---Chess,pkg.b---null", since a missing extraJson appends the
     * text null while a missing game_name key appends an empty string. An empty list returns null.
     */
    public static String describeDownloadingList() {
        StringBuilder result = new StringBuilder();
        CopyOnWriteArrayList<DownloadTask> list = downloadingTasks;
        if (!list.isEmpty()) {
            for (DownloadTask task : list) {
                if (task != null) {
                    result.append(task.model.packageName);
                    result.append("---");
                    String gameName = null;
                    JSONObject ext = task.model.extraJson;
                    if (ext != null) {
                        try {
                            gameName = ext.optString("game_name");
                        } catch (Exception e) {
                            ComplianceDebugLogger.Holder.INSTANCE.report(e, "get game name error", true, true);
                        }
                    }
                    result.append(gameName);
                    result.append(",");
                }
            }
            // If every entry was null nothing was appended, so null is returned instead of
            // trimming an empty string.
            if (result.length() > 0) {
                return result.substring(0, result.length() - 1);
            }
        }
        return null;
    }

    /**
     * Same format as describeDownloadingList, listing the waiting deque from head to tail.
     */
    public static String describeWaitingList() {
        StringBuilder result = new StringBuilder();
        ConcurrentLinkedDeque<DownloadTask> list = waitingTasks;
        if (!list.isEmpty()) {
            for (DownloadTask task : list) {
                if (task != null) {
                    result.append(task.model.packageName);
                    result.append("---");
                    String gameName = null;
                    JSONObject ext = task.model.extraJson;
                    if (ext != null) {
                        try {
                            gameName = ext.optString("game_name");
                        } catch (Exception e) {
                            ComplianceDebugLogger.Holder.INSTANCE.report(e, "get game name error", true, true);
                        }
                    }
                    result.append(gameName);
                    result.append(",");
                }
            }
            return result.substring(0, result.length() - 1);
        }

        return null;
    }

    /**
     * Handles a failed download. With no network every running task moves to the waiting tail, and
     * the engine is not asked to pause them. With network the failed task is sought first in the
     * running list, then in the waiting deque; if in neither, a 504 failure event is sent and
     * nothing changes.
     */
    public static void handleDownloadFailed(DownloadTask task) {
        ReportUtils.logEvent(TAG, "handleDownloadFailed", "handleDownloadFailed");
        DownloadTask failed = null;
        sendQueueEvent(106, task, "bdal_download_task_before_replace", null);
        boolean netState = NetUtils.isNetworkAvailable(DownloadGlobals.getContext());
        // where the failed task was found: 0 none, 1 downloading queue, 2 waiting queue
        int failedSource;
        if (!netState) {
            ReportUtils.logEvent(TAG, "handleDownloadFailed", "all network is failed");

            // Draining with get(0) and remove(0) keeps the moved tasks in their running order at
            // the waiting tail; null entries are dropped.
            while (downloadingTasks.size() > 0) {
                DownloadTask downloadTask = downloadingTasks.get(0);
                downloadingTasks.remove(0);
                if (downloadTask != null) {
                    waitingTasks.add(downloadTask);
                }
            }
            failedSource = 0;
        } else {
            failed = DownloadTaskQueue.findInDownloading(task.model.id, true);
            if (failed == null) {
                failed = removeFromWaiting(task.model.id);
                if (failed == null) {
                    ReportUtils.logEvent(TAG, "handleDownloadFailed", "get download failed task model error");
                    try {
                        JSONObject data = new JSONObject();
                        data.putOpt("download_task_fail_code", 504);
                        data.putOpt("download_task_fail_info", "get download failed task model error");
                        sendQueueEvent(106, task, "bdal_download_task_handle_failed", data);
                        return;
                    } catch (Exception e) {
                        ComplianceDebugLogger.Holder.INSTANCE.report(e, "send task queue download fail event error", true, true);
                        return;
                    }
                }
                // A failed waiting task paused by hand is not put back, so it leaves the queue;
                // any other is reinserted through addFailedInWaitingList.
                if (failed.manualState != 1) {
                    addFailedInWaitingList(failed);
                    saveQueueState();
                }
                failedSource = 2;
            } else if (waitingTasks.isEmpty()) {
                failedSource = 0;
            } else {
                DownloadTask moved = waitingTasks.peekFirst();
                // When the head was paused by hand, no task is promoted and the failed task,
                // already removed from the running list, is not re-added.
                if (moved != null && moved.manualState != 1) {
                    // Checked while the head is still in the deque, so the sum is compared with
                    // the current size without the +1 used in the pause handler.
                    if (failedCount.get() > 0 && manualPausedCount.get() + failedCount.get() == waitingTasks.size()) {
                        int i = failedCount.decrementAndGet();
                        ReportUtils.logEvent(TAG, "handleDownloadFailed", "remove failed task and failedTaskSize: " + i);
                    }

                    // The head is taken out before the failed task is inserted, because
                    // addFailedInWaitingList can place the failed task at the head, where
                    // removeFirst would otherwise pick it.
                    downloadingTasks.add(waitingTasks.removeFirst());
                    addFailedInWaitingList(failed);
                    reportTaskInfo(moved);
                    ReportUtils.logEvent(TAG, "handleDownloadFailed", "--------------do call back package is :" + moved.model.packageName);
                    DownloadUrlRegistry.parseDownloadObj(11, moved.model.extraJson);
                    resumeInEngine(moved);
                    saveQueueState();
                }
                failedSource = 1;
            }
        }
        JSONObject data = new JSONObject();
        try {
            if (failedSource == 1) {
                data.putOpt("failed_task_source", "downloading_queue");
            } else if (failedSource == 2) {
                data.putOpt("failed_task_source", "waiting_queue");
                // 1 when the failed waiting task had a nonzero manualState, the case in which it
                // was dropped rather than reinserted.
                data.putOpt("remove_manual_paused_task", failed.manualState != 0 ? 1 : 0);
            } else if (!netState) {
                data.putOpt("network_available", 0);
            }
            ReportUtils.logEvent(TAG, "handleDownloadFailed", "-----------handle download failed downloading list is: " + describeDownloadingList());
            ReportUtils.logEvent(TAG, "handleDownloadFailed", "-----------handle download failed waiting list is: " + describeWaitingList());
            ReportUtils.logEvent(TAG, "handleDownloadFailed", "-----------handle download failed manual paused task size is: " + manualPausedCount.get());
            ReportUtils.logEvent(TAG, "handleDownloadFailed", "-----------handle download failed failed task size is: " + failedCount.get());
        } catch (Exception e) {
            ComplianceDebugLogger.Holder.INSTANCE.report(e, "send task queue download failed event error", true, true);
        }
        sendQueueEvent(106, task, "bdal_download_task_after_replaced", data);
    }

    /** A finished download leaves the downloading list; the waiting head, unless paused by hand, starts. */
    public static void handleDownloadFinish(DownloadTask task) {
        // Only a task in the running list frees a slot; a finish for any other task returns
        // without saving state.
        if (findInDownloading(task.model.id, true) == null) {
            return;
        }
        DownloadTask head = waitingTasks.peekFirst();
        // Unlike the failure and pause handlers, promotion here changes neither counter.
        if (head != null && head.manualState != 1) {
            downloadingTasks.add(waitingTasks.removeFirst());
            resumeInEngine(head);
        }
        saveQueueState();
    }

    /** The engine pauses a download the queue sends to the waiting list. */
    public static void pauseInEngine(DownloadTask task) {
        // Uses the engine's downloadId, not the model id the queue matches tasks on.
        DownloadEngine.getInstance(DownloadGlobals.getContext()).pause(task.downloadId);
    }

    /** The engine continues a download the queue lets run. */
    public static void resumeInEngine(DownloadTask task) {
        DownloadEngine.getInstance(DownloadGlobals.getContext()).resume(task.downloadId);
    }

    /**
     * Inserts a failed task into the waiting deque and raises failedCount. The loop condition does
     * not change inside it, so while manualPausedCount is above zero every waiting task is moved
     * onto the stack and the failed task lands at the head; with no manual pauses it is simply
     * appended at the tail.
     */
    public static void addFailedInWaitingList(DownloadTask task) {
        Stack<DownloadTask> stack = new Stack<>();
        int i;
        while (manualPausedCount.get() > 0 && waitingTasks.size() > 0) {
            // Example: waiting [A, B, C] with one manual pause pushes C, B, A; the failed task F
            // goes in, then popping A, B, C gives [F, A, B, C].
            stack.push(waitingTasks.removeLast());
        }
        waitingTasks.addLast(task);
        // put the moved tasks back behind the failed one in their original order
        while (!stack.isEmpty()) {
            waitingTasks.addLast(stack.pop());
        }
        i = failedCount.incrementAndGet();
        ReportUtils.logEvent(TAG, "addFailedInWaitingList", ("add failed task and failedTaskSize: " + i));
        stack.clear();
    }
}
