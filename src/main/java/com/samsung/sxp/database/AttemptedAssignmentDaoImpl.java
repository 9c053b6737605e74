/*
 * Maps AttemptedAssignment objects to and from the attemptedAssignment table of the RoomDatabase
 * given to the constructor, which every method shares. Writes go through one prepared insertion
 * adapter inside a transaction. Each read acquires a pooled query, binds its argument and copies
 * every cursor row into a new object through the setters. It then closes the cursor and releases
 * the query in a finally block.
 */
package com.samsung.sxp.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class AttemptedAssignmentDaoImpl implements AttemptedAssignmentDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<AttemptedAssignment> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<AttemptedAssignment> deletionAdapter;

  public AttemptedAssignmentDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<AttemptedAssignment>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row whose exp_group_uuid already exists, so the group id acts as
        // the upsert key. The five placeholders are filled by bind below in this column order.
        return "INSERT OR REPLACE INTO `attemptedAssignment`(`exp_group_uuid`,`exp_uuid`,`app_uuid`,`bucketLabel`,`status`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttemptedAssignment value) {
        if (value.getExperimentGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExperimentGroupId());
        }

        if (value.getExperimentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExperimentId());
        }

        if (value.getAppUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppUuid());
        }

        if (value.getBucketLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBucketLabel());
        }

        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<AttemptedAssignment>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `attemptedAssignment` WHERE `exp_group_uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttemptedAssignment value) {
        if (value.getExperimentGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExperimentGroupId());
        }
      }
    };
  }

  @Override
  public void insertAll(List<AttemptedAssignment> users) {
    // One transaction makes the batch all or nothing: if any row throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back the rows already inserted.
    database.beginTransaction();
    try {
      insertionAdapter.insert(users);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

    @Override
    public AttemptedAssignment findByExperimentId(String expUuid) {
      // exp_uuid is not a key, so several rows can match, and without ORDER BY the first row
      // SQLite returns is the one used.
      final String _sql = "SELECT * FROM attemptedAssignment WHERE exp_uuid = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      // Binding null gives exp_uuid = NULL, which SQL never treats as true, so a null id always
      // yields a null result.
      if (expUuid == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, expUuid);
      }
      final Cursor _cursor = database.query(_statement);
      try {
        // Column positions are looked up by name once before any row is read, and a column missing
        // from the result throws IllegalArgumentException here.
        final int _cursorIndexOfExperimentGroupId = _cursor.getColumnIndexOrThrow("exp_group_uuid");
        final int _cursorIndexOfExperimentId = _cursor.getColumnIndexOrThrow("exp_uuid");
        final int _cursorIndexOfAppUuid = _cursor.getColumnIndexOrThrow("app_uuid");
        final int _cursorIndexOfBucketLabel = _cursor.getColumnIndexOrThrow("bucketLabel");
        final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
        // Stays null when no row matches, so callers must check for it.
        AttemptedAssignment _result = null;
        if (_cursor.moveToFirst()) {
          _result = new AttemptedAssignment();
          _result.setExperimentGroupId(_cursor.getString(_cursorIndexOfExperimentGroupId));
          _result.setExperimentId(_cursor.getString(_cursorIndexOfExperimentId));
          _result.setAppUuid(_cursor.getString(_cursorIndexOfAppUuid));
          _result.setBucketLabel(_cursor.getString(_cursorIndexOfBucketLabel));
          _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
        }
        return _result;
      } finally {
        // The cursor is closed and the query returned to the RoomSQLiteQuery pool even if reading
        // a row throws.
        _cursor.close();
        _statement.release();
      }
    }

    @Override
    public List<AttemptedAssignment> getAll() {
      final String _sql = "SELECT * FROM attemptedAssignment";
      // 0 is the number of bind arguments this query takes.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      final Cursor _cursor = database.query(_statement);
      try {
        final int _cursorIndexOfExperimentGroupId = _cursor.getColumnIndexOrThrow("exp_group_uuid");
        final int _cursorIndexOfExperimentId = _cursor.getColumnIndexOrThrow("exp_uuid");
        final int _cursorIndexOfAppUuid = _cursor.getColumnIndexOrThrow("app_uuid");
        final int _cursorIndexOfBucketLabel = _cursor.getColumnIndexOrThrow("bucketLabel");
        final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
        // Presized from the row count; an empty table yields an empty list, never null.
        final List<AttemptedAssignment> _result = new ArrayList<AttemptedAssignment>(_cursor.getCount());
        // The cursor starts before the first row, so moveToNext visits each row exactly once.
        while(_cursor.moveToNext()) {
          final AttemptedAssignment _item;
          _item = new AttemptedAssignment();
          _item.setExperimentGroupId(_cursor.getString(_cursorIndexOfExperimentGroupId));
          _item.setExperimentId(_cursor.getString(_cursorIndexOfExperimentId));
          _item.setAppUuid(_cursor.getString(_cursorIndexOfAppUuid));
          _item.setBucketLabel(_cursor.getString(_cursorIndexOfBucketLabel));
          _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    }

    @Override
    public List<AttemptedAssignment> findByAppUuid(String appUuid) {
      final String _sql = "SELECT * FROM attemptedAssignment WHERE app_uuid = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      // As in findByExperimentId, a null app id compares as NULL, so the method returns an empty
      // list.
      if (appUuid == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, appUuid);
      }
      final Cursor _cursor = database.query(_statement);
      try {
        final int _cursorIndexOfExperimentGroupId = _cursor.getColumnIndexOrThrow("exp_group_uuid");
        final int _cursorIndexOfExperimentId = _cursor.getColumnIndexOrThrow("exp_uuid");
        final int _cursorIndexOfAppUuid = _cursor.getColumnIndexOrThrow("app_uuid");
        final int _cursorIndexOfBucketLabel = _cursor.getColumnIndexOrThrow("bucketLabel");
        final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
        final List<AttemptedAssignment> _result = new ArrayList<AttemptedAssignment>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final AttemptedAssignment _item;
          _item = new AttemptedAssignment();
          _item.setExperimentGroupId(_cursor.getString(_cursorIndexOfExperimentGroupId));
          _item.setExperimentId(_cursor.getString(_cursorIndexOfExperimentId));
          _item.setAppUuid(_cursor.getString(_cursorIndexOfAppUuid));
          _item.setBucketLabel(_cursor.getString(_cursorIndexOfBucketLabel));
          _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    }

    @Override
    public void insert(AttemptedAssignment attemptedAssignment) {
      // Wraps a single row the same way as insertAll; an existing row with the same exp_group_uuid
      // is replaced.
      database.beginTransaction();
      try {
        insertionAdapter.insert(attemptedAssignment);
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    }
    }
