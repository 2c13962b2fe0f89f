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
    public final ProviderTask callback;

    /**
     * The constructor accepts only ProviderTaskWrapper, so the cast in run always holds.
     */
    public ClearExpiredRecordsTask(ClickProviderHolder provider, ProviderTaskWrapper callback) {
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public void run() {
        SharedPreferences preferences = SharedPrefsProvider.getSharedPreferences("sp_content_provider_clear");
        if (preferences != null) {
            ClickProviderHolder clickProviderHolder = this.provider;
            clickProviderHolder.getClass();
            // Local midnight today, in the default time zone. Changing the zone changes this value
            // and allows another run on the same day.
            Calendar instance = Calendar.getInstance();
            instance.set(Calendar.HOUR_OF_DAY, 0);
            instance.set(Calendar.MINUTE, 0);
            instance.set(Calendar.SECOND, 0);
            instance.set(Calendar.MILLISECOND, 0);
            Long todayStart = Long.valueOf(instance.getTimeInMillis());
            // Cleanup runs at most once per stored midnight value. The default "0" makes the first
            // run go ahead.
            if (!TextUtils.equals(String.valueOf(todayStart), preferences.getString("content_provider_clear_time", "0"))) {
                SharedPreferences.Editor edit = preferences.edit();
                edit.putString("content_provider_clear_time", String.valueOf(todayStart));
                // The day is recorded before the delete is started, so a second run the same day
                // does nothing even if the delete fails.
                edit.apply();
                ProviderTaskWrapper providerTaskWrapper = (ProviderTaskWrapper) this.callback;
                JsonResultListener jsonResultListener = providerTaskWrapper.callback;
                clickProviderHolder = providerTaskWrapper.provider;
                clickProviderHolder.getClass();
                JSONObject eventJson = new JSONObject();
                Uri uri = ClickProviderHolder.buildClickUri(DownloadGlobals.getContext().getPackageName() + ".downloadlib.addownload.TTDownloaderProvider");
                String[] projection = {"timestamp", "downloadUrl", "packageName"};
                // Expiry is 7200000 ms, which is 2 hours.
                DownloadAdUtils.putOptSafely(eventJson, "content_provider_record_expired_time", 7200000L);
                DownloadAdUtils.putOptSafely(eventJson, "query_content_uri", uri);
                ThreadPoolManager.InstanceHolder.INSTANCE.executeCpu(new ClearExpiredRecordsTask2(clickProviderHolder, uri, projection, eventJson, jsonResultListener), false);
            }
        }
    }
}
