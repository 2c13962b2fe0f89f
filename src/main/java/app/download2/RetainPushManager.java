/*
 * Schedules the reminder pushes for a download that was paused and left unfinished, or finished
 * but not installed, and shows them as notifications. The unfinished case has two paths. The
 * global path posts a ResumeNotifyTask unless a pending push is held. The per-record path allows
 * one push per task per day across both kinds, using the task's unfinishedDay, uninstalledDay and
 * checking flags. Per-record checks save their start times into two maps, which SaveTimestampTask
 * writes as JSON to shared preferences, so the recover tasks can restart them after a cold start
 * with only the remaining delay.
 */
package app.download2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import ad.download.util.ConfigProvider;
import ad.download.util.DownloadAdUtils;
import ad.download.util.ReportUtils;
import api.DownloadInfo;
import app.download.ThreadPoolManager;
import data.SharedPrefsProvider;
import storage.DownloadDatabaseHolder.DownloadModelCache;
import cc.BookingDownloadTask;
import model.DownloadTask;
import tracker.DownloadEngine;

/**
 * 未下载完成与未安装完成的保留push检测
 */
public final class RetainPushManager {
    public static final int INSTANCE_ID;
    /**
     * The global path in delayNotifyResume schedules a push only while both pending fields are
     * null.
     */
    public volatile com.ss.android.socialbase.paidownloader.k.c pendingDownloadInfo = null;
    public volatile com.ss.android.socialbase.paidownloader.k.c pendingRetainInfo = null;

    /**
     * When true, delayNotifyResume runs its action at once instead of relying on
     * DeferredRetainTask.
     */
    public volatile boolean ready = false;

    // 存下 如果task开关打开 下次重启时要检查的记录 id 和时间戳
    public final ConcurrentHashMap<String, String> unfinishedTimestamps = new ConcurrentHashMap<>();
    /**
     * Keys are String.valueOf of the model id and values are start millis as text; every change
     * writes the whole map again as one JSON string.
     */
    public final ConcurrentHashMap<String, String> uninstalledTimestamps = new ConcurrentHashMap<>();

    static {
        INSTANCE_ID = 0;
    }

    /**
     * Restarts one saved unfinished check after a cold start by shortening the configured delay
     * (default 300000 ms) by the time already passed. Example: a 300000 ms delay with 120000 ms
     * elapsed schedules the check 180000 ms out; if more than the delay has passed, the negative
     * result is passed on as is.
     */
    public static void restartUnFinishedRetain(RetainPushManager manager, long id, long timestamp) {
        long elapsed = System.currentTimeMillis() - timestamp;
        ReportUtils.logEvent("u0", "tryRestartUnFinishedPushRetainRunnable",
                "冷启后距离开始未下载完成检测的时间为:" + elapsed);
        DownloadTask task = DownloadModelCache.INSTANCE.getDownloadTask(id);
        // Nothing is scheduled when the record is no longer cached or its own config turns
        // per-record checks off.
        if (task != null && ConfigProvider.forTask(task).getInt("whether_unfinished_retain_push_per_download_record", 0) == 1) {
            ReportUtils.logEvent("u0", "tryRestartUnFinishedPushRetainRunnable", "检测的任务为:" + task.model.name);
            long delay = ConfigProvider.forTask(task).getLong("unfinished_push_delay_time", 300000L);
            com.ss.android.socialbase.paidownloader.k.c downloader = DownloadEngine.getInstance(DownloadGlobals.getContext()).getDownloadInfo(task.downloadId);
            // The cached task's retainFlag is passed as isResume.
            manager.delayNotifyResumePerRecord(task.model, downloader, task.retainFlag, delay - elapsed);
        }
    }

    /**
     * Install counterpart of restartUnFinishedRetain: the delay is uninstalled_push_delay_time
     * (default 300000 ms) minus the time since the saved start.
     */
    public static void restartUnInstalledRetain(RetainPushManager manager, long id, long timestamp) {
        long elapsed = System.currentTimeMillis() - timestamp;
        ReportUtils.logEvent("u0", "tryRestartUnInstalledPushRetainRunnable",
                "冷启后距离未安装完成开始检测的时间为:" + elapsed);
        DownloadTask task = DownloadModelCache.INSTANCE.getDownloadTask(id);
        if (task != null && ConfigProvider.forTask(task).getInt("whether_uninstalled_retain_push_per_download_record", 0) == 1) {
            ReportUtils.logEvent("u0", "tryRestartUnInstalledPushRetainRunnable", "检测的任务为:" + task.model.name);
            long delay = ConfigProvider.forTask(task).getLong("uninstalled_push_delay_time", 300000L);
            com.ss.android.socialbase.paidownloader.k.c downloader = DownloadEngine.getInstance(DownloadGlobals.getContext()).getDownloadInfo(task.downloadId);
            manager.delayNotifyInstallPerRecord(task.model, downloader, delay - elapsed);
        }
    }

