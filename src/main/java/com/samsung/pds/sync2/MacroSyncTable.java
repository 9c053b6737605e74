/*
 * Copies quick-command rows from a content provider into a local SQLite table with one table per
 * locale. The constructor fixes the locale and table name and creates the table. hasChanges
 * compares the remote and local data without writing anything. sync replaces the whole table, and
 * must run inside a transaction the caller has already opened. acceptsVersion only drops the
 * table; the next sync recreates it.
 */
package com.samsung.pds.sync2;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.samsung.phoebus.utils.GlobalConstant;
import com.samsung.phoebus.utils.LogHelper;

import java.util.Locale;
import java.util.Optional;

/**
 *  macro query result 엔트리
 */
class MacroSyncTable implements SyncStep {

  @NonNull
  private final SQLiteDatabase database;

  @NonNull
  private final Locale locale;

  private final String tableName;

  private final static Uri quickCommandUri = Uri.parse("content://com.samsung.android.bixby.assistanthome.myprofile.quickcommand/QuickCommand");

  private final String[] columns = new String[] {
      "quick_command",
      "timestamp",
      "command",
      "unique_id",
      "command_order"
  };

  MacroSyncTable(@NonNull SQLiteDatabase database, Locale locale) {
    // A null locale falls back to GlobalConstant.getLocale, so locale is never null after this
    // line.
    this.locale = Optional.ofNullable(locale)
        .orElseGet(GlobalConstant::getLocale);

    this.database = database;
    // The name comes from the language tag, lowercased with hyphens removed: Locale "en-US" gives
    // "en-us", then "enus", so the table is "macro_enus".
    tableName = "macro_" + this.locale.toLanguageTag()
        .toLowerCase()
        .replace("-", "");

    database.execSQL(String.format(
        "CREATE TABLE IF NOT EXISTS %s (" +
            "quick_command TEXT, " +
            "timestamp INTEGER, " +
            "command TEXT, " +
            "unique_id TEXT, " +
            "command_order INTEGER " +
            ")", tableName));
  }

  @SuppressLint("Range")
  @Override
  public boolean hasChanges() {
    // The local rows are ordered by timestamp DESC, so getLatestTimestampFromCursor can read the
    // newest timestamp from the first row alone.
    try (
        final Cursor cursor = GlobalConstant.getContext().getContentResolver()
            .query(
                quickCommandUri,
                columns, null, null, null);
        final Cursor localCursor = database.query(
            tableName,
            columns,
            null, null, null, null,
            "timestamp DESC")
    ) {
      // A different row count is taken as a change without reading any rows.
      if (cursor.getCount() != localCursor.getCount()) {
        return true;
      }

      // 원격 데이터의 최신 timestamp 와 로컬 테이블의 최신 timestamp 비교
      long latestTimestamp = 0L;
      // The provider cursor is queried with no sort order, so every row is scanned for the maximum
      // timestamp.
      while (cursor.moveToNext()) {
        latestTimestamp = Math.max(latestTimestamp, cursor.getLong(cursor.getColumnIndex("timestamp")));
      }
      // Equal counts and equal newest timestamps count as unchanged: with a remote maximum of 500
      // and a newest local row of 500, this returns false.
      return 0 != latestTimestamp - getLatestTimestampFromCursor(localCursor);

    } catch (Exception e) {
      e.printStackTrace();
      LogHelper.error("SyncMacroDBTable", e.getMessage());
    }

    // Any failure, including a query that returns no cursor, is logged and reported as no change.
    return false;
  }

  @SuppressLint("Range")
  private long getLatestTimestampFromCursor(Cursor localCursor) {
    // An empty local table yields 0.
    return localCursor.moveToFirst()?
        localCursor.getLong(localCursor.getColumnIndex("timestamp"))
        :0;
  }

  @Override
  public boolean acceptsVersion(int oldVersion, int newVersion) {
    database.execSQL("DROP TABLE IF EXISTS " + tableName);
    return true;
  }

  @Override
  public boolean sync() {
    // Only a caller-opened transaction lets the drop and refill below commit or roll back
    // together.
    if (!database.inTransaction()) {
      return false;
    }

    try (final Cursor cursor = GlobalConstant.getContext().getContentResolver()
        .query(
            quickCommandUri,
            null, null, null, null)) {
      // The table is dropped and recreated, so after a successful sync it holds exactly the
      // provider's current rows.
      database.execSQL("DROP TABLE IF EXISTS " + tableName);
      database.execSQL(String.format(
          "CREATE TABLE IF NOT EXISTS %s (" +
              "quick_command TEXT, " +
              "timestamp INTEGER, " +
              "command TEXT, " +
              "unique_id TEXT, " +
              "command_order INTEGER " +
              ")", tableName));

      int quickCommandIdx = cursor.getColumnIndex("quick_command");
      int timestampIdx = cursor.getColumnIndex("timestamp");
      int commandIdx = cursor.getColumnIndex("command");
      int uniqueIdx = cursor.getColumnIndex("unique_id");
      int cmdOrderIdx = cursor.getColumnIndex("command_order");

      // The positional VALUES follow the column order of the CREATE statement. The table declares
      // no key, so each row is simply added.
      final String sql = "INSERT OR REPLACE INTO " + tableName + " VALUES (?,?,?,?,?);";
      final SQLiteStatement statement = database.compileStatement(sql);

      while (cursor.moveToNext()) {
        statement.clearBindings();
        statement.bindString(1, cursor.getString(quickCommandIdx));
        statement.bindLong(2, cursor.getLong(timestampIdx));
        statement.bindString(3, cursor.getString(commandIdx));
        statement.bindString(4, cursor.getString(uniqueIdx));
        statement.bindLong(5, cursor.getLong(cmdOrderIdx));
        statement.execute();
      }
    } catch (Exception e) {
      e.printStackTrace();
      LogHelper.error("SyncMacroDBTable", e.getMessage());
      // On failure the caller still owns the transaction and decides whether to roll back.
      return false;
    }
    return true;
  }
}
