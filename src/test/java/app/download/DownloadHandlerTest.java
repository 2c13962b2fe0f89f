/*
 * Drives DownloadHandlerManager end to end against LocalFileServer. Each test binds a
 * BookingDownloadTask, then calls performAction or posts one of the all-downloads tasks to
 * mainHandler, and checks what the shared Listener logged. The manager is a singleton, so start()
 * adds the listener to manager.listeners and stopProgram() removes it again, along with stopping
 * the test's server and Koin. Callbacks arrive through the main looper, so waitFor idles it while
 * polling. The seen list is the ordered log the assertions read.
 */
package app.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import api.DownloadStatusListener;
import api.DownloadStatusCallback;
import app.download2.ClientDownloadHandler;
import app.download2.DownloadUrlRegistry;
import app.download2.ServiceLocator;
import cc.AdDownloadModel;
import cc.AdDownloadParams;
import cc.BookingDownloadTask;
import com.ss.android.socialbase.paidownloader.k.c;
import installtracking.InstallEventTracker;
import listener.DownloadActionListener;
import taskconfig.TaskConfig;
import tracker.DownloadEngine;

/** A download ad through the library as the app starts it: bind, the download action, the engine, the listeners. */
@RunWith(RobolectricTestRunner.class)
public class DownloadHandlerTest {
    /**
     * 64 KB, filled by start() with byte i = (byte)(i * 31). For example, byte 9 is 279, which
     * truncates to 23. Because the content is not uniform, a byte comparison catches data written
     * at the wrong offset.
     */
    private final byte[] file = new byte[64 * 1024];
    private final Listener listener = new Listener();
    private final DownloadHandlerManager manager = DownloadHandlerManager.getInstance();
    private Application app;
    private LocalFileServer server;

    /** Sees what a host's listener sees: statuses and bytes of the engine's record, the broadcasts, the install. */
    static final class Listener implements DownloadStatusListener, DownloadStatusCallback, DownloadActionListener {
        /**
         * Copy-on-write, because callbacks add entries while the test thread reads the list.
         */
        final List<String> seen = new CopyOnWriteArrayList<>();
        /**
         * Declared volatile so the waits on the test thread see the latest record a callback
         * wrote.
         */
        volatile c record;

