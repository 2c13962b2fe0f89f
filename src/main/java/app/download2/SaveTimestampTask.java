/*
 * Stores one string under a key in the sp_download_retain preferences, which is how
 * RetainPushManager saves its timestamp maps. apply() writes asynchronously, and nothing is
 * written when the preferences are unavailable.
 */
package app.download2;

import android.content.SharedPreferences;

import data.SharedPrefsProvider;

public final class SaveTimestampTask implements Runnable {
    public final String key;
    public final String value;

    public SaveTimestampTask(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        SharedPreferences sp = SharedPrefsProvider.getSharedPreferences("sp_download_retain");
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }
}
