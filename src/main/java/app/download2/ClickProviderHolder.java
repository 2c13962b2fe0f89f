package app.download2;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Shares one ContentResolver statically. It is assigned whenever an instance is built, for example
 * InstanceHolder.INSTANCE.
 */
public final class ClickProviderHolder {
    public static ContentResolver resolver;
    public volatile boolean initialized;

    public ClickProviderHolder() {
        if (!this.initialized) {
            Context context = DownloadGlobals.getContext();
            resolver = context.getContentResolver();
            this.initialized = true;
        }
    }

    public static Uri buildClickUri(String auth) {
        return new Uri.Builder()
                .scheme("content")
                .authority(auth)
                .appendPath("download_click_id")
                .build();
    }

    public static String joinNames(ClickProviderHolder holder, ArrayList<String> names) {
        StringBuilder sb = new StringBuilder();

        if (names.size() > 0) {
            for (String str : names) {
                sb.append(str).append(",");
            }
        }
        // The trailing comma is dropped: ["a","b"] gives "a,b". An empty list gives null, not an
        // empty string.
        return sb.length() > 0 ? sb.substring(0, sb.length() - 1) : null;
    }

    public static final class InstanceHolder {
        public static final ClickProviderHolder INSTANCE = new ClickProviderHolder();
    }
}
