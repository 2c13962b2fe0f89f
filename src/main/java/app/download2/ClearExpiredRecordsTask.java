/*
 * Clears expired provider records once for each new local day. It truncates the current time to
 * local midnight, compares that value with the marker kept in the "sp_content_provider_clear"
 * preferences, and on a change stores the new marker and hands a DeleteExpiredRecordsTask to the
 * CPU pool. The task receives the holder and listener taken from the wrapped callback, plus an
 * event JSON that carries 7200000 ms (two hours) under the expiry key and the query URI.
 */
package app.download2;

import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Calendar;

import org.json.JSONObject;

import app.download.ThreadPoolManager;
import data.SharedPrefsProvider;
import ad.download.util.DownloadAdUtils;

public final class ClearExpiredRecordsTask
        implements Runnable {
    public final ClickProviderHolder provider;
    public final ProviderTaskWrapper callback;

    public ClearExpiredRecordsTask(ClickProviderHolder provider, ProviderTaskWrapper callback) {
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public void run() {
        SharedPreferences preferences = SharedPrefsProvider.getSharedPreferences("sp_content_provider_clear");
        if (preferences != null) {
            // Zeroing hour, minute, second and millisecond gives the same value for every run on
            // one date, e.g. runs at 08:10 and 15:42 both yield that date's midnight.
            Calendar instance = Calendar.getInstance();
            instance.set(Calendar.HOUR_OF_DAY, 0);
            instance.set(Calendar.MINUTE, 0);
            instance.set(Calendar.SECOND, 0);
            instance.set(Calendar.MILLISECOND, 0);
            long todayStart = instance.getTimeInMillis();
            // The default "0" never equals a real midnight value, so the first run always
            // proceeds. The comparison is on strings because the marker is stored as a string.
            if (!TextUtils.equals(String.valueOf(todayStart), preferences.getString("content_provider_clear_time", "0"))) {
                SharedPreferences.Editor edit = preferences.edit();
                // The marker is written before the deletion is scheduled, so a deletion that fails
                // later is not retried on the same day.
                edit.putString("content_provider_clear_time", String.valueOf(todayStart));
                edit.apply();
                JSONObject eventJson = new JSONObject();
                Uri uri = ClickProviderHolder.buildClickUri(DownloadGlobals.getContext().getPackageName() + ".downloadlib.addownload.TTDownloaderProvider");
                String[] projection = {"timestamp", "downloadUrl", "packageName"};
                DownloadAdUtils.putOptSafely(eventJson, "content_provider_record_expired_time", 7200000L);
                DownloadAdUtils.putOptSafely(eventJson, "query_content_uri", uri);
                ThreadPoolManager.InstanceHolder.INSTANCE.executeCpu(new DeleteExpiredRecordsTask(callback.provider, uri, projection, eventJson, callback.callback), false);
            }
        }
    }
}
