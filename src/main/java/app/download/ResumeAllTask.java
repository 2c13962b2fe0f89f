/*
 * A Runnable that applies a bulk resume to the shared DownloadEngine, then passes it on to the
 * owner's listeners. It runs entirely on the caller's thread, with every engine call made before
 * any listener is notified.
 */
package app.download;

import com.ss.android.socialbase.paidownloader.g.a_2;
import com.ss.android.socialbase.paidownloader.k.c;

import listener.DownloadActionListener;

import java.lang.ref.SoftReference;

import app.download2.DownloadGlobals;
import tracker.DownloadEngine;

/**
 * This continues every paused or failed download of the engine, then calls onResume on each
 * listener of owner, whether held directly or through a SoftReference.
 */
public final class ResumeAllTask implements Runnable {
    public final DownloadHandlerManager owner;

    public ResumeAllTask(DownloadHandlerManager owner, c downloadInfo, a_2 listener) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        DownloadEngine engine = DownloadEngine.getInstance(DownloadGlobals.getContext());
        for (c download : engine.downloads.values()) {
            // No state is checked here: resume is called for every entry of engine.downloads.
            engine.resume(download.a0());
        }
        // Listeners held directly and listeners held through a SoftReference are both notified.
        // Entries of other types are ignored.
        for (Object obj : owner.listeners) {
            if (obj instanceof DownloadActionListener) {
                DownloadActionListener l = (DownloadActionListener) obj;
                l.onResume();
            } else if (obj instanceof SoftReference) {
                SoftReference<Object> ref = (SoftReference<Object>) obj;
                // A collected referent gives null, which fails the instanceof test, so a cleared
                // reference is skipped.
                Object o = ref.get();
                if (o instanceof DownloadActionListener) {
                    DownloadActionListener l = (DownloadActionListener) o;
                    l.onResume();
                }
            }
        }
    }
}
