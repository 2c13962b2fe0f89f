/*
 * Keeps one process-wide LruMap of ComplianceInfo keyed by a long derived from a download URL, so
 * code holding either the URL or the derived key reaches the same entry. saveInfo, getInfoByUrl
 * and removeByUrl turn the URL into the key with urlToKey, while getInfo, getAppId and getDetail
 * take a key the caller already holds. The singleton is created lazily with double-checked locking
 * on the volatile field.
 */
package com.ss.android.paidownloadlib.addownload.compliance;

import android.text.TextUtils;

import com.ss.android.socialbase.paidownloader.utils.LruMap;

import cg.HashUtils;

import java.util.Map;

public class ComplianceInfoCache extends LruMap<Long, ComplianceInfo> {

    private static volatile ComplianceInfoCache instance;

    private ComplianceInfoCache() {
        super(16, 16);
    }

    public static ComplianceInfoCache getInstance() {
        if (instance == null) {
            synchronized (ComplianceInfoCache.class) {
                if (instance == null) {
                    instance = new ComplianceInfoCache();
                }
            }
        }
        return instance;
    }

    public ComplianceInfo getInfoByUrl(String url) {
        return getInfo(urlToKey(url));
    }

    public long getAppId(long id) {
        ComplianceInfo info = getInfo(id);
        // An absent entry yields 0 rather than null.
        return info == null ? 0 : info.appId;
    }

    @Override
    public boolean removeEldestEntry(Map.Entry<Long, ComplianceInfo> complianceInfoEntry) {
        return super.removeEldestEntry(complianceInfoEntry);
    }

    public ComplianceInfo.ComplianceContent getDetail(long id) {
        ComplianceInfo info = getInfo(id);
        return info == null ? null : info.content;
    }

    public void removeByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        remove(urlToKey(url));
    }

    public void saveInfo(String url, ComplianceInfo info) {
        if (info == null || TextUtils.isEmpty(url)) {
            return;
        }
        put(urlToKey(url), info);
    }

    /**
     * Hashes the URL with HashUtils, then takes String.hashCode of that text, so keys only span
     * int values widened to long. An empty hash maps to 0, and URLs whose hash texts collide share
     * one entry.
     */
    public static long urlToKey(String url) {
        String key = HashUtils.hash(url);
        if (TextUtils.isEmpty(key)) {
            return 0;
        }
        return key.hashCode();
    }

    public ComplianceInfo getInfo(long id) {
        return get(id);
    }

}
