/*
 * Backs BixbyLatencyDatabase with the single BixbyLatency table. When SQLite opens the file it
 * creates or validates the schema, forwards create, open and destructive-migration events to
 * registered callbacks, and records the open database. latencyDao lazily builds one
 * LatencyDao_Impl on this database, and clearAllTables wipes the table and compacts the file.
 */
package com.samsung.android.bixby.analyzer;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BixbyLatencyDatabase_Impl extends BixbyLatencyDatabase {
    /**
     * Marked volatile so that the unlocked null check in latencyDao sees a DAO fully built by
     * another thread.
     */
    private volatile LatencyDao _latencyDao;

    @Override
    public LatencyDao latencyDao() {
        LatencyDao _v;
        if (this._latencyDao != null) {
            return this._latencyDao;
        } else {
            synchronized (this) {
                // Checked again under the lock so that two threads which both saw null do not
                // build two DAOs.
                if (this._latencyDao == null) {
                    this._latencyDao = new LatencyDao_Impl(this);
                }

                _v = this._latencyDao;
            }

            return _v;
        }
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The schema version is 1. The first string after the delegate is the identity hash that
        // is also written into room_master_table, and it is used to detect a file built with
        // another schema.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Because id is AUTOINCREMENT, SQLite never reuses the ids of deleted rows, so
                // among SQLite-assigned ids a larger one means a later insert, which the DAO's
                // oldest and newest queries rely on.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `BixbyLatency` (`latency_info` TEXT NOT NULL, `conversation_id` TEXT NOT NULL, `request_id` TEXT NOT NULL, `is_upload` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '388d9e838f3a5a5cbf46b19f4d45a887')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs only for a destructive migration, and callbacks are told after the table is
                // gone.
                _db.execSQL("DROP TABLE IF EXISTS `BixbyLatency`");
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        ((RoomDatabase.Callback) BixbyLatencyDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }

            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (BixbyLatencyDatabase_Impl.this.mCallbacks != null) {
                    int _size = BixbyLatencyDatabase_Impl.this.mCallbacks.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        ((RoomDatabase.Callback) BixbyLatencyDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }

            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stored before the invalidation tracker and the callbacks run, so both already
                // see the open database.
                BixbyLatencyDatabase_Impl.this.mDatabase = _db;
                BixbyLatencyDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (BixbyLatencyDatabase_Impl.this.mCallbacks != null) {
                    int _size = BixbyLatencyDatabase_Impl.this.mCallbacks.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        ((RoomDatabase.Callback) BixbyLatencyDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }

            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes full-text-search sync triggers before any migration step.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each column gives its name, SQL type, not-null flag and primary-key position (1
                // only for id), matching the CREATE TABLE above.
                HashMap<String, TableInfo.Column> _columnsBixbyLatency = new HashMap(5);
                _columnsBixbyLatency.put("latency_info", new TableInfo.Column("latency_info", "TEXT", true, 0, (String)null, 1));
                _columnsBixbyLatency.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", true, 0, (String)null, 1));
                _columnsBixbyLatency.put("request_id", new TableInfo.Column("request_id", "TEXT", true, 0, (String)null, 1));
                _columnsBixbyLatency.put("is_upload", new TableInfo.Column("is_upload", "INTEGER", true, 0, (String)null, 1));
                _columnsBixbyLatency.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysBixbyLatency = new HashSet(0);
                HashSet<TableInfo.Index> _indicesBixbyLatency = new HashSet(0);
                TableInfo _infoBixbyLatency = new TableInfo("BixbyLatency", _columnsBixbyLatency, _foreignKeysBixbyLatency, _indicesBixbyLatency);
                TableInfo _existingBixbyLatency = TableInfo.read(_db, "BixbyLatency");
                if (!_infoBixbyLatency.equals(_existingBixbyLatency)) {
                    // Any difference makes the open fail with this text, showing the expected and
                    // found layouts, instead of reading rows in the wrong shape.
                    return new RoomOpenHelper.ValidationResult(false, "BixbyLatency(com.samsung.android.bixby.analyzer.BixbyLatency).\n Expected:\n" + _infoBixbyLatency + "\n Found:\n" + _existingBixbyLatency);
                } else {
                    return new RoomOpenHelper.ValidationResult(true, (String)null);
                }
            }
        }, "388d9e838f3a5a5cbf46b19f4d45a887", "2b7455621dbf909c11159ef6f09c036e");
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> _viewTables = new HashMap(0);
        // Only BixbyLatency is watched, and there are no shadow or view tables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"BixbyLatency"});
    }

    @Override
    public void clearAllTables() {
        // Refuses the main thread because the delete, the checkpoint and VACUUM are blocking disk
        // work.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `BixbyLatency`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so it happens even when the delete failed. A FULL WAL checkpoint
            // moves logged pages into the main file, and VACUUM is skipped while an outer
            // transaction is still open, since SQLite rejects it there.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }

        }

    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap();
        // LatencyDao_Impl reports an empty list, so no type converters are needed.
        _typeConvertersMap.put(LatencyDao.class, LatencyDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
