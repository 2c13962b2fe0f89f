/*
 * Static helpers: merging JSON objects key by key, and picking the first non-empty string.
 */
package vd;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * JSON and string helpers.
 */
public final class ToolUtils {

    /** The first non-empty string, or null. */
    public static String firstNonEmpty(String... values) {
        for (String value : values) {
            // Null and "" both count as empty, so ("", null, "x") gives "x".
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }

    /** A new object with first's keys, then second's (second wins on the same key). */
    public static JSONObject mergeJson(JSONObject first, JSONObject second) {
        // Neither input is changed: {a:1,b:2} merged with {b:3} gives {a:1,b:3}.
        JSONObject result = new JSONObject();
        copyInto(first, result);
        copyInto(second, result);
        return result;
    }

    /** Copies every key of src into dst; a null src copies nothing. */
    public static void copyInto(JSONObject src, JSONObject dst) {
        if (src == null || dst == null) {
            return;
        }
        Iterator<String> keys = src.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                // Keys that dst already has but src lacks stay. A failed put is printed, and the
                // loop goes on with the next key.
                dst.put(key, src.opt(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
