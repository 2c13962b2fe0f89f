// Stand-in for the maker's preference store (obfuscated, renamed `prefs`; not served): each key in a
// SharedPreferences file of its own name, as the app's other preferences ("engine", "app_name") are kept.
package prefs

import android.content.Context
import android.content.SharedPreferences

object PrefsStore {
    fun getString(context: Context, key: String, default: String?): String? =
        context.getSharedPreferences(key, Context.MODE_PRIVATE).getString(key, default)

    fun putString(context: Context, key: String, value: String): SharedPreferences.Editor =
        context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putString(key, value)
}