        @Override public void onUpdated(TaskConfig config) { record = config.downloadInfo; seen.add("progress"); }
        /**
         * A null record is logged as "gone", which the cancel test waits for.
         */
        @Override public void onStateChanged(TaskConfig config) { record = config.downloadInfo; seen.add(record == null ? "gone" : "status " + record.m0()); }
        @Override public void onInstalled() { seen.add("installed"); }
        @Override public void onPause() { seen.add("pause all"); }
        @Override public void onResume() { seen.add("resume all"); }
        @Override public void onCancel() { seen.add("cancel all"); }
        @Override public void onStop() { seen.add("stop all"); }
    }

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < file.length; i++) {
            file[i] = (byte) (i * 31);
        }
        // The manager outlives the test, so the listener is added here and removed in stopProgram.
        manager.listeners.add(listener);
    }

    @After
    public void stopProgram() {
        manager.listeners.remove(listener);
        // Each test assigns server. stop() also opens its gate, so no held response is left
        // waiting.
        server.stop();
        org.koin.core.context.GlobalContextExtKt.stopKoin();
    }

    private BookingDownloadTask model(long id, String name) {
        BookingDownloadTask model = new BookingDownloadTask();
        model.id = id;
        model.downloadUrl = server.url(name);
        return model;
    }

    private void click(String key, BookingDownloadTask model, AdDownloadModel request) {
        // The action argument is always 1 and the params are always fresh, so only the key and the
        // request differ between clicks.
        manager.performAction(key, model.id, 1, new AdDownloadParams(), request, null);
    }

    private void waitFor(BooleanSupplier done) throws InterruptedException {
        // The deadline is 10 s. After it, the final assertion fails.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle delivers callbacks queued during the final poll. The assertion message
        // carries seen, so a failure shows the log.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(listener.seen.toString(), done.getAsBoolean());
    }

    private File fileOf(c record) {
        // new File(e, b) treats e as the parent and b as the child name.
        return new File(record.e, record.b);
    }

    @Test
    public void theDownloadActionDownloadsTheFileAndTheListenerSeesProgressFinishAndTheInstall() throws Exception {
        // No gate and no delay, so the whole 64 KB is sent at once.
        server = new LocalFileServer(file, false, 0);
        List<String> tracked = new CopyOnWriteArrayList<>();
        // A tracker registered in ServiceLocator records the two detection calls in order.
        ServiceLocator.register(InstallEventTracker.class, new InstallEventTracker() {
            @Override public void onDetectStart() { tracked.add("start"); }
            @Override public void onDetectFinish() { tracked.add("finish"); }
        });
        BookingDownloadTask model = model(1L, "game.apk");
        // The ad uses the test app's own package name, and the test then waits for onInstalled.
        model.packageName = app.getPackageName();
        manager.bind(app, 1, listener, model);
        click(model.downloadUrl, model, new AdDownloadModel());

        waitFor(() -> listener.seen.contains("installed"));
        assertTrue(listener.seen.contains("progress"));
        // Checks that the downloading status was logged before -3.
        assertTrue(listener.seen.indexOf("status " + DownloadEngine.STATUS_DOWNLOADING) < listener.seen.indexOf("status -3"));
        // n() and i0 must both equal 65536.
        assertEquals(file.length, listener.record.n());
        assertEquals(file.length, listener.record.i0);
        assertArrayEquals(file, Files.readAllBytes(fileOf(listener.record).toPath()));
        // The tracker's entries are awaited separately from "installed".
        waitFor(() -> tracked.size() == 2);
        assertEquals("[start, finish]", tracked.toString());
    }

    @Test
    public void aModelBoundByItsTaskKeyIsFoundByItsUrlAndDownloadsThroughItsKey() throws Exception {
        server = new LocalFileServer(file, false, 0);
        BookingDownloadTask model = model(2L, "booked.apk");
        // With taskKeyType 1000 and filtered_download_url in taskKeyExtra, bind sets
        // model.taskKey. The handler is stored under that key in manager.handlers, yet findHandler
        // reaches it through the url.
        model.taskKeyType = 1000;
        model.taskKeyExtra = new JSONObject().put("filtered_download_url", "booked.apk");
        manager.bind(app, 1, listener, model);

        ClientDownloadHandler handler = manager.findHandler(model.downloadUrl);
        assertNotNull(model.taskKey);
        assertSame(manager.handlers.get(model.taskKey), handler);
        // The same file under another url of the store meets the key that bind made.
        assertEquals(model.taskKey, DownloadUrlRegistry.SingletonHolder.INSTANCE.findTaskKeyForUrl("https://cdn.example/x/booked.apk"));

        AdDownloadModel request = new AdDownloadModel();
        // enableTaskKey lets the click pass the task key instead of the url as its first argument.
        request.enableTaskKey = true;
        click(model.taskKey, model, request);
        waitFor(() -> listener.seen.contains("status -3"));
        // The file is located through handler.currentDownload() rather than the listener. This
        // shows the handler keeps the record of the download it ran.
        assertArrayEquals(file, Files.readAllBytes(fileOf(handler.currentDownload()).toPath()));
    }

    /** Starts a download the server holds at half the file. */
    private c startHalfway(long id, String name) throws Exception {
        // Gated: the first whole-file response stops after 32768 bytes until the gate opens.
        server = new LocalFileServer(file, true, 0);
        BookingDownloadTask model = model(id, name);
        manager.bind(app, 1, listener, model);
        click(model.downloadUrl, model, new AdDownloadModel());
        // Returns once 32768 bytes are recorded, the point where the server holds.
        waitFor(() -> listener.record != null && listener.record.n() == file.length / 2);
        return listener.record;
    }

    @Test
    public void pauseAllPausesTheDownloadsAndResumeAllContinuesThemFromWhereTheyStopped() throws Exception {
        c record = startHalfway(3L, "paused.apk");
        // Posted with null arguments, so it runs only inside waitFor's idle.
        manager.mainHandler.post(new PauseAllTask(manager, null, null, null));
        waitFor(() -> listener.seen.contains("pause all"));
        assertEquals(DownloadEngine.STATUS_PAUSED, record.m0());
        assertTrue(listener.seen.contains("status -2"));

        // Opening the gate releases the server thread still waiting inside the first response. The
        // resume then sends a new request.
        server.gate.countDown();
        manager.mainHandler.post(new ResumeAllTask(manager, null, null));
        waitFor(() -> listener.seen.contains("status -3"));
        assertTrue(listener.seen.contains("resume all"));
        // Exactly two requests: the first without a Range header, the second from byte 32768. This
        // shows the download resumed rather than restarted.
        assertEquals("[null, bytes=" + file.length / 2 + "-]", server.ranges.toString());
        assertArrayEquals(file, Files.readAllBytes(fileOf(record).toPath()));
    }

    @Test
    public void cancelAllRemovesTheDownloadItsFileAndRecord() throws Exception {
        c record = startHalfway(4L, "cancelled.apk");
        // The handler is fetched before the cancel so it can still be checked once the engine
        // drops the record.
        ClientDownloadHandler handler = manager.findHandler(record.url);
        assertTrue(fileOf(record).exists());

        manager.mainHandler.post(new CancelAllTask(manager, null, null));
        waitFor(() -> listener.seen.contains("cancel all") && listener.seen.contains("gone"));
        // The engine's lookup by a0() must return null after the cancel.
        assertNull(DownloadEngine.getInstance(app).getDownloadInfo(record.a0()));
        assertNull(handler.currentDownload());
        // The partial file that existed before the cancel must be deleted.
        assertFalse(fileOf(record).exists());
    }
}
