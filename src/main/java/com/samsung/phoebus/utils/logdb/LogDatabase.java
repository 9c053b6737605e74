/*
 * Owns a writable SQLite database of log rows that is opened lazily with the application context
 * on the first insert. A trigger bounds the table's size: once an insert pushes the row count
 * above 5000, the 1000 rows with the smallest _TIME are deleted.
 */
package com.samsung.phoebus.utils.logdb;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.samsung.phoebus.utils.GlobalConstant;

public class LogDatabase {
  private static int dbVersion = 5;
  private SQLiteDatabase mDatabase;

  public LogDatabase() {}

  /**
   * The fast path returns an already opened handle without locking; the synchronized block checks
   * again so that concurrent first calls open the database only once.
   */
  private SQLiteDatabase getDatabase() {
    SQLiteDatabase sqLiteDatabase = this.mDatabase;
    if (sqLiteDatabase != null) {
      return sqLiteDatabase;
    }
    synchronized (this) {
      if (this.mDatabase == null) {
        this.mDatabase =
            new LogDbHelper(GlobalConstant.getContext(), "LogDog.db", null, dbVersion).getWritableDatabase();
      }
    }
    return this.mDatabase;
  }

  public boolean insert(ContentValues contentValues) {
    getDatabase().insert("LogsTable", null, contentValues);
    // The row id returned by insert is discarded, so this returns true in every case.
    return true;
  }

  /**
   * Helper for managing the database
   */
  private static class LogDbHelper extends SQLiteOpenHelper {
    public LogDbHelper(
        Context context,
        String name,
        SQLiteDatabase.CursorFactory cursorFactory,
        int version) {
      super(context, name, cursorFactory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
      db.execSQL(
          "CREATE TABLE LogsTable(_ID INTEGER PRIMARY KEY , _LEVEL INT , _TAG TEXT , _KEY TEXT , _TIME TEXT , _MESSAGE TEXT )");
      // Example: the insert that brings the count to 5001 fires the trigger and leaves 4001 rows.
      // The oldest rows are chosen by sorting the _TIME text.
      db.execSQL(
          " CREATE TRIGGER IF NOT EXISTS clean_log_trigger "
              + "AFTER INSERT ON LogsTable WHEN (SELECT COUNT(*) FROM LogsTable) > "
              + 5000
              + " BEGIN "
              + " DELETE FROM LogsTable WHERE _ID in (SELECT _ID FROM LogsTable ORDER BY _TIME"
              + " LIMIT "
              + 1000
              + " );"
              + " END;");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      // Raising dbVersion drops all stored logs and rebuilds both the table and the trigger.
      db.execSQL("DROP TABLE IF EXISTS LogsTable");
      db.execSQL("DROP TRIGGER IF EXISTS clean_log_trigger");
      onCreate(db);
    }
  }
}
