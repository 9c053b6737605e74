/*
 * Mirrors routine names from a content provider into a one-column "routine" table. hasChanges
 * first compares row counts and then counts local rows whose name appears in the remote list. sync
 * replaces the table inside a transaction the caller has opened. It treats a missing provider as
 * nothing to do.
 */
package com.samsung.pds.sync2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.samsung.phoebus.utils.GlobalConstant;
import com.samsung.phoebus.utils.LogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class RoutineSyncTable implements SyncStep {
  @NonNull
  private final SQLiteDatabase database;

  private static final Uri routineUri = Uri.parse(
      "content://com.samsung.android.app.routines.routineinfoprovider/routine_name");

  RoutineSyncTable(@NonNull SQLiteDatabase database) {
    this.database = database;
    final String tableName = "routine";
    database.execSQL(String.format(
        "CREATE TABLE IF NOT EXISTS %s (" +
            "name TEXT " +
            ")", tableName));
  }

  @Override
  public boolean hasChanges() {
    try (final Cursor cursor = GlobalConstant.getContext().getContentResolver()
        .query(
            routineUri,
            null, null, null, null);
        final Cursor localCursor = database.query(
            "routine",
            null,
            null, null, null, null, null)
    ) {
      // A count mismatch reports a change without comparing any names.
      if (cursor.getCount() != localCursor.getCount()) {
        LogHelper.info("SyncRoutineDBTable", "hasChanges");
        return true;
      }
      final List<String> names = new ArrayList<>();
      while(cursor.moveToNext()) {
        // Only the first column of each provider row is read as the name.
        names.add(cursor.getString(0));
      }
      // 작은따옴표를 이스케이프하여 SQL 문자열 리터럴로 만든다
      final String ss = names.stream().map(e -> String.format("'%s'", String.valueOf(e).replace("'", "''"))).collect(Collectors.joining(","));
      final String sql = "select count(*) from routine where name in (" + ss + ");";

      final Cursor localIn = database.rawQuery(sql, null);
      int count = localIn.moveToFirst()?localIn.getInt(0):0;
      // For example, with 3 remote names, 3 local rows and only 2 of them matching, count is 2,
      // which differs from 3, so a change is reported.
      boolean ret = count != cursor.getCount();
      LogHelper.info("SyncRoutineDBTable", "hasChanges : " + ret);
      localIn.close();
      return ret;
    } catch (Exception e) {
      e.printStackTrace();
    }
    // A failure, including a null provider cursor hitting getCount, is reported as no change.
    return false;
  }

  @Override
  public boolean acceptsVersion(int oldVersion, int newVersion) {
    database.execSQL("DROP TABLE IF EXISTS routine");
    final String tableName = "routine";
    database.execSQL(String.format(
        "CREATE TABLE IF NOT EXISTS %s (" +
            "name TEXT " +
            ")", tableName));
    return true;
  }

  @Override
  public boolean sync() {
    // The drop and refill below rely on the caller's transaction to commit or roll back together.
    if (!database.inTransaction()) {
      LogHelper.error("SyncRoutineDBTable", "db is NOT inTransaction");
      return false;
    }

    long start = SystemClock.uptimeMillis();
    try (final Cursor cursor = GlobalConstant.getContext().getContentResolver()
        .query(
            routineUri,
            null, null, null, null)) {

      // A null cursor means the provider is absent; the existing table is left as it is and
      // success is returned.
      if (cursor == null) {
        LogHelper.info("SyncRoutineDBTable", "no bixby routine cp, skip!");
        return true;
      }

      // The table is recreated empty, so it ends up holding exactly the provider's current names.
      database.execSQL("DROP TABLE IF EXISTS routine");
      database.execSQL(String.format(
          "CREATE TABLE IF NOT EXISTS %s (" +
              "name TEXT " +
              ")", "routine"));
      ContentValues contentValues = new ContentValues();
      while (cursor.moveToNext()) {
        contentValues.put("name", cursor.getString(0));
        database.insert("routine", null, contentValues);
        // The same ContentValues is reused, so it is cleared after each insert to keep one name
        // per row.
        contentValues.clear();
      }
      LogHelper.debug("SyncRoutineDBTable", "Sync DONE " + (SystemClock.uptimeMillis() - start));
    } catch (Exception e) {
      e.printStackTrace();
      LogHelper.error("SyncRoutineDBTable", e.getMessage());
      return false;
    }
    return true;
  }
}
