/*
 * Maps an original download URL to the temporary URL that replaced it, in an LruMap mirrored to
 * the sp_origin_url SharedPreferences so the pairs survive a restart. The constructor reloads each
 * stored pair with a non-null value. saveOriginUrl writes both the map and the preferences, and
 * evicting the eldest pair also deletes it from the preferences. findUrlKey scans values to go
 * from a current URL back to its key, while getOriginUrl reads the value stored under a key.
 */
package com.ss.android.paidownloadlib.addownload.compliance;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ss.android.socialbase.paidownloader.utils.LruMap;

import data.SharedPrefsProvider;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;

public class OriginUrlCache extends LruMap<String, String> {

    public static volatile OriginUrlCache instance;

    private OriginUrlCache() {
        super(16, 16);
        SharedPreferences sharedPreferences = SharedPrefsProvider.getSharedPreferences("sp_origin_url");
        Map<String, ?> all = sharedPreferences.getAll();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            if (entry.getValue() != null) {
                // Values go through String.valueOf, so a stored entry of another type loads as its
                // text form.
                put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }

    public static OriginUrlCache getInstance() {
        if (instance == null) {
            synchronized (OriginUrlCache.class) {
                if (instance == null) {
                    instance = new OriginUrlCache();
                }
            }
        }
        return instance;
    }

    /**
     * Linear scan over a copy of the keys that returns the first key whose value equals the URL,
     * or null for an empty URL or no match. When several keys share a value, the map's iteration
     * order decides which one is returned.
     */
    public String findUrlKey(String bookingUrl) {
        if (TextUtils.isEmpty(bookingUrl)) {
            return null;
        }
        HashSet<String> keys = new LinkedHashSet<>(keySet());
        if (!keys.isEmpty()) {
            for (String key : keys) {
                if (bookingUrl.equals(get(key))) {
                    return key;
                }
            }
        }
        return null;
    }

    @Override
    public boolean removeEldestEntry(Map.Entry<String, String> stringStringEntry) {
        // Only an evicted pair leaves the preferences.
        if (!super.removeEldestEntry(stringStringEntry)) {
            return false;
        }
        final SharedPreferences sp = SharedPrefsProvider.getSharedPreferences("sp_origin_url");
        SharedPreferences.Editor edit = sp.edit();
        edit.remove(stringStringEntry.getKey());
        edit.apply();
        return super.removeEldestEntry(stringStringEntry);
    }

    /**
     * Empty inputs are ignored. apply writes the preferences asynchronously, so the in-memory map
     * is updated before the stored copy.
     */
    public synchronized void saveOriginUrl(String originUrl, String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl) || TextUtils.isEmpty(originUrl)) {
            return;
        }
        put(originUrl, downloadUrl);
        SharedPreferences sp = SharedPrefsProvider.getSharedPreferences("sp_origin_url");
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(originUrl, downloadUrl);
        edit.apply();
    }

    public String getOriginUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            return get(url);
        }
        return null;
    }
}
