/*
 * Opens a named preference file in private mode on the context that DownloadGlobals returns, so
 * the same name always reaches the same file.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;

import app.download2.DownloadGlobals;

/**
 * The library's named SharedPreferences files.
 */
public final class SharedPrefsProvider {

    public static SharedPreferences getSharedPreferences(String name) {
        return DownloadGlobals.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
