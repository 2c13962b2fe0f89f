package storage;

import java.util.concurrent.ConcurrentHashMap;

import api.DownloadInfo;

/**
 * The library's model cache.
 */
public final class DownloadDatabaseHolder {

    public static final class DownloadModelCache {
        public static final DownloadModelCache INSTANCE = new DownloadModelCache();

        /** Ad download models by id. */
        public final ConcurrentHashMap<Long, DownloadInfo> models = new ConcurrentHashMap<>();
    }
}
