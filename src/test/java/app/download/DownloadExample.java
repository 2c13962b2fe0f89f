/*
 * Walks one download through the library by hand. run() starts a local server and binds a
 * BookingDownloadTask with a StatusPrinter under id 1. It then calls performAction three times
 * with the same arguments and finally posts a CancelAllTask to the manager's main handler.
 * Callbacks reach StatusPrinter only when the main looper is idled, so each step is followed by
 * runUntil, which polls a condition on the printer's fields. Those fields are the only state
 * shared between the callbacks and the waits.
 */
package app.download;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.function.BooleanSupplier;

import api.DownloadStatusListener;
import api.DownloadStatusCallback;
import cc.AdDownloadModel;
import cc.AdDownloadParams;
import cc.BookingDownloadTask;
import com.ss.android.socialbase.paidownloader.k.c;
import taskconfig.TaskConfig;

/**
 * The README's example of the library (not part of the test run): the app has started (MyApplication started the
 * library); a download ad is bound with a status listener and clicked (download), clicked again (pause) and again
 * (continue); when it has finished, cancel all removes it. The file comes from a server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadExample {
    /** Prints the status and every tenth of the bytes. */
    static final class StatusPrinter implements DownloadStatusListener, DownloadStatusCallback {
        /**
         * Last config.downloadInfo seen by either callback. It is null after a cancel, and the
         * runUntil conditions read it.
         */
        c record;
        int status;
        private long printed = -1;

        @Override public void onStateChanged(TaskConfig config) {
            record = config.downloadInfo;
            // -4 has no case in name(), so a missing record can never satisfy the wait for -3.
            status = record == null ? -4 : record.m0();
            System.out.println(record == null ? "status: cancelled, the engine has no record of it"
                    : "status " + record.m0() + " (" + name(record.m0()) + "), " + record.n() + "/" + record.i0 + " bytes");
        }

        /**
         * Any value without a case reads as pending.
         */
        static String name(int status) {
            switch (status) {
                case -1: return "failed";
                case -2: return "paused";
                case -3: return "finished";
                case 4: return "downloading";
                default: return "pending";
            }
        }

        @Override public void onUpdated(TaskConfig config) {
            record = config.downloadInfo;
            // Long arithmetic gives an integer step. For n() = 102400 and i0 = 524288 the step is
            // 102400 * 10 / 524288 = 1. A line prints only when the step differs from the last one
            // printed, so at most eleven progress lines appear.
            long tenth = record.n() * 10 / record.i0;
            if (tenth != printed) {
                printed = tenth;
                System.out.println("progress " + record.n() + "/" + record.i0 + " bytes");
            }
        }

        @Override public void onInstalled() {
            System.out.println("installed");
        }
    }

    /** Runs the main looper (where the listener is told) until done or ms have passed. */
    private static void runUntil(long ms, BooleanSupplier done) throws InterruptedException {
        // The loop ends at the deadline or once done holds. It never fails, so a timeout just
        // moves on to the next step.
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end && !done.getAsBoolean(); ) {
            // Without idling, no queued callback runs and the condition never changes. The 10 ms
            // sleep lets the download threads and the server make progress between idles.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void run() throws Exception {
        // 512 KB of zeros, ungated, with 5 ms between 4 KB pieces. The whole body takes about 128
        // pieces × 5 ms ≈ 640 ms, which leaves time to pause after 100 KB.
        LocalFileServer server = new LocalFileServer(new byte[512 * 1024], false, 5);
        Application app = RuntimeEnvironment.getApplication();
        DownloadHandlerManager manager = DownloadHandlerManager.getInstance();

        BookingDownloadTask ad = new BookingDownloadTask();
        ad.id = 1L;
        ad.downloadUrl = server.url("game.apk");
        StatusPrinter listener = new StatusPrinter();
        manager.bind(app, 1, listener, ad);

        System.out.println("click: download " + ad.downloadUrl);
        // The three calls are identical. The first starts, the second pauses and the third
        // continues, because the action follows the download's current state.
        manager.performAction(ad.downloadUrl, ad.id, 1, new AdDownloadParams(), new AdDownloadModel(), null);
        runUntil(10000, () -> listener.record != null && listener.record.n() > 100 * 1024);
        System.out.println("click: pause");
        manager.performAction(ad.downloadUrl, ad.id, 1, new AdDownloadParams(), new AdDownloadModel(), null);
        // A condition of false turns runUntil into a plain 300 ms wait for the pause to land.
        runUntil(300, () -> false);
        System.out.println("click: continue");
        manager.performAction(ad.downloadUrl, ad.id, 1, new AdDownloadParams(), new AdDownloadModel(), null);
        runUntil(10000, () -> listener.status == -3);

        // new File(e, b) treats the record's e as the parent and b as the child name, the same way
        // DownloadHandlerTest.fileOf does.
        File file = new File(listener.record.e, listener.record.b);
        System.out.println("file " + file + ": " + file.length() + " bytes");
        System.out.println("cancel all");
        // The task is posted rather than run, so it executes only during the next runUntil idle.
        manager.mainHandler.post(new CancelAllTask(manager, null, null));
        runUntil(300, () -> false);
        System.out.println("file exists: " + file.exists());
        server.stop();
        // Stops the Koin global context so a later test can start its own.
        org.koin.core.context.GlobalContextExtKt.stopKoin();
    }
}
