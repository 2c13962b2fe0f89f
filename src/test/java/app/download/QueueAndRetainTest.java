/*
 * Tests the task queue limits and the retain push and message with the library's pools replaced.
 * ioThreadPool runs each task inline. scheduledThreadPool only records delayed tasks in scheduled,
 * so a test fires a delayed check by calling runScheduled with its exact delay value. start()
 * resets the app context, the model cache and the pools. stopProgram() removes the settings keys
 * the tests set, resets DownloadTaskQueue's lists and counters, drops the pool overrides and stops
 * Koin. Models are bound with no listener, and state is read from each handler's current record
 * and from the queue lists.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.download2.DownloadGlobals;
import app.download2.ServiceLocator;
import app.download2.DownloadTaskQueue;
import backend.StandInServer;
import cc.AdDownloadModel;
import cc.AdDownloadParams;
import cc.BookingDownloadTask;
import com.ss.android.socialbase.paidownloader.k.c;
import downloadevent.AdEventModel;
import downloadprovider.EventProvider;
import model.DownloadTask;
import storage.DownloadDatabaseHolder.DownloadModelCache;
import tracker.DownloadEngine;

/** The download task queue and the retain push and message, as the started app runs them, with the delays driven by the test. */
@RunWith(RobolectricTestRunner.class)
public class QueueAndRetainTest {
    private final byte[] file = new byte[64 * 1024];
    private final DownloadHandlerManager manager = DownloadHandlerManager.getInstance();
    /** The delayed tasks the library scheduled, by delay. */
    private final Map<Runnable, Long> scheduled = new ConcurrentHashMap<>();
    private Application app;
    private LocalFileServer server;

    /** Runs each task on the calling thread. */
    private static final class InlineExecutor extends ThreadPoolExecutor {
        /**
         * The pool's bounds do not matter because execute is overridden, so its queue and threads
         * are never used.
         */
        InlineExecutor() {
            super(0, 1, 0L, TimeUnit.SECONDS, new SynchronousQueue<>());
        }

