/*
 * Wraps the library-wide settings JSON in a reader with typed defaults. Each forTask call builds a
 * new reader over whatever DownloadGlobals.settings holds at that moment.
 */
package ad.download.util;

import org.json.JSONObject;

import app.download2.DownloadGlobals;

/**
 * Settings as a download reads them: the library's settings JSON.
 */
public final class ConfigProvider {
    private final JSONObject settings;

    private ConfigProvider(JSONObject settings) {
        this.settings = settings;
    }

    public static ConfigProvider forTask(Object task) {
        return new ConfigProvider(getGlobalSettings());
    }

    public static JSONObject getGlobalSettings() {
        return DownloadGlobals.settings;
    }

    public long getLong(String key, long defaultValue) {
        // A missing key, or a value org.json cannot turn into a number, yields defaultValue.
        return settings.optLong(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return settings.optInt(key, defaultValue);
    }
}
