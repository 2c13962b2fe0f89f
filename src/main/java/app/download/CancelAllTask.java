package app.download;

import com.ss.android.socialbase.paidownloader.k.c;

import listener.DownloadActionListener;

import java.lang.ref.SoftReference;

import app.download2.DownloadGlobals;
import tracker.DownloadEngine;

/**
 * This cancels every download of the engine (its file and record go), then calls onCancel on
 * each listener of owner, whether held directly or through a SoftReference.
 */
public final class CancelAllTask implements Runnable {
    public final DownloadHandlerManager owner;

    public CancelAllTask(DownloadHandlerManager owner, c downloadInfo, String packageName) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        DownloadEngine engine = DownloadEngine.getInstance(DownloadGlobals.getContext());
        for (c download : engine.downloads.values()) {
            engine.cancel(download.a0());
        }
        for (Object obj : owner.listeners) {
            if (obj instanceof DownloadActionListener) {
                DownloadActionListener l = (DownloadActionListener) obj;
                l.onCancel();
            } else if (obj instanceof SoftReference) {
                SoftReference<Object> ref = (SoftReference<Object>) obj;
                // Cleared references and entries of any other type are skipped.
                Object o = ref.get();
                if (o instanceof DownloadActionListener) {
                    DownloadActionListener l = (DownloadActionListener) o;
                    l.onCancel();
                }
            }
        }
    }
}
