/*
 * Starts one HandlerThread when Holder.INSTANCE is first read and posts runnables to its looper.
 * Work therefore runs off the main thread, one task at a time, in the order it was posted.
 */
package i5;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Runs the library's background work on one handler thread.
 */
public final class AsyncTaskManager {
    public final HandlerDelegate handlerDelegate;

    private AsyncTaskManager() {
        HandlerThread thread = new HandlerThread("AsyncTaskManager");
        // start must come before getLooper. getLooper returns null for a thread that was never
        // started, and otherwise waits until the looper exists.
        thread.start();
        handlerDelegate = new HandlerDelegate(new Handler(thread.getLooper()));
    }

    public void post(Runnable runnable) {
        handlerDelegate.handler.post(runnable);
    }

    public static final class Holder {
        public static final AsyncTaskManager INSTANCE = new AsyncTaskManager();
    }
}
