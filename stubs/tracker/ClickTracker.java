// Stand-in for the download engine's downloader facade: the engine itself cannot be had here.
package tracker;

import android.content.Context;

import com.ss.android.socialbase.paidownloader.k.c;

import java.util.concurrent.ConcurrentHashMap;

public final class ClickTracker {
    private static volatile ClickTracker instance;
    /** The engine's records by download id. */
    public final ConcurrentHashMap<Integer, c> downloads = new ConcurrentHashMap<>();

    public static ClickTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (ClickTracker.class) {
                if (instance == null) {
                    instance = new ClickTracker();
                }
            }
        }
        return instance;
    }

    /** The engine's record of a download, or null when the engine has none. */
    public c getDownloadInfo(int id) {
        return downloads.get(id);
    }
}
