/*
 * Checks, under Robolectric, how the download library stores an ad's click id in a content
 * provider and how the start-up clean-up removes old rows. The @Before step drains the shared IO
 * and CPU pools and replaces them with InlineExecutor, so the library's background inserts and
 * deletes finish before each assertion. It also resets the static context and resolver holders and
 * the saved clear day, and puts an EventProvider in the ServiceLocator that records only click-id
 * events into events. Tests drive the real code (a handler's start or RuntimeInitTask.start) and
 * read rows back through the same provider URI. @After puts the saved provider back, nulls the
 * pools and stops Koin.
 */
package app.download2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import ad.download.util.DownloadAdUtils;
import app.download.DownloadHandlerManager;
import app.download.RuntimeInitTask;
import app.download.ThreadPoolManager;
import cc.BookingDownloadTask;
import downloadevent.AdEventModel;
import downloadprovider.EventProvider;

/** The click-id provider: a download ad's insert when it starts, and the daily clean-up at the program's start. */
@RunWith(RobolectricTestRunner.class)
public class ClickIdProviderTest {
    /**
     * One hour in milliseconds, used to age inserted rows; for example 3 * HOUR places a row
     * 10,800,000 ms in the past.
     */
    private static final long HOUR = 3600_000L;
    /**
     * Holds the extJson of each reported event whose label starts with bdal_click_id_, in report
     * order, and result reads it by that index. JUnit builds a new instance for each test, so the
     * indices count from that test's first report.
     */
    private final List<JSONObject> events = new ArrayList<>();
    private Application app;
    private Uri uri;
    private EventProvider appEvents;

    /** Runs each task on the calling thread, so the test sees the library's background work done. */
    private static final class InlineExecutor extends ThreadPoolExecutor {
        InlineExecutor() {
            // These arguments only need to be legal for the constructor: execute is overridden, so
            // the queue never holds a task.
            super(0, 1, 0L, TimeUnit.SECONDS, new SynchronousQueue<>());
        }

