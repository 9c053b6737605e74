/*
 * Backs SxpSdkDatabase with the version 2 schema. It creates, drops and validates the
 * attemptedAssignment table when SQLite opens the file, and registers that table with the
 * invalidation tracker. It also hands out one lazily built AttemptedAssignmentDaoImpl per database
 * instance.
 */
package com.samsung.sxp.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.util.TableInfo;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public class SxpSdkDatabase_Impl extends SxpSdkDatabase {
  private volatile AttemptedAssignmentDao _attemptedAssignmentDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 2 is the schema version. The first string after the delegate must equal the identity value
    // written into room_master_table, since Room compares the two on open to detect schema
    // changes.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // exp_group_uuid is the NOT NULL primary key, which is what lets the DAO's INSERT OR
        // REPLACE overwrite rows by group id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `attemptedAssignment` (`exp_group_uuid` TEXT NOT NULL, `exp_uuid` TEXT, `app_uuid` TEXT, `bucketLabel` TEXT, `status` TEXT, PRIMARY KEY(`exp_group_uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"40194438744c534f00d98198c0669602\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `attemptedAssignment`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle and invalidation tracker are set before user callbacks run, so those
        // callbacks can already query through this instance.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column takes name, type, NOT NULL flag and primary key position, so exp_group_uuid
        // is NOT NULL at key position 1 and the other columns are nullable and unkeyed.
        final HashMap<String, TableInfo.Column> _columnsAttemptedAssignment = new HashMap<String, TableInfo.Column>(5);
        _columnsAttemptedAssignment.put("exp_group_uuid", new TableInfo.Column("exp_group_uuid", "TEXT", true, 1));
        _columnsAttemptedAssignment.put("exp_uuid", new TableInfo.Column("exp_uuid", "TEXT", false, 0));
        _columnsAttemptedAssignment.put("app_uuid", new TableInfo.Column("app_uuid", "TEXT", false, 0));
        _columnsAttemptedAssignment.put("bucketLabel", new TableInfo.Column("bucketLabel", "TEXT", false, 0));
        _columnsAttemptedAssignment.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttemptedAssignment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttemptedAssignment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttemptedAssignment = new TableInfo("attemptedAssignment", _columnsAttemptedAssignment, _foreignKeysAttemptedAssignment, _indicesAttemptedAssignment);
        final TableInfo _existingAttemptedAssignment = TableInfo.read(_db, "attemptedAssignment");
        // Any difference from the table read from the file, such as a missing column or changed
        // nullability, throws and stops the database from opening.
        if (! _infoAttemptedAssignment.equals(_existingAttemptedAssignment)) {
          throw new IllegalStateException("Migration didn't properly handle attemptedAssignment(com.samsung.sxp.database.AttemptedAssignment).\n"
                  + " Expected:\n" + _infoAttemptedAssignment + "\n"
                  + " Found:\n" + _existingAttemptedAssignment);
        }
      }
    }, "40194438744c534f00d98198c0669602", "93e4d90e0b3f708fd8df45ba009491cc");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Watches attemptedAssignment so observers are told when its rows change.
    return new InvalidationTracker(this, "attemptedAssignment");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `attemptedAssignment`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint flushes the write-ahead log into the main file before VACUUM. VACUUM is
      // skipped while an outer transaction is still open, since SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AttemptedAssignmentDao attemptedAssignmentDao() {
    // Double-checked locking: the volatile field lets the fast path skip the lock once the DAO is
    // set. The recheck inside the lock keeps two threads from each building a DAO.
    if (_attemptedAssignmentDao != null) {
      return _attemptedAssignmentDao;
    } else {
      synchronized(this) {
        if(_attemptedAssignmentDao == null) {
          _attemptedAssignmentDao = new AttemptedAssignmentDaoImpl(this);
        }
        return _attemptedAssignmentDao;
      }
    }
  }
}
