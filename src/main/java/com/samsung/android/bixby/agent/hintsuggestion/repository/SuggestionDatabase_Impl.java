/*
 * Implements SuggestionDatabase with Room over three tables: context_session, context_event and
 * persona_data. createOpenHelper hands Room the schema callbacks it runs on open: creating tables,
 * dropping them on destructive migration, checking that the tables on disk match the expected
 * columns, and notifying registered callbacks. Each DAO getter builds its DAO on first use and
 * returns that same instance afterwards, all sharing this database. clearAllTables empties the
 * three tables in one transaction, then checkpoints and compacts the file.
 */
package com.samsung.android.bixby.agent.hintsuggestion.repository;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import com.samsung.android.bixby.agent.hintsuggestion.engine.contextevent.repository.ContextEventDao;
import com.samsung.android.bixby.agent.hintsuggestion.engine.contextevent.repository.ContextEventDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SuggestionDatabase_Impl extends SuggestionDatabase {
    /**
     * Volatile so a DAO set inside the synchronized block is fully visible to threads taking the
     * unlocked fast path in the getters.
     */
    private volatile ContextEventDao contextEventDao;

    private volatile ContextSessionDao contextSessionDao;

    private volatile PersonaDao personaDao;

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the database allows main-thread queries, since the work
        // below blocks on disk.
        super.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The three deletes share one transaction, so either every table is emptied or, if one
            // fails, none is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `context_session`");
            _db.execSQL("DELETE FROM `context_event`");
            _db.execSQL("DELETE FROM `persona_data`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends: a full WAL checkpoint copies logged pages into the
            // main file, then VACUUM shrinks it. VACUUM is skipped while an outer transaction is
            // still open, because SQLite cannot vacuum inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views, so both maps are empty; the tracker watches the three named
        // tables for writes.
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "context_session",
                "context_event",
                "persona_data");
    }

    @Override
    protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate carries schema version 8, which Room compares with the file's stored
        // version to decide whether a migration is needed.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Each table has an AUTOINCREMENT integer id and NOT NULL columns. These
                // definitions must match the columns expected in onValidateSchema, or opening
                // fails validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `context_session` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `context_list` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `context_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `graph` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `persona_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `value` TEXT NOT NULL)");
                // room_master_table records the identity hash, the same string passed to
                // RoomOpenHelper below, so later opens can compare them.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '75696a07311b9af876e083df1f2f706c')");
            }

            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `context_session`");
                _db.execSQL("DROP TABLE IF EXISTS `context_event`");
                _db.execSQL("DROP TABLE IF EXISTS `persona_data`");
                // Registered callbacks hear of the destructive migration only after all three
                // tables are gone; a null list means there is nobody to notify.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // The database is stored and change tracking started on it before any callback's
                // onOpen runs.
                mDatabase = _db;
                SuggestionDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Drops any FTS sync triggers before migrations run.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsContextSession = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
                // Column arguments are name, SQL type, not-null flag, primary key position (1 for
                // id, 0 for the others), default value (none) and a source flag.
                _columnsContextSession.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsContextSession.put("context_list", new androidx.room.util.TableInfo.Column("context_list", "TEXT", true, 0, null, 1));
                _columnsContextSession.put("timestamp", new androidx.room.util.TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysContextSession = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesContextSession = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoContextSession = new androidx.room.util.TableInfo("context_session", _columnsContextSession, _foreignKeysContextSession, _indicesContextSession);
                // TableInfo.read loads the table layout actually on disk for comparison with the
                // expected one.
                final androidx.room.util.TableInfo _existingContextSession = androidx.room.util.TableInfo.read(_db, "context_session");
                // The first mismatching table ends validation with a message showing the expected
                // and found layouts; later tables go unchecked.
                if (!_infoContextSession.equals(_existingContextSession)) {
                    return new RoomOpenHelper.ValidationResult(false, "context_session(com.samsung.android.bixby.agent.hintsuggestion.data.ContextSession).\n"
                            + " Expected:\n" + _infoContextSession + "\n"
                            + " Found:\n" + _existingContextSession);
                }
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsContextEvent = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
                _columnsContextEvent.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // context_event expects id, type, graph and timestamp, all NOT NULL, matching its
                // definition in createAllTables.
                _columnsContextEvent.put("type", new androidx.room.util.TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsContextEvent.put("graph", new androidx.room.util.TableInfo.Column("graph", "TEXT", true, 0, null, 1));
                _columnsContextEvent.put("timestamp", new androidx.room.util.TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysContextEvent = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesContextEvent = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoContextEvent = new androidx.room.util.TableInfo("context_event", _columnsContextEvent, _foreignKeysContextEvent, _indicesContextEvent);
                final androidx.room.util.TableInfo _existingContextEvent = androidx.room.util.TableInfo.read(_db, "context_event");
                if (!_infoContextEvent.equals(_existingContextEvent)) {
                    return new RoomOpenHelper.ValidationResult(false, "context_event(com.samsung.android.bixby.agent.hintsuggestion.engine.contextevent.data.ContextEventData).\n"
                            + " Expected:\n" + _infoContextEvent + "\n"
                            + " Found:\n" + _existingContextEvent);
                }
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsPersonaData = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
                _columnsPersonaData.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsPersonaData.put("type", new androidx.room.util.TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsPersonaData.put("value", new androidx.room.util.TableInfo.Column("value", "TEXT", true, 0, null, 1));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysPersonaData = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesPersonaData = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoPersonaData = new androidx.room.util.TableInfo("persona_data", _columnsPersonaData, _foreignKeysPersonaData, _indicesPersonaData);
                final androidx.room.util.TableInfo _existingPersonaData = androidx.room.util.TableInfo.read(_db, "persona_data");
                if (!_infoPersonaData.equals(_existingPersonaData)) {
                    return new RoomOpenHelper.ValidationResult(false, "persona_data(com.samsung.android.bixby.agent.hintsuggestion.data.Persona).\n"
                            + " Expected:\n" + _infoPersonaData + "\n"
                            + " Found:\n" + _existingPersonaData);
                }
                // Reached only when all three tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "75696a07311b9af876e083df1f2f706c", "aa142ab5545d1423aae8ac5cb752fca4");
        // The open helper gets the configured file name and the callback above, and the configured
        // factory decides which SQLite helper is built.
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public ContextEventDao getJobHistoryDao() {
        // Double-checked locking: a non-null field is returned without locking. Otherwise the lock
        // on this ensures only one ContextEventDaoImpl is ever created.
        if (contextEventDao != null) {
            return contextEventDao;
        } else {
            synchronized (this) {
                if (contextEventDao == null) {
                    contextEventDao = new ContextEventDaoImpl(this);
                }
                return contextEventDao;
            }
        }
    }

    @Override
    public ContextSessionDao getHintSuggestionDao() {
        // Same lazy, lock-on-this pattern as getJobHistoryDao, creating one ContextSessionDaoImpl.
        if (contextSessionDao != null) {
            return contextSessionDao;
        } else {
            synchronized (this) {
                if (contextSessionDao == null) {
                    contextSessionDao = new ContextSessionDaoImpl(this);
                }
                return contextSessionDao;
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation reports through a
        // static method.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ContextEventDao.class, ContextEventDaoImpl.getDependencies());
        _typeConvertersMap.put(ContextSessionDao.class, ContextSessionDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(PersonaDao.class, PersonaDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public PersonaDao getSuggestionDao() {
        // Same pattern again, creating one PersonaDaoImpl; all three getters lock on this, so they
        // never construct DAOs concurrently.
        if (personaDao != null) {
            return personaDao;
        } else {
            synchronized (this) {
                if (personaDao == null) {
                    personaDao = new PersonaDaoImpl(this);
                }
                return personaDao;
            }
        }
    }
}
