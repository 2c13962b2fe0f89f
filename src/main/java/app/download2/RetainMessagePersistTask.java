/*
 * Writes one string under a key into the sp_order_download_retain shared preferences, and writes
 * nothing when they are unavailable; apply saves to disk asynchronously, so run returns before the
 * write finishes.
 */
package app.download2;

import android.content.SharedPreferences;

import data.SharedPrefsProvider;

public final class RetainMessagePersistTask implements Runnable {
   public final String key;
   public final String value;
   @Override
   public final void run() {
      SharedPreferences sp = SharedPrefsProvider.getSharedPreferences("sp_order_download_retain");
      if (sp != null) {
         SharedPreferences.Editor editor = sp.edit();
         editor.putString(this.key, this.value);
         editor.apply();
      }
   }

   public RetainMessagePersistTask(String key, String value) {
      this.key = key;
      this.value = value;
   }
}