        @Override
        public void execute(Runnable command) {
            // Because the task runs on the caller, a call into the library returns only after the
            // insert or delete it scheduled has finished.
            command.run();
        }
    }

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The start that MyApplication made may still run its clean-up: let it finish.
        ThreadPoolManager pools = ThreadPoolManager.InstanceHolder.INSTANCE;
        // (the IO task hands the delete to the CPU pool, so that one is read after the IO pool ends).
        awaitEnd(pools.ioThreadPool);
        pools.ioThreadPool = new InlineExecutor();
        awaitEnd(pools.cpuThreadPool);
        pools.cpuThreadPool = new InlineExecutor();
        // Static state of an earlier test's application.
        DownloadGlobals.appContext = app;
        ClickProviderHolder.resolver = app.getContentResolver();
        // Removes the saved clear day so the first RuntimeInitTask.start in a test runs the
        // clean-up. apply writes to disk later, but the in-memory preferences lose the key at
        // once.
        clearDay().apply();
        // Keeps the application's own EventProvider so stopProgram can register it again.
        appEvents = ServiceLocator.get(EventProvider.class);
        ServiceLocator.register(EventProvider.class, new EventProvider() {
            @Override
            public void sendUserEvent(String msg, JSONObject userExtraData) {
            }

            @Override
            public void onEvent(AdEventModel adEvent) {
            }

            @Override
            public void onEventV3(AdEventModel adEvent) {
                // the click-id events (the start also reports its other checks)
                if (adEvent.label.startsWith("bdal_click_id_")) {
                    events.add(adEvent.extJson);
                }
            }
        });
        // The click-id table's URI, built from the package name plus the provider suffix;
        // insertRow and rows use it directly, without going through the library.
        uri = ClickProviderHolder.buildClickUri(app.getPackageName() + ".downloadlib.addownload.TTDownloaderProvider");
    }

    /**
     * shutdown lets tasks already queued finish. The wait lasts up to 10 s and then goes on
     * without an error if they are still running. A pool that is still null is skipped.
     */
    private static void awaitEnd(ThreadPoolExecutor pool) throws InterruptedException {
        if (pool != null) {
            pool.shutdown();
            pool.awaitTermination(10, TimeUnit.SECONDS);
        }
    }

    @After
    public void stopProgram() {
        ServiceLocator.register(EventProvider.class, appEvents);
        ThreadPoolManager.InstanceHolder.INSTANCE.ioThreadPool = null;
        ThreadPoolManager.InstanceHolder.INSTANCE.cpuThreadPool = null;
        org.koin.core.context.GlobalContextExtKt.stopKoin();
    }

    private SharedPreferences.Editor clearDay() {
        // Mode 0 is MODE_PRIVATE. The editor comes back unapplied, so each caller decides when to
        // apply it.
        return app.getSharedPreferences("sp_content_provider_clear", 0).edit().remove("content_provider_clear_time");
    }

    private void insertRow(String url, long age) {
        ContentValues values = new ContentValues();
        values.put("downloadUrl", url);
        values.put("packageName", "pkg." + url.substring(url.lastIndexOf('/') + 1));
        values.put("clickId", "click-" + url);
        // The timestamp is age milliseconds before now, and the clean-up compares it with its
        // two-hour cutoff.
        values.put("timestamp", System.currentTimeMillis() - age);
        app.getContentResolver().insert(uri, values);
    }

    private List<String> rows(String column) {
        List<String> values = new ArrayList<>();
        // Sorting by _id returns values in insert order.
        try (Cursor cursor = app.getContentResolver().query(uri, new String[]{column}, null, null, "_id")) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }

    private int result(int index, String key) {
        // Returns -1 when the event lacks the key, so a missing field fails the equals instead of
        // throwing.
        return events.get(index).optInt(key, -1);
    }

    @Test
    public void aDownloadAdsClickIdIsStoredOnceForItsUrl() {
        String url = "https://apps.example/ad-one.apk";
        BookingDownloadTask model = new BookingDownloadTask();
        model.id = 11L;
        model.downloadUrl = url;
        model.packageName = "com.example.one";
        model.extraJson = new JSONObject();
        DownloadAdUtils.putOptSafely(model.extraJson, "click_id", "c-42");
        // Binding registers a handler under the model's download URL, and findHandler(url) looks
        // it up there.
        DownloadHandlerManager.getInstance().bind(app, 1, null, model);

        // The start inserts the click_id held in extraJson, and a new row reports result 0.
        DownloadHandlerManager.getInstance().findHandler(url).start(true, true);
        assertEquals(List.of("c-42"), rows("clickId"));
        assertEquals(List.of(url), rows("downloadUrl"));
        assertEquals(List.of("com.example.one"), rows("packageName"));
        assertTrue(model.clickIdInjected);
        assertEquals(1, events.size());
        assertEquals(0, result(0, "content_provider_click_id_event_result"));

        // A second start finds the row: nothing is inserted, and the stored row is reported as injected (6), then as a success.
        model.clickIdInjected = false;
        DownloadHandlerManager.getInstance().findHandler(url).start(true, true);
        assertEquals(List.of("c-42"), rows("clickId"));
        assertTrue(model.clickIdInjected);
        assertEquals(3, events.size());
        assertEquals(6, events.get(1).optInt("content_provider_click_id_event_result"));
        assertEquals(0, result(2, "content_provider_click_id_event_result"));
    }

    @Test
    public void theCleanUpDeletesRowsAtLeastTwoHoursOldAndKeepsNewerOnes() {
        // The ages straddle the two-hour limit: 3 h, 1 h 59 min, exactly 2 h, 30 h and 0. The row
        // aged exactly 2 h is deleted, so the cutoff includes its boundary, and only kept and new
        // survive.
        insertRow("https://apps.example/old", 3 * HOUR);
        insertRow("https://apps.example/kept", 2 * HOUR - 60_000L);
        insertRow("https://apps.example/limit", 2 * HOUR);
        insertRow("https://apps.example/older", 30 * HOUR);
        insertRow("https://apps.example/new", 0);

        RuntimeInitTask.start(app);
        assertEquals(List.of("https://apps.example/kept", "https://apps.example/new"), rows("downloadUrl"));
        assertEquals(1, events.size());
        assertEquals(0, result(0, "content_provider_delete_result_code"));
        assertEquals(3, result(0, "content_provider_record_clear_row_quantity"));
        // The deleted package names, comma-joined in the order the rows were inserted.
        assertEquals("pkg.old,pkg.limit,pkg.older", events.get(0).optString("content_provider_delete_package_name"));

        // With nothing expired, nothing is deleted (code 2).
        clearDay().apply();
        RuntimeInitTask.start(app);
        assertEquals(2, rows("downloadUrl").size());
        assertEquals(2, result(1, "content_provider_delete_result_code"));
    }

    @Test
    public void theCleanUpRunsAtMostOncePerLocalDay() {
        // An empty table reports code 1, unlike the code 2 reported for a table whose rows are all
        // too new.
        RuntimeInitTask.start(app);
        assertEquals(1, events.size());
        assertEquals(1, result(0, "content_provider_delete_result_code"));
        String today = String.valueOf(DownloadAdUtils.getTodayStartMillis());
        SharedPreferences day = app.getSharedPreferences("sp_content_provider_clear", 0);
        // The stored day is the start of today in milliseconds, saved as a string, as
        // getTodayStartMillis gives it.
        assertEquals(today, day.getString("content_provider_clear_time", null));

        // Later starts the same day leave an expired row alone.
        insertRow("https://apps.example/old", 3 * HOUR);
        RuntimeInitTask.start(app);
        RuntimeInitTask.start(app);
        assertEquals(1, rows("downloadUrl").size());
        assertEquals(1, events.size());

        // The first start of another day clears it.
        day.edit().putString("content_provider_clear_time", String.valueOf(Long.parseLong(today) - 24 * HOUR)).apply();
        RuntimeInitTask.start(app);
        assertEquals(0, rows("downloadUrl").size());
        assertEquals(2, events.size());
        // The run wrote today's start back as the stored day.
        assertEquals(today, day.getString("content_provider_clear_time", null));
    }
}
