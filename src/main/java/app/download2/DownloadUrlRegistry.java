/*
 * Keeps a thread-safe map from download urls to task keys and derives lookup strings from download
 * extras. parseDownloadObj picks a string from a JSON extra by type. addDownloadUrlToTaskKey
 * records a url's key once. getTaskKey reads a key back by url, and findTaskKeyForUrl reads one by
 * matching a hash against the stored values. Most reads and writes log the whole map through
 * printUrls.
 */
package app.download2;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import ad.download.util.ReportUtils;
import cc.BookingDownloadTask;
import cg.HashUtils;
import api.DownloadInfo;

public final class DownloadUrlRegistry {

    public static final int DEFAULT_MODE = 0;

    /* Maps a download url to its task key. */
    public final ConcurrentHashMap<String, String> urlToTaskKey = new ConcurrentHashMap<>();

    /**
     * The instance is built only when this holder class is first used, and class initialization
     * makes that happen once across threads.
     */
    public static final class SingletonHolder {
        public static final DownloadUrlRegistry INSTANCE = new DownloadUrlRegistry();
    }

    /**
     * Returns "" for a null extra and for any type other than 11 or 1000; type 11 yields
     * task_group and type 1000 yields filtered_download_url, so type 1000 with
     * {"filtered_download_url":"x"} gives "x".
     */
    public static String parseDownloadObj(int type, JSONObject extra) {
        if (extra == null) {
            return "";
        }
        if (type == 11) {
            String taskGroup = extra.optString("task_group");
            if (TextUtils.isEmpty(taskGroup)) {
                return "";
            }
            return taskGroup;
        } else if (type != 1000) {
            return "";
        } else {
            String filteredUrl = extra.optString("filtered_download_url");
            // optString gives "" for a missing key, so a missing value and an empty value both log
            // and return "".
            if (TextUtils.isEmpty(filteredUrl)) {
                ReportUtils.logEvent("a1", "parseOrderDownloadObj", "\u672a\u83b7\u53d6\u5230\u9700\u8981\u7684\u53c2\u6570,\u4e0d\u7b26\u5408\u9884\u671f");
                return "";
            }
            return filteredUrl;
        }
    }

    /**
     * True only for a BookingDownloadTask whose extra is non-null and whose biz equals
     * booking_official_notification; the extra is logged before biz is checked.
     */
    public static boolean isTaskKeyEnabledForOrderDownload(DownloadInfo downloadInfo) {
        if (!(downloadInfo instanceof BookingDownloadTask) || downloadInfo.getExtra() == null) {
            return false;
        }
        JSONObject extra = downloadInfo.getExtra();
        StringBuilder sb = new StringBuilder("DownloadModel中传递的extra信息为:");
        sb.append(extra);
        ReportUtils.logEvent("a1", "checkEnableTaskKeyForOrderDownload", sb.toString());
        if (extra == null || !TextUtils.equals(extra.optString("biz"), "booking_official_notification")) {
            return false;
        }
        return true;
    }

    public static boolean containsKey(String url, Set<String> urls) {
        for (String key : urls) {
            if (TextUtils.equals(key, url)) {
                return true;
            }
        }
        return false;
    }

    public final String getTaskKey(String url) {
        printUrls();
        // The key-set scan compares with TextUtils.equals, so an empty url, an empty map or an
        // absent url returns null before get runs.
        if (TextUtils.isEmpty(url) || this.urlToTaskKey.isEmpty() || !containsKey(url, this.urlToTaskKey.keySet())) {
            return null;
        }
        return this.urlToTaskKey.get(url);
    }

    public final void printUrls() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : this.urlToTaskKey.entrySet()) {
            sb.append(entry.getKey());
            sb.append(":");
            sb.append(entry.getValue());
            sb.append(",");
        }
        // The trailing comma is cut, so a map {u1=k1, u2=k2} logs as u1:k1,u2:k2 in iteration
        // order.
        if (sb.length() > 0) {
            StringBuilder sb2 = new StringBuilder("当前存储的数据为:");
            sb2.append(sb.substring(0, sb.length() - 1));
            ReportUtils.logEvent("OrderDownload", "printUrls", sb2.toString());
            return;
        }
        ReportUtils.logEvent("OrderDownload", "printUrls", "当前还没有记录url和taskkey的映射记录");
    }

    public final String findTaskKeyForUrl(String url) {
        // Searches the stored task keys, not the urls, for the hash of the url's last path segment
        // plus "1000", the value-then-type order bind uses.
        String taskKey = HashUtils.hash(Uri.parse(url).getLastPathSegment() + "1000");
        if (this.urlToTaskKey.containsValue(taskKey)) {
            return taskKey;
        }
        return null;
    }

    public final void addDownloadUrlToTaskKey(String taskKey, String url) {
        // Note the order: the task key comes first, then the url.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(taskKey)) {
            // putIfAbsent keeps the first key stored for a url; a repeated url is neither replaced
            // nor logged.
            if (this.urlToTaskKey.putIfAbsent(url, taskKey) == null) {
                ReportUtils.logEvent("a1", "addDownloadUrlToTaskKey", "添加下载链接与taskkey的映射关系");
                printUrls();
            }
        }
    }
}
