/*
 * A plain holder filled from org.json by two static readers. The outer fromJson reads the
 * top-level fields and hands the nested content object to ComplianceContent.fromJson, which
 * AppInfoDialogActivity also calls directly on a feed ad's app_pkg_info. Missing keys never throw:
 * strings become null, numbers 0 and booleans false.
 */
package com.ss.android.paidownloadlib.addownload.compliance;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's compliance answer for a download: result, temporary url, and the app's six
 * elements (六要素).
 */
public class ComplianceInfo {
    public int resultCode;
    public String toast;
    public int status;
    public String downloadUrl;
    public boolean showDialog;
    public String jumpBackUrl;
    public long appId;
    public ComplianceContent content;

    public static class ComplianceContent {
        public String appName;
        public String privacyUrl;
        public String permissionUrl;
        public String developer;
        public String versionName;
        /**
         * Starts as an empty list rather than null, so joining it for display works even when the
         * JSON has no items array.
         */
        public List<String> items = new ArrayList<>();
        public String functionUrl;
        public long appId;

        /** Reads the six elements of a reply's "content" (or of a feed ad's app_pkg_info). */
        public static ComplianceContent fromJson(JSONObject content) {
            ComplianceContent c = new ComplianceContent();
            // Passing null as the fallback keeps absent keys null, so callers can tell a missing
            // value from a present one.
            c.appName = content.optString("app_name", null);
            c.privacyUrl = content.optString("privacy_url", null);
            c.permissionUrl = content.optString("permission_url", null);
            c.developer = content.optString("developer", null);
            c.versionName = content.optString("version_name", null);
            c.functionUrl = content.optString("function_url", null);
            c.appId = content.optLong("app_id");
            JSONArray items = content.optJSONArray("items");
            // The null check in the loop condition skips a missing array; each element is read
            // with optString, so a number 3 in the array becomes "3".
            for (int i = 0; items != null && i < items.length(); i++) {
                c.items.add(items.optString(i));
            }
            return c;
        }
    }

    /** Reads a reply whose keys are the snake_case names of the fields. */
    public static ComplianceInfo fromJson(JSONObject json) {
        ComplianceInfo info = new ComplianceInfo();
        info.resultCode = json.optInt("result_code");
        info.toast = json.optString("toast", null);
        info.status = json.optInt("status");
        info.downloadUrl = json.optString("download_url", null);
        info.showDialog = json.optBoolean("show_dialog");
        info.jumpBackUrl = json.optString("jump_back_url", null);
        info.appId = json.optLong("app_id");
        JSONObject content = json.optJSONObject("content");
        // A reply with no content object leaves content null.
        info.content = content == null ? null : ComplianceContent.fromJson(content);
        return info;
    }
}
