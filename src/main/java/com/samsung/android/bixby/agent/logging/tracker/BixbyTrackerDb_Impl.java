/*
 * Implements the tracker database. It creates the SQLite open helper from the configuration,
 * registers five log tables with the invalidation tracker, clears them all in one transaction, and
 * lazily creates one LogDaoImpl. It declares no auto-migrations and reports the converters that
 * LogDaoImpl requires for LogDao.
 */
package com.samsung.android.bixby.agent.logging.tracker;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dbutil.SqliteUtils;

import migration.AutoMigrationSpec;

import sqlite.SqliteDatabase;
import sqlite.SqliteOpenHelper;
import sqlite.SqliteOpenHelperConfig;

public final class BixbyTrackerDb_Impl extends BixbyTrackerDb {
    private volatile LogDao _bixbyTrackerDao;

    @Override
    public SqliteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The open callback wraps this database; the helper is then built with the configuration's
        // context, name and this callback.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenCallback(this, 24),
                "32caa3fdff24f33a8ecdf4413a1d6795", "ed8bce18acd413a2d8c7a6db7c49370b");
        final Context _context = configuration.b;
        final SqliteOpenHelperConfig _configBuilder = new SqliteOpenHelperConfig(_context);
        _configBuilder.name = configuration.c;
        _configBuilder.callback = _openCallback;
        final SqliteOpenHelperConfig _sqliteConfig = _configBuilder.build();
        final SqliteOpenHelper _helper = configuration.a.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // No shadow tables or views; only these five tables are tracked for change notifications.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "common_logs","user_experience_logs","timing_logs","user_pivot_logs","runestone_logs");
    }

    @Override
    public void clearAllTables() {
        // Must run off the main thread; assertNotMainThread checks this before any work.
        super.assertNotMainThread();
        final SqliteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deferring foreign keys lets the deletes run in any order inside the transaction,
            // with constraints checked only at commit.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _db.execSQL("DELETE FROM `common_logs`");
            _db.execSQL("DELETE FROM `user_experience_logs`");
            _db.execSQL("DELETE FROM `timing_logs`");
            _db.execSQL("DELETE FROM `user_pivot_logs`");
            _db.execSQL("DELETE FROM `runestone_logs`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally, so a failed delete rolls back instead of leaving the
            // transaction open; the checkpoint step still runs afterwards.
            super.endTransaction();
            // Reclaim space only when no transaction is still open after the checkpoint
            if (!SqliteUtils.execAndCheckTransaction(_db, "PRAGMA wal_checkpoint(FULL)")) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List<AutoMigrationSpec> getAutoMigrations(final Map<Class<Object>, Object> typesMap) {
        // No auto-migrations exist, matching the empty spec set below.
        return Arrays.asList();
    }

    @Override
    public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // LogDao is the only DAO, so the map holds one entry.
        _typeConvertersMap.put(LogDao.class, LogDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public LogDao logDao() {
        // Double-checked creation: the fast path skips locking once the DAO exists, and the
        // synchronized recheck ensures only one LogDaoImpl is made per database.
        if (_bixbyTrackerDao != null) {
            return _bixbyTrackerDao;
        } else {
            synchronized(this) {
                if(_bixbyTrackerDao == null) {
                    _bixbyTrackerDao = new LogDaoImpl(this);
                }
                return _bixbyTrackerDao;
            }
        }
    }
}
