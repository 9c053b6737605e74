package com.samsung.sxp.database;

import androidx.room.b0;
import androidx.room.c1.g_2;
import androidx.room.j0;
import androidx.room.t0;

import c.u.a.b_2;
import c.u.a.c_2;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public class SxpSdkDatabase_Impl extends SxpSdkDatabase {
  private volatile AttemptedAssignmentDao _attemptedAssignmentDao;

  @Override
  protected c_2 createOpenHelper(b0 config) {
    // The first hash must equal the identity_hash written into room_master_table in
    // createAllTables. Change both together with the schema.
    final t0 _openCallback = new t0(config, new t0.a(2) {
      @Override
      public void createAllTables(b_2 _db) {
        // exp_group_uuid is the only NOT NULL column and the primary key. The other four columns
        // accept NULL.
        _db.H("CREATE TABLE IF NOT EXISTS `attemptedAssignment` (`exp_group_uuid` TEXT NOT NULL, `exp_uuid` TEXT, `app_uuid` TEXT, `bucketLabel` TEXT, `status` TEXT, PRIMARY KEY(`exp_group_uuid`))");
        _db.H("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.H("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"40194438744c534f00d98198c0669602\")");
      }

      @Override
      public void dropAllTables(b_2 _db) {
        _db.H("DROP TABLE IF EXISTS `attemptedAssignment`");
      }

      @Override
      protected void onCreate(b_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void onOpen(b_2 _db) {
        // Assigned before the tracker setup and callbacks, so anything they reach sees this opened
        // database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(_db);
          }
        }
      }

      @Override
      protected void validateMigration(b_2 _db) {
        // This expected schema must mirror createAllTables exactly. Any difference in column name,
        // type, nullability or primary key position makes opening throw instead of continuing.
        final HashMap<String, g_2.a> _columnsAttemptedAssignment = new HashMap<String, g_2.a>(5);
        _columnsAttemptedAssignment.put("exp_group_uuid", new g_2.a("exp_group_uuid", "TEXT", true, 1));
        _columnsAttemptedAssignment.put("exp_uuid", new g_2.a("exp_uuid", "TEXT", false, 0));
        _columnsAttemptedAssignment.put("app_uuid", new g_2.a("app_uuid", "TEXT", false, 0));
        _columnsAttemptedAssignment.put("bucketLabel", new g_2.a("bucketLabel", "TEXT", false, 0));
        _columnsAttemptedAssignment.put("status", new g_2.a("status", "TEXT", false, 0));
        final HashSet<g_2.b_2> _foreignKeysAttemptedAssignment = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesAttemptedAssignment = new HashSet<g_2.d_2>(0);
        final g_2 _infoAttemptedAssignment = new g_2("attemptedAssignment", _columnsAttemptedAssignment, _foreignKeysAttemptedAssignment, _indicesAttemptedAssignment);
        final g_2 _existingAttemptedAssignment = g_2.a(_db, "attemptedAssignment");
        if (! _infoAttemptedAssignment.equals(_existingAttemptedAssignment)) {
          throw new IllegalStateException("Migration didn't properly handle attemptedAssignment(com.samsung.sxp.database.AttemptedAssignment).\n"
                  + " Expected:\n" + _infoAttemptedAssignment + "\n"
                  + " Found:\n" + _existingAttemptedAssignment);
        }
      }
    }, "40194438744c534f00d98198c0669602", "93e4d90e0b3f708fd8df45ba009491cc");
    final c_2.b_2 _sqliteConfig = c_2.b_2.a(config.b)
        .c(config.c)
        .b(_openCallback)
        .a();
    final c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected j0 createInvalidationTracker() {
    // Only attemptedAssignment is tracked for invalidation, so any new table must also be listed
    // here.
    return new j0(this, "attemptedAssignment");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block, so calls from the main thread are refused.
    super.assertNotMainThread();
    final b_2 _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.H("DELETE FROM `attemptedAssignment`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps follow endTransaction because SQLite rejects VACUUM inside a transaction. The
      // checkpoint moves the deletes out of the write-ahead log first.
      _db.y0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.V0()) {
        _db.H("VACUUM");
      }
    }
  }

  @Override
  public AttemptedAssignmentDao attemptedAssignmentDao() {
    // Double-checked locking on the volatile field gives one DAO per database instance, and reads
    // after the first skip the lock.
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