        @Override
        public void execute(Runnable command) {
            // Running inline finishes the io work before the caller returns, so tests can assert
            // right after a click without waiting.
            command.run();
        }
    }

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        // Set before any library code that reads DownloadGlobals.appContext runs.
        DownloadGlobals.appContext = app;
        // Cleared so a task cached by an earlier test is not found by its id.
        DownloadModelCache.INSTANCE.taskMap.clear();
        ThreadPoolManager pools = ThreadPoolManager.InstanceHolder.INSTANCE;
        pools.ioThreadPool = new InlineExecutor();
        pools.scheduledThreadPool = new ScheduledThreadPoolExecutor(1) {
            @Override
            public ScheduledFuture<?> schedule(Runnable task, long delay, TimeUnit unit) {
                // The unit is ignored: a task is recorded under its bare delay value and never
                // runs on its own.
                scheduled.put(task, delay);
                return null;
            }
        };
        for (int i = 0; i < file.length; i++) {
            // Pattern i * 7, so the body is not uniform and a byte misplaced by a range shows in
            // the length and content checks.
            file[i] = (byte) (i * 7);
        }
    }

    @After
    public void stopProgram() throws Exception {
        server.stop();
        JSONObject settings = DownloadGlobals.settings;
        for (String key : List.of("enable_download_task_queue", "max_concurrency_thread_count", "unfinished_retain_with_push",
                "whether_unfinished_retain_push_per_download_record", "uninstalled_retain_with_push", "order_download_message_retain_opt", "order_download_message_retain_url")) {
            settings.remove(key);
        }
        // The static queue state is reset so the next test starts with no started flag, no tasks
        // and zero counts.
        DownloadTaskQueue.started.set(false);
        DownloadTaskQueue.downloadingTasks.clear();
        DownloadTaskQueue.waitingTasks.clear();
        DownloadTaskQueue.manualPausedCount.set(0);
        DownloadTaskQueue.failedCount.set(0);
        ThreadPoolManager.InstanceHolder.INSTANCE.ioThreadPool = null;
        ThreadPoolManager.InstanceHolder.INSTANCE.scheduledThreadPool = null;
        org.koin.core.context.GlobalContextExtKt.stopKoin();
    }

    /** Runs the tasks scheduled with this delay; returns how many. */
    private int runScheduled(long delay) {
        int count = 0;
        for (Map.Entry<Runnable, Long> entry : scheduled.entrySet()) {
            // The Long value unboxes, so the delays compare numerically.
            if (entry.getValue() == delay) {
                // The entry is removed before it runs, so a later call with the same delay finds
                // only tasks scheduled since. The retain test relies on this when it expects 0.
                scheduled.remove(entry.getKey());
                entry.getKey().run();
                count++;
            }
        }
        return count;
    }

    private void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Unlike DownloadHandlerTest there is no final idle, and the failure message is empty.
        assertTrue(done.getAsBoolean());
    }

    private BookingDownloadTask bind(long id, String name) {
        BookingDownloadTask model = new BookingDownloadTask();
        model.id = id;
        model.name = name;
        model.downloadUrl = server.url(name + ".apk");
        // No listener is passed, so state is read through the handler instead.
        manager.bind(app, 1, null, model);
        return model;
    }

    private void click(BookingDownloadTask model) {
        manager.performAction(model.downloadUrl, model.id, 1, new AdDownloadParams(), new AdDownloadModel(), null);
    }

    private c record(BookingDownloadTask model) {
        // Looked up by url each time, so this returns whatever the handler holds now. That is null
        // before any download, as the hint test asserts.
        return manager.findHandler(model.downloadUrl).currentDownload();
    }

    private static List<Long> ids(Iterable<DownloadTask> tasks) {
        List<Long> ids = new ArrayList<>();
        // Keeps the collection's iteration order, which the assertions compare against ordered
        // lists.
        tasks.forEach(task -> ids.add(task.model.id));
        return ids;
    }

    /** With the queue on and a limit of 2, three downloads held by the server at half start one after the other. */
    private List<BookingDownloadTask> startThreeWithALimitOfTwo() throws Exception {
        // Queue on, at most two downloads at once.
        DownloadGlobals.settings.put("enable_download_task_queue", 1).put("max_concurrency_thread_count", 2);
        RuntimeInitTask.start(app);
        // Exactly one task is scheduled under 10000 by the start. The restart test shows the queue
        // lists are filled only once it runs.
        assertEquals(1, runScheduled(10000L));
        // Gated, so each first response holds at 32768 bytes and all three downloads stay
        // unfinished until the gate opens.
        server = new LocalFileServer(file, true, 0);
        List<BookingDownloadTask> models = new ArrayList<>();
        for (long id = 21; id <= 23; id++) {
            BookingDownloadTask model = bind(id, "queued" + id);
            click(model);
            // Waiting for each download to reach half before the next click fixes the start order
            // 21, 22, 23.
            waitFor(() -> record(model).n() == file.length / 2);
            models.add(model);
        }
        return models;
    }

    @Test
    public void withALimitOfTwoAThirdDownloadSendsTheOldestToWaitAndItStartsAgainWhenOneFinishes() throws Exception {
        List<BookingDownloadTask> models = startThreeWithALimitOfTwo();
        // The third start sent the oldest, 21, to waiting and paused it.
        assertEquals(DownloadEngine.STATUS_PAUSED, record(models.get(0)).m0());
        assertEquals(List.of(22L, 23L), ids(DownloadTaskQueue.downloadingTasks));
        assertEquals(List.of(21L), ids(DownloadTaskQueue.waitingTasks));

        // Opening the gate lets 22 and 23 finish. 21 then restarts with a Range request from half,
        // checked by the next assertions.
        server.gate.countDown();
        waitFor(() -> models.stream().allMatch(m -> record(m).m0() == DownloadEngine.STATUS_SUCCESSED));
        assertTrue(server.ranges.contains("bytes=" + file.length / 2 + "-"));
        // 21's file holds all 65536 bytes after the resume.
        assertEquals(file.length, new File(record(models.get(0)).e, record(models.get(0)).b).length());
        assertTrue(DownloadTaskQueue.downloadingTasks.isEmpty());
        assertTrue(DownloadTaskQueue.waitingTasks.isEmpty());
    }

    @Test
    public void aPauseLetsTheWaitingDownloadRunAndAContinueAtTheLimitSendsTheOldestToWait() throws Exception {
        List<BookingDownloadTask> models = startThreeWithALimitOfTwo();
        // Pausing 22 frees a slot. 21 continues with a Range request, which the gate never holds,
        // so it finishes while 22 is listed as waiting.
        click(models.get(1));
        waitFor(() -> ids(DownloadTaskQueue.downloadingTasks).equals(List.of(23L)));
        assertEquals(DownloadEngine.STATUS_SUCCESSED, record(models.get(0)).m0());
        assertEquals(List.of(22L), ids(DownloadTaskQueue.waitingTasks));

        // The fourth download joins 23 at the limit of two. Its whole-file response is held at
        // half by the still-closed gate.
        BookingDownloadTask fourth = bind(24L, "queued24");
        click(fourth);
        waitFor(() -> record(fourth).n() == file.length / 2);
        // 22 continues in the place of 23, held at half, which waits and continues once 22 has finished.
        click(models.get(1));
        // 24 alone remains downloading because the closed gate still holds its first response at
        // half.
        waitFor(() -> record(models.get(2)).m0() == DownloadEngine.STATUS_SUCCESSED && ids(DownloadTaskQueue.downloadingTasks).equals(List.of(24L)));
        assertEquals(DownloadEngine.STATUS_SUCCESSED, record(models.get(1)).m0());
        assertTrue(DownloadTaskQueue.waitingTasks.isEmpty());
        // No hand pause remains counted once every paused task has continued.
        assertEquals(0, DownloadTaskQueue.manualPausedCount.get());
    }

    @Test
    public void theQueuesSurviveARestart() throws Exception {
        startThreeWithALimitOfTwo();
        // The lists and the started flag are cleared as if the process had restarted. The
        // identical order afterwards can only come from state that outlived the clear.
        DownloadTaskQueue.downloadingTasks.clear();
        DownloadTaskQueue.waitingTasks.clear();
        DownloadTaskQueue.started.set(false);

        RuntimeInitTask.start(app);
        assertEquals(1, runScheduled(10000L));
        assertEquals(List.of(22L, 23L), ids(DownloadTaskQueue.downloadingTasks));
        assertEquals(List.of(21L), ids(DownloadTaskQueue.waitingTasks));
    }

    @Test
    public void aPausedDownloadGetsOneRetainPushAfterTheDelayAndNoSecondOneThatDay() throws Exception {
        // Both the retain push and its per-record setting are switched on.
        DownloadGlobals.settings.put("unfinished_retain_with_push", 1).put("whether_unfinished_retain_push_per_download_record", 1);
        // With 50 ms between pieces, the continued range response stays unfinished across the
        // immediate second pause below.
        server = new LocalFileServer(file, true, 50);
        BookingDownloadTask model = bind(31L, "retained");
        click(model);
        waitFor(() -> record(model).n() == file.length / 2);
        // The second click pauses. It is asserted at once because the io work runs inline.
        click(model);
        assertEquals(DownloadEngine.STATUS_PAUSED, record(model).m0());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Nothing is posted until the delayed check runs.
        assertEquals(0, shadowOf(notifications).size());

        // Exactly one check is scheduled under 300000, and running it posts the push.
        assertEquals(1, runScheduled(300000L));
        assertEquals(1, shadowOf(notifications).size());
        // The notification id is the model id, 31. The title is the model's name.
        Notification push = shadowOf(notifications).getNotification(31);
        assertEquals("retained", String.valueOf(push.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("下载未完成，点击继续下载", String.valueOf(push.extras.getCharSequence(Notification.EXTRA_TEXT)));

        // Continued and paused again the same day: no second check.
        click(model);
        click(model);
        assertEquals(DownloadEngine.STATUS_PAUSED, record(model).m0());
        // Returns 0 because nothing new was scheduled under that delay after the first check was
        // removed.
        assertEquals(0, runScheduled(300000L));
        assertEquals(1, shadowOf(notifications).size());
    }

    @Test
    public void aFinishedDownloadStillNotInstalledGetsTheInstallPushAfterTheDelay() throws Exception {
        DownloadGlobals.settings.put("uninstalled_retain_with_push", 1);
        server = new LocalFileServer(file, false, 0);
        BookingDownloadTask model = bind(32L, "uninstalled");
        // A package that is not installed in the test environment, so the install push applies.
        model.packageName = "com.example.notinstalled";
        click(model);
        // The check is scheduled only after the download finishes, so the test waits on the
        // schedule itself.
        waitFor(() -> scheduled.containsValue(300000L));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).size());

        assertEquals(1, runScheduled(300000L));
        // The push again uses the model id, 32, as its notification id.
        assertEquals("已下载完成，点击安装", String.valueOf(shadowOf(notifications).getNotification(32).extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    @Test
    public void aBookedDownloadStillNotInstalledGetsItsInAppMessageAfterTheDelay() throws Exception {
        StandInServer messages = new StandInServer(new File("stubs/server-data"), 0).start();
        try {
            DownloadGlobals.settings.put("order_download_message_retain_opt", 1)
                    .put("order_download_message_retain_url", messages.getUrl() + "order_download/message");
            server = new LocalFileServer(file, false, 0);
            BookingDownloadTask model = bind(41L, "booked");
            model.packageName = "com.example.game";
            // This biz value marks a booked download, which the message retain path needs.
            model.extraJson = new JSONObject().put("biz", "booking_official_notification");
            click(model);
            waitFor(() -> record(model).m0() == DownloadEngine.STATUS_SUCCESSED);
            DownloadTask task = DownloadModelCache.INSTANCE.getDownloadTask(41L);
            // Waits until the task is flagged as checking and the check is scheduled under 2 *
            // 3600000.
            waitFor(() -> task.isCheckingMessageRetain && scheduled.containsValue(2 * 3600_000L));
            // No message is sent before the delayed check runs.
            assertTrue(messages.getMessages().isEmpty());

            // Running the one delayed check sends the message and sets messageShownTimestamp.
            assertEquals(1, runScheduled(2 * 3600_000L));
            waitFor(() -> task.messageShownTimestamp > 0);
            assertEquals(List.of("您预约的「星河跑酷」已下载完成，还未安装，点击即可安装"), messages.getMessages());
            // After the message is shown, the stored timestamp map in that preferences file is
            // empty.
            assertEquals("{}", app.getSharedPreferences("sp_order_download_retain", 0)
                    .getString("order_download_uninstalled_message_models_timestamp", null));
        } finally {
            messages.stop();
        }
    }

    @Test
    public void aStartedDownloadShowsItsPromptAndReportsItsCdnWhileABookedDownloadsOtherActionsGetTheHint() throws Exception {
        List<AdEventModel> events = new CopyOnWriteArrayList<>();
        // The app's provider is saved here and restored in finally, so later tests get it back.
        EventProvider appEvents = ServiceLocator.get(EventProvider.class);
        ServiceLocator.register(EventProvider.class, new EventProvider() {
            @Override public void sendUserEvent(String msg, JSONObject userExtraData) { }
            @Override public void onEvent(AdEventModel adEvent) { }
            @Override public void onEventV3(AdEventModel adEvent) { events.add(adEvent); }
        });
        try {
            server = new LocalFileServer(file, false, 0);
            BookingDownloadTask booked = bind(51L, "hinted");
            booked.extraJson = new JSONObject().put("biz", "booking_official_notification");
            // Action 2 on a booked model only shows the hint toast and starts nothing, so the
            // record stays null.
            manager.performAction(booked.downloadUrl, booked.id, 2, new AdDownloadParams(), new AdDownloadModel(), null);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("请点击界面内按钮进行预约", ShadowToast.getTextOfLatestToast());
            assertNull(record(booked));

            BookingDownloadTask model = bind(52L, "prompted");
            // promptText is shown as a toast when the download starts.
            model.promptText = "开始下载";
            click(model);
            waitFor(() -> record(model).m0() == DownloadEngine.STATUS_SUCCESSED);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("开始下载", ShadowToast.getTextOfLatestToast());
            // The first event with this label. get() throws if none was sent.
            AdEventModel cdn = events.stream().filter(e -> "gamecp_cdn_performance".equals(e.label)).findFirst().get();
            // Host and ip are both the loopback address because the url uses it. The whole-file
            // answer's 200 becomes cdn_response_code.
            assertEquals("127.0.0.1", cdn.extJson.getString("cdn_host"));
            assertEquals("127.0.0.1", cdn.extJson.getString("cdn_ip"));
            assertEquals(200, cdn.extJson.getInt("cdn_response_code"));
            assertEquals(52L, cdn.extJson.getLong("id"));
        } finally {
            ServiceLocator.register(EventProvider.class, appEvents);
        }
    }
}
