/*
 * Robolectric tests of what the library sends once started. They cover monitor events with a
 * header built from the installed version, the session launch event, download failures, POSTs
 * through the network provider, and the background state. Each start sets the installed version to
 * 2.3.1 (231) and resets static flags so the start runs again. Downloads and POSTs go to an
 * HttpServer on 127.0.0.1.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;
import com.bytedance.framwork.core.sdkmonitor.n_2;
import com.bytedance.framwork.core.sdkmonitor.o_2;
import com.ss.android.socialbase.paidownloader.k.c;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ad.download.util.MonitorManager;
import api.NetworkProvider;
import api.SdkMonitorProvider;
import app.download2.DownloadGlobals;
import app.download2.ServiceLocator;
import applifecycle.AppLifecycleState;
import callbackapi.ResultCallback;
import cc.AdDownloadModel;
import cc.AdDownloadParams;
import cc.BookingDownloadTask;
import downloadprovider.AppStateChecker;
import i5.AsyncTaskManager;

/** What the library reports after the app's start: monitor events, POSTs, the background state, failed downloads. */
@RunWith(RobolectricTestRunner.class)
public class AdReportsTest {
    private Application app;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        PackageInfo installed = Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // The installed package info now reports 2.3.1 and 231, the values the header and the
        // launch event must carry.
        installed.versionName = "2.3.1";
        installed.setLongVersionCode(231);
        // The library's process-wide state as in a fresh process, then the start that MyApplication makes.
        RuntimeFlags.initialized.set(false);
        DownloadGlobals.appContext = null;
        // Cleared with the other flags so that this start does its registration again.
        AppLifecycleState.callbacksRegistered = false;
        MonitorManager.initialized = false;
        SDKMonitorUtils.a.clear();
        RuntimeInitTask.start(app);
    }

    @After
    public void stopProgram() {
        // Stops the Koin context the start brought up, so the next start can bring one up.
        org.koin.core.context.GlobalContextExtKt.stopKoin();
    }

    /** Runs the monitor's thread past its 5 s start delay. */
    private static n_2 startedMonitor() {
        // The monitor runs on AsyncTaskManager's single thread, so that thread's looper is the one
        // to advance.
        Looper looper = AsyncTaskManager.Holder.INSTANCE.handlerDelegate.handler.getLooper();
        // idleFor moves the looper's clock 5 s on and runs what became due; idle then runs what
        // those tasks posted.
        Shadows.shadowOf(looper).idleFor(Duration.ofSeconds(5));
        Shadows.shadowOf(looper).idle();
        return SDKMonitorUtils.a();
    }

    @Test
    public void aMonitorEventReachesTheMonitorStartedWithTheHostAppsHeader() throws Exception {
        // Sent before the monitor has started, yet it must be the first event afterwards, so early
        // events are kept.
        ServiceLocator.get(SdkMonitorProvider.class).ttMonitorEvent("ad_event", new JSONObject().put("a", 1), new JSONObject().put("b", 2));

        n_2 monitor = startedMonitor();
        assertTrue(monitor.D);
        JSONObject header = monitor.header;
        // host_aid and package_name both carry the package name; app_version and
        // update_version_code come from start.
        assertEquals(app.getPackageName(), header.getString("host_aid"));
        assertEquals(app.getPackageName(), header.getString("package_name"));
        assertEquals("2.3.1", header.getString("app_version"));
        assertEquals(231L, header.getLong("update_version_code"));
        assertEquals("1.2.0.0.0.normal-SNAPSHOT", header.getString("sdk_version"));
        o_2 event = monitor.F.events().get(0);
        assertEquals("ad_event", event.serviceName);
        // The first JSON becomes the event's category and the second becomes its metric.
        assertEquals(1, event.category.getInt("a"));
        assertEquals(2, event.metric.getInt("b"));
    }

    @Test
    public void theStartReportsTheSessionLaunchWithTheHostAppsVersionToTheEventSink() throws Exception {
        // The launch is reported off the main thread (the one of this test's start carries version 2.3.1).
        String launch = null;
        // Polls logcat up to 100 times at 50 ms, about 5 s in all, for a launch line that carries
        // version 2.3.1.
        for (int i = 0; i < 100 && launch == null; i++) {
            Thread.sleep(50);
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                if (item.msg.contains("event_v3 sdk_session_launch") && item.msg.contains("2.3.1")) {
                    launch = item.msg;
                }
            }
        }
        // The event's JSON is the rest of the line from its first brace.
        JSONObject data = new JSONObject(launch.substring(launch.indexOf('{')));
        assertEquals(6103, data.getInt("sdk_aid"));
        assertEquals("2.3.1", data.getString("app_version"));
        assertEquals(231L, data.getLong("update_version_code"));
    }

    @Test
    public void aFailedDownloadIsReportedToTheMonitorAFinishedOneIsNot() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = new byte[1024];
            // Every answer has a 1024-byte body. A path ending in busy.apk gets 503, and any other
            // path gets 200.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().endsWith("busy.apk") ? 503 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            c failed = download(21L, base + "busy.apk");
            c finished = download(22L, base + "game.apk");
            List<o_2> reported = new ArrayList<>();
            // Waits up to 500 times 10 ms for a download_failed event and for the finished
            // download's m0() to read -3. The list is rebuilt on each pass from the monitor's
            // current events.
            for (int i = 0; i < 500 && (reported.isEmpty() || finished.m0() != -3); i++) {
                Thread.sleep(10);
                reported.clear();
                for (o_2 event : SDKMonitorUtils.a().F.events()) {
                    if (event.serviceName.equals("download_failed")) {
                        reported.add(event);
                    }
                }
            }
            assertEquals(-1, failed.m0());
            assertEquals(-3, finished.m0());
            // Exactly one failure is expected: the download answered with 200 must not add one.
            assertEquals(1, reported.size());
            assertEquals(base + "busy.apk", reported.get(0).metric.getString("download_url"));
            assertEquals(21L, reported.get(0).metric.getLong("id"));
            // The failure carries the url and the ad id in its metric and the HTTP status in its
            // category.
            assertEquals(503, reported.get(0).category.getInt("status_code"));
        } finally {
            // Stopped in finally so that a failed assertion still frees the port.
            server.stop(0);
        }
    }

    /** Binds a download ad of url and clicks it, as the host does; the engine's record of the download. */
    private static c download(long id, String url) {
        BookingDownloadTask ad = new BookingDownloadTask();
        ad.id = id;
        ad.downloadUrl = url;
        DownloadHandlerManager manager = DownloadHandlerManager.getInstance();
        // The ad is bound under its id cast to int, then acted on by url and id. The handler found
        // by the url gives the engine record.
        manager.bind(RuntimeEnvironment.getApplication(), (int) id, null, ad);
        manager.performAction(url, id, 1, new AdDownloadParams(), new AdDownloadModel(), null);
        return manager.findHandler(url).currentDownload();
    }

    @Test
    public void aPostGetsTheServersBodyOrItsError() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                // Answers "got " followed by the request body; any query string makes the status
                // 500.
                body = ("got " + new String(in.readAllBytes(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            }
            int code = exchange.getRequestURI().getQuery() == null ? 200 : 500;
            exchange.sendResponseHeaders(code, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/echo";
        try {
            NetworkProvider network = ServiceLocator.get(NetworkProvider.class);
            Answer ok = new Answer();
            network.postBody(url, "{\"a\":1}".getBytes(StandardCharsets.UTF_8), ok);
            // A 200 hands the body to onSuccess, with no error.
            assertEquals("got {\"a\":1}", ok.await());
            assertNull(ok.error);

            Answer failed = new Answer();
            network.postBody(url + "?fail=1", new byte[0], failed);
            assertNull(failed.await());
            // A 500 goes to onError with a message starting "HTTP 500", and no body.
            assertTrue(failed.error.getMessage().startsWith("HTTP 500"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void theAppIsInTheBackgroundOnceItsLastActivityStopsAndBackWhenOneStarts() {
        AppStateChecker checker = ServiceLocator.get(AppStateChecker.class);
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        // Both activities are started, so the app is in the foreground.
        assertFalse(checker.isAppBackground());
        first.stop();
        // One stopped activity is not enough while the other is still started.
        assertFalse(checker.isAppBackground());
        second.stop();
        // The app reads as background only when the last started activity stops; starting one
        // brings it back.
        assertTrue(checker.isAppBackground());
        second.start();
        assertFalse(checker.isAppBackground());
    }

    /** The POST's answer: the body, or the error. */
    private static final class Answer implements ResultCallback {
        /**
         * A count of 1, so whichever callback comes first releases await.
         */
        private final CountDownLatch done = new CountDownLatch(1);
        private String body;
        private Throwable error;

        @Override
        public void onSuccess(String result) {
            body = result;
            done.countDown();
        }

        @Override
        public void onError(Throwable e) {
            error = e;
            done.countDown();
        }

        String await() throws InterruptedException {
            // Fails the test if neither callback came within 10 s. On error, the body stays null.
            assertTrue(done.await(10, TimeUnit.SECONDS));
            return body;
        }
    }
}
