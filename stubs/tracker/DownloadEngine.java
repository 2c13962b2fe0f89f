// Stand-in for the download engine's downloader facade: the engine itself cannot be had here.
package tracker;

import android.content.Context;

import com.ss.android.socialbase.paidownloader.k.c;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.download.network.CdnMonitorListener;
import app.download.network.model.CdnInfo;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a url to a file over HTTP, one thread per running download, and keeps a record per download. A pause
 * drops the connection; a resume asks the server for the rest with a Range request and starts over when the server
 * sends the whole file. Listeners hear of the bytes written and of each change of status.
 */
public final class DownloadEngine {
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_DOWNLOADING = 4;
    public static final int STATUS_FAILED = -1;
    public static final int STATUS_PAUSED = -2;
    public static final int STATUS_SUCCESSED = -3;
    public static final int STATUS_CANCELED = -4;

    /** Told on the download's thread; the record is the engine's live one. */
    public interface Listener {
        void onProgress(c info, int deltaBytes);

        void onStatusChanged(c info);
    }

    private static volatile DownloadEngine instance;
    /** The engine's records by download id. */
    public final ConcurrentHashMap<Integer, c> downloads = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Integer, Listener> listeners = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Integer, Call> calls = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Integer, CdnMonitorListener> cdnListeners = new ConcurrentHashMap<>();
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService threads = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "download-engine");
        thread.setDaemon(true);
        return thread;
    });

    public static DownloadEngine getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadEngine.class) {
                if (instance == null) {
                    instance = new DownloadEngine();
                }
            }
        }
        return instance;
    }

    /** The engine's record of a download, or null when the engine has none. */
    public c getDownloadInfo(int id) {
        return downloads.get(id);
    }

    /**
     * Starts downloading url into dir/name and returns its record. A url already downloading into the same folder
     * keeps its record; the listener then replaces the earlier one. The CDN monitor (may be null) hears of each answer.
     */
    public c start(String url, String dir, String name, Listener listener, CdnMonitorListener cdnMonitor) {
        int id = (url + "|" + dir).hashCode() & Integer.MAX_VALUE;
        c info = new c();
        info.id = id;
        info.url = url;
        info.e = dir;
        info.b = name;
        info.status = STATUS_PENDING;
        info.runs = 1;
        listeners.put(id, listener);
        if (cdnMonitor != null) {
            cdnListeners.put(id, cdnMonitor);
        }
        c existing = downloads.putIfAbsent(id, info);
        if (existing != null) {
            return existing;
        }
        new File(dir, name).delete();
        notifyStatus(info);
        threads.execute(() -> download(info, 1));
        return info;
    }

    public void pause(int id) {
        c info = downloads.get(id);
        if (info != null && move(info, 0, STATUS_PAUSED, STATUS_PENDING, STATUS_DOWNLOADING)) {
            disconnect(id);
            notifyStatus(info);
        }
    }

    /** Continues a paused or failed download from the bytes it has. */
    public void resume(int id) {
        c info = downloads.get(id);
        int run = info == null ? 0 : begin(info);
        if (run != 0) {
            notifyStatus(info);
            threads.execute(() -> download(info, run));
        }
    }

    /** Stops the download and removes its file and record. */
    public void cancel(int id) {
        c info = downloads.remove(id);
        if (info == null) {
            return;
        }
        synchronized (this) {
            info.status = STATUS_CANCELED;
        }
        disconnect(id);
        new File(info.e, info.b).delete();
        notifyStatus(info);
        listeners.remove(id);
        cdnListeners.remove(id);
    }

    /** A new run of a paused or failed download; 0 when it is neither. */
    private synchronized int begin(c info) {
        return move(info, 0, STATUS_PENDING, STATUS_PAUSED, STATUS_FAILED) ? ++info.runs : 0;
    }

    /** Moves the status on when it is one of from and, for a run other than 0, that run is the latest. */
    private synchronized boolean move(c info, int run, int to, int... from) {
        if (run != 0 && run != info.runs) {
            return false;
        }
        for (int status : from) {
            if (info.status == status) {
                info.status = to;
                return true;
            }
        }
        return false;
    }

    private void disconnect(int id) {
        Call call = calls.remove(id);
        if (call != null) {
            call.cancel();
        }
    }

    private void download(c info, int run) {
        // One thread at a time writes a download's file; a thread of an earlier run ends first.
        synchronized (info) {
            if (info.status != STATUS_PENDING || run != info.runs) {
                return;
            }
            File file = new File(info.e, info.b);
            long offset = file.length();
            Call call = null;
            try (Response response = (call = newCall(info, offset)).execute()) {
                info.B0 = response.code();
                reportCdn(info, response);
                if (info.B0 != 200 && info.B0 != 206) {
                    throw new IOException("HTTP " + info.B0);
                }
                boolean append = info.B0 == 206;
                long length = response.body().contentLength();
                info.curBytes = append ? offset : 0;
                info.i0 = length < 0 ? -1 : info.curBytes + length;
                info.u = response.header("Content-Type");
                if (!move(info, run, STATUS_DOWNLOADING, STATUS_PENDING)) {
                    return;
                }
                notifyStatus(info);
                file.getParentFile().mkdirs();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1 && info.status == STATUS_DOWNLOADING && run == info.runs) {
                        out.write(buffer, 0, read);
                        info.curBytes += read;
                        notifyProgress(info, read);
                    }
                }
                if (info.i0 < 0) {
                    info.i0 = info.curBytes;
                }
                if (move(info, run, STATUS_SUCCESSED, STATUS_DOWNLOADING)) {
                    notifyStatus(info);
                }
            } catch (IOException | IllegalArgumentException e) {
                // A pause or cancel drops the connection; only a download still running has failed (as has a url
                // that is not http or https).
                info.m++;
                if (move(info, run, STATUS_FAILED, STATUS_PENDING, STATUS_DOWNLOADING)) {
                    notifyStatus(info);
                }
            } finally {
                calls.remove(info.id, call);
                if (info.status == STATUS_CANCELED) {
                    file.delete();
                }
            }
        }
    }

    /** The call for the rest of the download after offset bytes, kept so that a pause can drop it. */
    private Call newCall(c info, long offset) {
        Request.Builder request = new Request.Builder().url(info.url);
        if (offset > 0) {
            request.header("Range", "bytes=" + offset + "-");
        }
        Call call = client.newCall(request.build());
        calls.put(info.id, call);
        return call;
    }

    /** Tells the download's CDN monitor which host and address answered, and how. */
    private void reportCdn(c info, Response response) {
        CdnMonitorListener monitor = cdnListeners.get(info.id);
        if (monitor == null) {
            return;
        }
        CdnInfo cdn = new CdnInfo();
        cdn.host = response.request().url().host();
        try {
            cdn.ip = InetAddress.getByName(cdn.host).getHostAddress();
        } catch (IOException e) {
            cdn.errorMessage = e.getMessage();
        }
        cdn.responseCode = response.code();
        if (!response.isSuccessful()) {
            cdn.errorCode = response.code();
            cdn.errorMessage = response.message();
        }
        monitor.onCdnPerformance(cdn);
    }

    private void notifyProgress(c info, int deltaBytes) {
        Listener listener = listeners.get(info.id);
        if (listener != null) {
            listener.onProgress(info, deltaBytes);
        }
    }

    private void notifyStatus(c info) {
        Listener listener = listeners.get(info.id);
        if (listener != null) {
            listener.onStatusChanged(info);
        }
    }
}