    /**
     * Drops a task's saved unfinished start time and stores the new map on the IO pool, so the
     * next cold start does not restart that check; an absent key changes nothing.
     */
    public final void removeUnFinishedTimestamp(DownloadTask task) {
        String key = String.valueOf(task.model.id);
        if (!unfinishedTimestamps.isEmpty() && unfinishedTimestamps.containsKey(key)) {
            ReportUtils.logEvent("u0", "removeUnFinishedRetainTimeStamp", "---执行删除操作---");
            unfinishedTimestamps.remove(key);
            // The whole map is written again each time, so the stored value replaces the old one
            // instead of being merged with it.
            String json = new JSONObject(unfinishedTimestamps).toString();
            ReportUtils.logEvent("u0", "removeUnFinishedRetainTimeStamp",
                    "---进行删除未下载完成记录操作后的整体记录" + json);
            ThreadPoolManager.InstanceHolder.INSTANCE.executeIo(new SaveTimestampTask("unfinished_push_retain_models_timestamp", json));
        }
    }

    /**
     * 暂停后延时检测，决定是否弹未下载完成的push
     */
    public final void delayNotifyResume(final DownloadInfo info, final com.ss.android.socialbase.paidownloader.k.c downloader, final boolean isResume) {
        // Checked per task before either path, so no reminder is scheduled when the value is 0 or
        // absent.
        if (ConfigProvider.forTask(info).getInt("unfinished_retain_with_push", 0) == 0) { // 默认为不推
            return;
        }
        // Default delay is five minutes, the same 300000 ms used when a check is restarted after a
        // cold start.
        final long delay = ConfigProvider.forTask(info).getLong("unfinished_push_delay_time", 5 * 60 * 1000);
        // The per-record path takes over and returns, so the global pending-push check below is
        // not used for such tasks.
        if (ConfigProvider.forTask(info).getInt("whether_unfinished_retain_push_per_download_record", 0) == 1) {
            ReportUtils.logEvent("u0", "delayNotifyResumeDownload",
                    "---走入每天每个下载任务可以弹一次push的逻辑");
            delayNotifyResumePerRecord(info, downloader, isResume, delay);
            return;
        }
        RetainAction action = new RetainAction() {
            /**
             * 开始定时
             */
            @Override
            public final void execute() {
                // The downloader must be non-null and have a task in the model cache; otherwise
                // only a log line is written.
                if (DownloadModelCache.INSTANCE.findByDownloader(downloader) != null && downloader != null) {
                    if (pendingDownloadInfo == null && pendingRetainInfo == null) {
                        ThreadPoolManager.InstanceHolder.INSTANCE.scheduleDelayed(
                                new ResumeNotifyTask(RetainPushManager.this, downloader, info, isResume), delay);
                    } else {
                        // 已经有push了，不弹
                        ReportUtils.logEvent("u0", "realDelayNotifyResumeDownload",
                                "---已有弹push记录，不弹push---");
                    }
                } else {
                    // 缺少数据，不行
                    ReportUtils.logEvent("u0", "realDelayNotifyResumeDownload",
                            "---无法获取NativeDownloadModel / downloadInfo，缺少关键数据，检测结束---");
                }
            }
        };
        // When ready is false, the action runs only through DeferredRetainTask, and only if one of
        // the two global push switches is 1.
        if (ready) {
            action.execute(); // 已就绪，直接执行
        }
        JSONObject config = ConfigProvider.getGlobalSettings();
        if (config.optInt("unfinished_retain_with_push") == 1 || config.optInt("uninstalled_retain_with_push") == 1) {
            ThreadPoolManager.InstanceHolder.INSTANCE.executeIo(new DeferredRetainTask(this, action));
        }
    }

