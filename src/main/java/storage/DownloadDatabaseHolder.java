/*
 * Process-wide maps from long ids to download models, records, action requests and params, shared
 * through the single DownloadModelCache.INSTANCE. Lookups by id read a map directly. Lookups by
 * url, key or download id scan the values and return the first match. ConcurrentHashMap lets
 * threads read and write at the same time, and a scan may or may not see changes made while it
 * runs.
 */
package storage;

import java.util.concurrent.ConcurrentHashMap;

import api.ActionParams;
import api.ActionRequest;
import api.DownloadInfo;
import model.DownloadTask;

/**
 * The library's model cache.
 */
public final class DownloadDatabaseHolder {

    public static final class DownloadModelCache {
        public static final DownloadModelCache INSTANCE = new DownloadModelCache();

        /** Ad download models by id. */
        public final ConcurrentHashMap<Long, DownloadInfo> models = new ConcurrentHashMap<>();
        /** Download records by ad id. */
        public final ConcurrentHashMap<Long, DownloadTask> taskMap = new ConcurrentHashMap<>();

        public DownloadTask getDownloadTask(long id) {
            return taskMap.get(id);
        }

        public DownloadInfo findModelByUrl(String url) {
            for (DownloadInfo model : models.values()) {
                // A null url never matches, so the method returns null. If two models share a url,
                // which one is found first is not specified.
                if (url != null && url.equals(model.getDownloadUrl())) {
                    return model;
                }
            }
            return null;
        }

        /** The record whose task key, or whose model's lookup key, is key. */
        public DownloadTask findTaskByKey(String key) {
            for (DownloadTask task : taskMap.values()) {
                // Records without a model are skipped. The match is on the model's taskKey or
                // lookup key, not on the record's own taskKey field.
                if (key != null && task.model != null && (key.equals(task.model.taskKey) || key.equals(task.model.getLookupKey()))) {
                    return task;
                }
            }
            return null;
        }

        public final ConcurrentHashMap<Long, ActionRequest> requests = new ConcurrentHashMap<>();
        public final ConcurrentHashMap<Long, ActionParams> params = new ConcurrentHashMap<>();

        public ActionRequest getActionRequest(long id) {
            return requests.get(id);
        }

        public ActionParams getActionParams(long id) {
            return params.get(id);
        }

        /** Keeps a changed record. */
        public void update(DownloadTask task) {
            if (task != null && task.model != null) {
                // The record is stored under its model's id, so it replaces any record already
                // there. A null record or a null model is ignored.
                taskMap.put(task.model.id, task);
            }
        }

        /** The record the engine runs under the download's id. */
        public DownloadTask findByDownloader(com.ss.android.socialbase.paidownloader.k.c downloader) {
            if (downloader == null) {
                return null;
            }
            for (DownloadTask task : taskMap.values()) {
                if (task.downloadId == downloader.a0()) {
                    return task;
                }
            }
            return null;
        }

        /** The record the engine runs under this download id. */
        public DownloadTask getModel(int downloadId) {
            for (DownloadTask task : taskMap.values()) {
                // downloadId is 0 until set, so getModel(0) can return a record that never got
                // one.
                if (task.downloadId == downloadId) {
                    return task;
                }
            }
            return null;
        }

        public DownloadInfo getDownloadInfo(long id) {
            return models.get(id);
        }
    }
}
