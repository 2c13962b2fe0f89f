/*
 * A Runnable that applies one bulk action to the shared DownloadEngine and then passes it on to
 * the owner's listener list. All of this runs on whatever thread calls run. Every pause is issued
 * before any listener hears of it, so a listener that reads engine state during onPause sees the
 * pauses already requested.
 */
package app.download;

import api.ActionParams;
import api.ActionRequest;
import api.DownloadInfo;
import listener.DownloadActionListener;
import cc.AdDownloadModel;
import cc.AdDownloadParams;
import cc.BookingDownloadTask;

import com.ss.android.socialbase.paidownloader.k.c;

import java.lang.ref.SoftReference;

import app.download2.DownloadGlobals;
import tracker.DownloadEngine;

/**
 * This pauses every download the engine runs, then calls onPause on every entry of
 * owner.listeners. An entry may be a listener itself or a SoftReference to one.
 */
public final class PauseAllTask implements Runnable {
    public final DownloadHandlerManager owner;
    public final DownloadInfo model;
    public final ActionRequest request;
    public final ActionParams params;

    public PauseAllTask(DownloadHandlerManager owner, BookingDownloadTask model, AdDownloadModel request, AdDownloadParams params) {
        this.owner = owner;
        this.model = model;
        this.request = request;
        this.params = params;
    }

    @Override
    public final void run() {
        // The engine comes from the library's global context, so it is the same engine whichever
        // owner this task was built with.
        DownloadEngine engine = DownloadEngine.getInstance(DownloadGlobals.getContext());
        for (c download : engine.downloads.values()) {
            // The engine takes the value of each entry's a0() as the argument to pause.
            engine.pause(download.a0());
        }
        // Entries of any other type are skipped without a call.
        for (Object obj : owner.listeners) {
            if (obj instanceof DownloadActionListener) {
                DownloadActionListener l = (DownloadActionListener) obj;
                l.onPause();
            } else if (obj instanceof SoftReference) {
                SoftReference<Object> ref = (SoftReference<Object>) obj;
                // get() returns null once the referent has been collected, and instanceof is false
                // for null, so a cleared reference is skipped.
                Object o = ref.get();
                if (o instanceof DownloadActionListener) {
                    DownloadActionListener l = (DownloadActionListener) o;
                    l.onPause();
                }
            }
        }
    }
}