    /**
     * Starts the per-record not-installed check: after delay ms, DelayedInstallCheckTask decides
     * whether to push. A task already being checked is ignored. A task whose unfinishedDay or
     * uninstalledDay equals today is refused, so each task gets at most one reminder of either
     * kind a day.
     */
    public final void delayNotifyInstallPerRecord(BookingDownloadTask info, com.ss.android.socialbase.paidownloader.k.c downloader, long delay) {
        ReportUtils.logEvent("u0", "delayNotifyInstallDownloadPerRecord",
                "---开始正式以下载任务维度，检测跳安装页面行为---");
        // Start of today in millis; compared with both day stamps and handed to
        // DelayedInstallCheckTask, which stores it when it pushes.
        long today = DownloadAdUtils.getTodayStartMillis();
        DownloadTask task = DownloadModelCache.INSTANCE.findByDownloader(downloader);
        if (task != null && downloader != null) {
            if (task.installChecking) {
                ReportUtils.logEvent("u0", "delayNotifyInstallDownloadPerRecord",
                        "---正在延时检测中，检测结束---");
                return;
            }
            // 每个下载任务每天只弹一次push
            if (task.uninstalledDay != today && task.unfinishedDay != today) {
                // Set before scheduling and cleared by DelayedInstallCheckTask.run, so repeated
                // calls within the delay schedule nothing more.
                task.installChecking = true;
                String key = String.valueOf(task.model.id);
                // The first start time is kept; later calls for the same key do not move it, so a
                // cold-start restart counts from the earliest check.
                if (!uninstalledTimestamps.containsKey(key)) {
                    ReportUtils.logEvent("u0", "saveUnInstalledRetainTimeStamp", "---执行添加操作---");
                    uninstalledTimestamps.put(key, String.valueOf(System.currentTimeMillis()));
                    String json = new JSONObject(uninstalledTimestamps).toString();
                    ReportUtils.logEvent("u0", "saveUnInstalledRetainTimeStamp",
                            "---进行添加未安装完成记录操作后的整体记录" + json);
                    ThreadPoolManager.InstanceHolder.INSTANCE.executeIo(new SaveTimestampTask("uninstalled_push_retain_models_timestamp", json));
                }
                ReportUtils.logEvent("u0", "delayNotifyInstallDownloadPerRecord", "延时检测时间为:" + delay);
                // The info is passed on so the push can show its name, and today is passed so the
                // once-a-day stamp matches the day the check began.
                ThreadPoolManager.InstanceHolder.INSTANCE.scheduleDelayed(new DelayedInstallCheckTask(this, task, downloader, info, today), delay);
                return;
            }
            ReportUtils.logEvent("u0", "delayNotifyInstallDownloadPerRecord",
                    "---当前任务当天已经发过push了(未下载完成和未安装完成都算)，不能再发了---");
            return;
        }
        ReportUtils.logEvent("u0", "delayNotifyInstallDownloadPerRecord",
                "---无法获取NativeDownloadModel / downloadInfo，缺少关键数据，检测结束---");
    }

    /**
     * Install counterpart of removeUnFinishedTimestamp; DelayedInstallCheckTask calls it when no
     * push is due.
     */
    public final void removeUnInstalledTimestamp(DownloadTask task) {
        String key = String.valueOf(task.model.id);
        if (!uninstalledTimestamps.isEmpty() && uninstalledTimestamps.containsKey(key)) {
            ReportUtils.logEvent("u0", "removeUnInstalledRetainTimeStamp", "---执行删除操作---");
            uninstalledTimestamps.remove(key);
            String json = new JSONObject(uninstalledTimestamps).toString();
            ReportUtils.logEvent("u0", "removeUnInstalledRetainTimeStamp",
                    "---进行删除未安装完成记录操作后的整体记录" + json);
            ThreadPoolManager.InstanceHolder.INSTANCE.executeIo(new SaveTimestampTask("uninstalled_push_retain_models_timestamp", json));
        }
    }

