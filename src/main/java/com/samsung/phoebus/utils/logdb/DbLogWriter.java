/*
 * Stores log records of level 4 and above as rows in the log database. The database is created
 * lazily by the holder class on the first record that passes the level check.
 */
package com.samsung.phoebus.utils.logdb;

import android.content.ContentValues;

import com.samsung.phoebus.utils.PhLogger;

import java.util.function.Consumer;

public class DbLogWriter implements Consumer<PhLogger.LogRecord> {
  @Override
  public void accept(PhLogger.LogRecord logRecord) {
    var level = logRecord.getLevel();
    var tag = logRecord.getTag();
    // Levels below 4 return here, so they never open the database.
    if (level < 4) return;
    var contentValues = new ContentValues();
    contentValues.put("_LEVEL", Integer.valueOf(level));
    contentValues.put("_TAG", tag);
    contentValues.put("_KEY", logRecord.getMessage());
    contentValues.put("_TIME", logRecord.formatTimestamp());
    contentValues.put("_MESSAGE", logRecord.toString());
    InstanceHolder.instance.insert(contentValues);
  }

  private static class InstanceHolder {
    private static final LogDatabase instance = new LogDatabase();
  }
}
