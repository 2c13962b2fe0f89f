/*
 * One process-wide map from app_info_id to a pair of longs, filled by record and read directly
 * through records by AppInfoDialogActivity.
 */
package com.ss.android.paidownloadlib.addownload.compliance;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Lets a compliance dialog map its app_info_id (url key) back to the ad and the app.
 */
public final class ComplianceDialogCache {
    private static final ComplianceDialogCache INSTANCE = new ComplianceDialogCache();
    public final ConcurrentHashMap<Long, long[]> records = new ConcurrentHashMap<>();

    public static ComplianceDialogCache getInstance() {
        return INSTANCE;
    }

    public void record(long urlKey, long adId, long appValue) {
        // Index 0 holds the ad id and index 1 the app value; recording the same key again replaces
        // the earlier pair.
        records.put(urlKey, new long[]{adId, appValue});
    }
}