    /**
     * Per-record form of the unfinished check, used instead of the global path when
     * whether_unfinished_retain_push_per_download_record is 1. It mirrors
     * delayNotifyInstallPerRecord. It guards on resumeChecking and both day stamps, and records
     * the first start time. After delay ms it pushes only if l0() returns -2.
     */
    public final void delayNotifyResumePerRecord(final DownloadInfo info, final com.ss.android.socialbase.paidownloader.k.c downloader,
                                                 boolean isResume, long delay) {
        // Captured once, so the delayed run compares against the day the check began, not the day
        // it fires.
        final long today = DownloadAdUtils.getTodayStartMillis();
        ReportUtils.logEvent("u0", "delayNotifyResumeDownloadPerRecord",
                "---开始正式以下载任务维度，检测暂停行为---");
        final DownloadTask task = DownloadModelCache.INSTANCE.findByDownloader(downloader);
        if (task != null && downloader != null) {
            if (task.resumeChecking) {
                ReportUtils.logEvent("u0", "delayNotifyResumeDownloadPerRecord",
                        "---正在延时检测中，检测结束---");
                return;
            }
            // 每个下载任务每天只弹一次push
            if (task.unfinishedDay != today && task.uninstalledDay != today) {
                task.resumeChecking = true;
                String key = String.valueOf(task.model.id);
                if (!unfinishedTimestamps.containsKey(key)) {
                    ReportUtils.logEvent("u0", "saveUnFinishedRetainTimeStamp", "---执行添加操作---");
                    unfinishedTimestamps.put(key, String.valueOf(System.currentTimeMillis()));
                    String json = new JSONObject(unfinishedTimestamps).toString();
                    ReportUtils.logEvent("u0", "saveUnFinishedRetainTimeStamp",
                            "---进行添加未下载完成记录操作后的整体记录" + json);
                    ThreadPoolManager.InstanceHolder.INSTANCE.executeIo(new SaveTimestampTask("unfinished_push_retain_models_timestamp", json));
                }
                ReportUtils.logEvent("u0", "delayNotifyResumeDownloadPerRecord", "延时检测时间为:" + delay);
                ThreadPoolManager.InstanceHolder.INSTANCE.scheduleDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        // Cleared on every run so the next pause can schedule a new check.
                        task.resumeChecking = false;
                        if (downloader != null && downloader.l0() == -2) {
                            // Rechecked when the delay ends, since the day stamp may have changed
                            // while waiting.
                            if (task.unfinishedDay != today) {
                                task.unfinishedDay = today;
                                if (TextUtils.isEmpty(info.getAppIcon())) {
                                    ReportUtils.logEvent("u0", "delayNotifyResumeDownloadPerRecord",
                                            "---model内传入的appIcon为空---");
                                }
                                DownloadModelCache.INSTANCE.update(task);
                                showRetainPush(info, false);
                            }
                        } else {
                            // When l0() is not -2, no push is shown and the saved start time is
                            // dropped; after a push the start time stays in the map.
                            removeUnFinishedTimestamp(task);
                        }
                    }
                }, delay);
                return;
            }
            ReportUtils.logEvent("u0", "delayNotifyResumeDownloadPerRecord",
                    "---当前任务当天已经发过push了(未下载完成和未安装完成都算)，不能再发了---");
            return;
        }
        ReportUtils.logEvent("u0", "delayNotifyResumeDownloadPerRecord",
                "---无法获取NativeDownloadModel / downloadInfo，缺少关键数据，检测结束---");
    }

    /**
     * The retain push: a platform notification under the download's id, to continue an unfinished download or to
     * install a finished one.
     */
    public final void showRetainPush(DownloadInfo info, boolean downloaded) {
        Context context = DownloadGlobals.getContext();
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notifications == null) {
            return;
        }
        // Channels exist only from Android O on; creating a channel with an existing id does not
        // add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notifications.createNotificationChannel(new NotificationChannel("download_retain", "下载提醒", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Uses the package name when info is not a BookingDownloadTask or its name is empty.
        String name = info instanceof BookingDownloadTask && !TextUtils.isEmpty(((BookingDownloadTask) info).name)
                ? ((BookingDownloadTask) info).name : info.getPackageName();
        // The long id is narrowed to int as the notification id, so a later push for the same
        // download replaces the earlier one.
        notifications.notify((int) info.getId(), new NotificationCompat.Builder(context, "download_retain")
                .setSmallIcon(downloaded ? android.R.drawable.stat_sys_download_done : android.R.drawable.stat_sys_download)
                .setContentTitle(name)
                .setContentText(downloaded ? "已下载完成，点击安装" : "下载未完成，点击继续下载")
                .setAutoCancel(true)
                .build());
    }

    /**
     * Holder idiom: the manager is created when SingletonHolder is first used, and that one
     * instance is shared, for example by ButtonClickHandler.
     */
    public static final class SingletonHolder {
        public static final RetainPushManager INSTANCE = new RetainPushManager();
    }
}
