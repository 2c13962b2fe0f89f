package app.download2;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.ss.android.socialbase.paidownloader.k.c;
import api.ActionRequest;
import model.ComplianceStrategy;
import model.DownloadTask;

/**
 * A handler's current download record, and the listener filter the handlers share.
 */
public final class ComplianceChecker {
    public DownloadTask downloadTask;

    /** Whether the ad's strategy forces a compliance request. */
    public static boolean check(ActionRequest request, ComplianceStrategy strategy) {
        return request != null && strategy != null && strategy.forceRequest;
    }

    /** The listeners in the map that are of the class, unwrapping SoftReferences. */
    public static <T> List<T> getListeners(Class<T> clazz, Map<?, ?> listeners) {
        List<T> result = new ArrayList<>();
        if (listeners == null) {
            return result;
        }
        for (Object value : listeners.values()) {
            Object listener = value instanceof SoftReference ? ((SoftReference<?>) value).get() : value;
            if (clazz.isInstance(listener)) {
                result.add(clazz.cast(listener));
            }
        }
        return result;
    }

    /** A pause keeps waiting for Wi-Fi only when asked to and the engine runs the download. */
    public void checkPause(c downloader, boolean keepWifi) {
        if (downloadTask != null) {
            downloadTask.reserveWifi = keepWifi && downloader != null;
        }
    }
}
