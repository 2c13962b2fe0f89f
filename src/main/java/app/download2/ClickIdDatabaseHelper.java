/*
 * SQLite helper for the ttdownloader_db database at schema version 1, with one table whose rows
 * hold a download url, package name, click id and timestamp as text under an autoincrement id.
 */
package app.download2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 用于管理点击ID的数据库操作类
 */
public final class ClickIdDatabaseHelper extends SQLiteOpenHelper {

   @Override
   public final SQLiteDatabase getReadableDatabase() {
      return super.getReadableDatabase();
   }

   @Override
   public final void onCreate(SQLiteDatabase sqLiteDatabase) {
      sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS ttdownloaderClickId(_id INTEGER PRIMARY KEY AUTOINCREMENT, downloadUrl TEXT, packageName TEXT,clickId TEXT, timestamp TEXT)");
   }

   /**
    * Upgrade does nothing, so an existing table keeps its old columns after any version change.
    */
   @Override
   public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {}

   public ClickIdDatabaseHelper(Context context) {
      super(context, "ttdownloader_db", null, 1);
   }
}
