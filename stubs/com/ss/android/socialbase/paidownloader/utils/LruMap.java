// Stand-in for the download engine's LRU map: the engine's utilities cannot be had here.
package com.ss.android.socialbase.paidownloader.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/** A LinkedHashMap in access order that drops its eldest entry past maxSize. */
public class LruMap<K, V> extends LinkedHashMap<K, V> {
    private final int maxSize;

    public LruMap(int initialCapacity, int maxSize) {
        super(initialCapacity, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxSize;
    }
}
