/*
 * Room database implementation for two tables, QuickCommand and QuickCommandRecipe. The recipe
 * table repeats the thirteen command columns and adds four text columns. createOpenHelper hands
 * RoomOpenHelper a delegate that creates, drops and validates both tables and passes lifecycle
 * events to registered callbacks. The factory from the DatabaseConfiguration then builds the real
 * SQLite helper around that delegate. The invalidation tracker watches both tables, clearAllTables
 * empties them in one transaction, and each DAO getter builds its DAO once on first call and
 * shares it afterwards. The DDL in createAllTables and the column maps in onValidateSchema must
 * describe the same tables.
 */
package com.samsung.android.bixby.agent.data.common.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.util.TableInfo;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class QuickCommandDatabase_Impl extends QuickCommandDatabase {

    /**
     * Cached DAO, null until getQuickCommandDao first runs. It is volatile so the unlocked read
     * there sees an instance fully built by another thread.
     */
    private volatile com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandDao _quickCommandDao;

    /**
     * Cached recipe DAO, filled on the first getQuickCommandHistoryDao call under the same
     * volatile rule as the field above.
     */
    private volatile com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandRecipeDao _quickCommandRecipeDao;

    /**
     * Room calls this while setting up the database. The returned helper opens the file named in
     * the configuration and runs the delegate's callbacks as the file is created, migrated or
     * opened.
     */
    @Override // androidx.room.r0
    protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 7 is the schema version; RoomOpenHelper compares it with the version stored in the file
        // to choose between onCreate, migration and a plain open. The identity hash passed after
        // the delegate is the same string that createAllTables writes into room_master_table, so a
        // schema change means changing the tables, the version and these strings together.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
            @Override // androidx.room.t0.a
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // IF NOT EXISTS makes the call harmless when the table is already there. local_id
                // is the AUTOINCREMENT primary key, so SQLite assigns ids that keep growing and
                // are not reused after deletes. The five other INTEGER NOT NULL columns need a
                // value on every insert.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `QuickCommand` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `quick_command` TEXT, `command` TEXT, `bixby_locale` TEXT, `capsule_id` TEXT, `timestamp` INTEGER NOT NULL, `time_offset` INTEGER NOT NULL, `command_order` INTEGER NOT NULL, `unique_id` TEXT, `device_type` TEXT, `device_type_list` TEXT, `should_run_quickly` INTEGER NOT NULL, `isRead` INTEGER NOT NULL)");
                // Same thirteen columns as QuickCommand, preceded by category, description,
                // category_tag and tpo, for 17 in all. Recipe rows get their own local_id
                // sequence, separate from QuickCommand.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `QuickCommandRecipe` (`category` TEXT, `description` TEXT, `category_tag` TEXT, `tpo` TEXT, `local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `quick_command` TEXT, `command` TEXT, `bixby_locale` TEXT, `capsule_id` TEXT, `timestamp` INTEGER NOT NULL, `time_offset` INTEGER NOT NULL, `command_order` INTEGER NOT NULL, `unique_id` TEXT, `device_type` TEXT, `device_type_list` TEXT, `should_run_quickly` INTEGER NOT NULL, `isRead` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed row id 42 holds the identity hash. INSERT OR REPLACE overwrites that
                // row instead of adding a second one, and Room reads it back on open to check that
                // the file matches this schema.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0a6c4312187d2ae52b690d24cc8723ad')");
            }

            // Used for destructive migration: drops both data tables, then notifies each
            // registered callback. room_master_table is not dropped here.
            @Override // androidx.room.t0.a
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `QuickCommand`");
                _db.execSQL("DROP TABLE IF EXISTS `QuickCommandRecipe`");
                // mCallbacks is null when no callback was registered. The size is read once before
                // the loop, so callbacks run in list order.
                if (QuickCommandDatabase_Impl.this.mCallbacks != null) {
                    int size = QuickCommandDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) QuickCommandDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after createAllTables on a brand-new file, only to pass the event on to
            // callbacks.
            @Override // androidx.room.t0.a
            public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                if (QuickCommandDatabase_Impl.this.mCallbacks != null) {
                    int size = QuickCommandDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) QuickCommandDatabase_Impl.this.mCallbacks.get(i)).onCreate(_db);
                    }
                }
            }

            // mDatabase is set before internalInitInvalidationTracker because the tracker setup
            // works on this connection. Callbacks see the database only after tracking is ready.
            @Override // androidx.room.t0.a
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                QuickCommandDatabase_Impl.this.mDatabase = _db;
                QuickCommandDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (QuickCommandDatabase_Impl.this.mCallbacks != null) {
                    int size = QuickCommandDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) QuickCommandDatabase_Impl.this.mCallbacks.get(i)).onOpen(_db);
                    }
                }
            }

            // Drops full-text-search sync triggers before any migration step runs. Neither table
            // here is an FTS table, so this only has an effect if such triggers exist in the file.
            @Override // androidx.room.t0.a
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            // Left empty: nothing is rebuilt after a migration.
            @Override // androidx.room.t0.a
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
            }

            // Compares the expected schema with what the file holds. For each table, an expected
            // TableInfo is built from a column map and compared with TableInfo.read. QuickCommand
            // is checked first, and the first mismatch returns a failure whose message shows both
            // the expected and the found layouts. Room raises that message as an error. Success
            // comes only when both tables match.
            @Override // androidx.room.t0.a
            public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsQuickCommand = new HashMap<>(13);
                // Column arguments are the name, the declared type, the NOT NULL flag, the
                // position in the primary key (1 here, 0 for columns outside it) and no default
                // value. local_id is the only key column.
                _columnsQuickCommand.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1, null, 1));
                _columnsQuickCommand.put("quick_command", new TableInfo.Column("quick_command", "TEXT", false, 0, null, 1));
                _columnsQuickCommand.put("command", new TableInfo.Column("command", "TEXT", false, 0, null, 1));
                _columnsQuickCommand.put("bixby_locale", new TableInfo.Column("bixby_locale", "TEXT", false, 0, null, 1));
                _columnsQuickCommand.put("capsule_id", new TableInfo.Column("capsule_id", "TEXT", false, 0, null, 1));
                // Every NOT NULL in the CREATE statement appears here as true. Both the flag and
                // the type must agree with the DDL for each column, or validation fails.
                _columnsQuickCommand.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                _columnsQuickCommand.put("time_offset", new TableInfo.Column("time_offset", "INTEGER", true, 0, null, 1));
                _columnsQuickCommand.put("command_order", new TableInfo.Column("command_order", "INTEGER", true, 0, null, 1));
                _columnsQuickCommand.put("unique_id", new TableInfo.Column("unique_id", "TEXT", false, 0, null, 1));
                _columnsQuickCommand.put("device_type", new TableInfo.Column("device_type", "TEXT", false, 0, null, 1));
                _columnsQuickCommand.put("device_type_list", new TableInfo.Column("device_type_list", "TEXT", false, 0, null, 1));
                _columnsQuickCommand.put("should_run_quickly", new TableInfo.Column("should_run_quickly", "INTEGER", true, 0, null, 1));
                _columnsQuickCommand.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
                // No foreign keys and no indices are declared, so the expected table carries empty
                // sets for both.
                HashSet<TableInfo.ForeignKey> _foreignKeysQuickCommand = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesQuickCommand = new HashSet<>(0);
                TableInfo _infoQuickCommand = new TableInfo("QuickCommand", _columnsQuickCommand, _foreignKeysQuickCommand, _indicesQuickCommand);
                TableInfo _existingQuickCommand = TableInfo.read(_db, "QuickCommand");
                // A table that is missing or differs in any column makes this comparison fail.
                if (!_infoQuickCommand.equals(_existingQuickCommand)) {
                    return new RoomOpenHelper.ValidationResult(false, "QuickCommand(com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommand).\n Expected:\n" + _infoQuickCommand + "\n Found:\n" + _existingQuickCommand);
                }
                // Capacity 17 matches the column count of QuickCommandRecipe: four recipe-only
                // columns plus the thirteen shared ones.
                HashMap<String, TableInfo.Column> _columnsQuickCommandRecipe = new HashMap<>(17);
                // The recipe-only columns come first to mirror the CREATE statement. Order in a
                // HashMap does not affect the comparison, because the maps are compared by column
                // name.
                _columnsQuickCommandRecipe.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
                _columnsQuickCommandRecipe.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsQuickCommandRecipe.put("category_tag", new TableInfo.Column("category_tag", "TEXT", false, 0, null, 1));
                _columnsQuickCommandRecipe.put("tpo", new TableInfo.Column("tpo", "TEXT", false, 0, null, 1));
                _columnsQuickCommandRecipe.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1, null, 1));
                _columnsQuickCommandRecipe.put("quick_command", new TableInfo.Column("quick_command", "TEXT", false, 0, null, 1));
                _columnsQuickCommandRecipe.put("command", new TableInfo.Column("command", "TEXT", false, 0, null, 1));
                _columnsQuickCommandRecipe.put("bixby_locale", new TableInfo.Column("bixby_locale", "TEXT", false, 0, null, 1));
                _columnsQuickCommandRecipe.put("capsule_id", new TableInfo.Column("capsule_id", "TEXT", false, 0, null, 1));
                _columnsQuickCommandRecipe.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                _columnsQuickCommandRecipe.put("time_offset", new TableInfo.Column("time_offset", "INTEGER", true, 0, null, 1));
                _columnsQuickCommandRecipe.put("command_order", new TableInfo.Column("command_order", "INTEGER", true, 0, null, 1));
                _columnsQuickCommandRecipe.put("unique_id", new TableInfo.Column("unique_id", "TEXT", false, 0, null, 1));
                _columnsQuickCommandRecipe.put("device_type", new TableInfo.Column("device_type", "TEXT", false, 0, null, 1));
                _columnsQuickCommandRecipe.put("device_type_list", new TableInfo.Column("device_type_list", "TEXT", false, 0, null, 1));
                _columnsQuickCommandRecipe.put("should_run_quickly", new TableInfo.Column("should_run_quickly", "INTEGER", true, 0, null, 1));
                _columnsQuickCommandRecipe.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysQuickCommandRecipe = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesQuickCommandRecipe = new HashSet<>(0);
                TableInfo _infoQuickCommandRecipe = new TableInfo("QuickCommandRecipe", _columnsQuickCommandRecipe, _foreignKeysQuickCommandRecipe, _indicesQuickCommandRecipe);
                TableInfo _existingQuickCommandRecipe = TableInfo.read(_db, "QuickCommandRecipe");
                if (!_infoQuickCommandRecipe.equals(_existingQuickCommandRecipe)) {
                    return new RoomOpenHelper.ValidationResult(false, "QuickCommandRecipe(com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommandRecipe).\n Expected:\n" + _infoQuickCommandRecipe + "\n Found:\n" + _existingQuickCommandRecipe);
                }
                // Reached only when both tables match their expected layout.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "0a6c4312187d2ae52b690d24cc8723ad", "4348a0bb776c55f0bf19312fb35f5a22");
        // The open helper itself is the callback, so the SQLite layer routes create, upgrade and
        // open events through RoomOpenHelper into the delegate above.
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        // The factory stored in the configuration decides which SQLite implementation is used, not
        // this class.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override // androidx.room.r0
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so both maps are empty. The two table names
        // listed are the only ones whose changes notify observers.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "QuickCommand", "QuickCommandRecipe");
    }

    @Override // androidx.room.r0
    public void clearAllTables() {
        // Throws when called on the main thread unless the database allows main-thread queries,
        // since the deletes, checkpoint and VACUUM can take long.
        super.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase _writableDb = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs run in one transaction. If either throws, endTransaction runs without
            // the success mark and rolls back, so neither table is emptied and the exception still
            // propagates. DELETE does not reset the AUTOINCREMENT counters, so rows inserted later
            // get ids above the old ones.
            super.beginTransaction();
            _writableDb.execSQL("DELETE FROM `QuickCommand`");
            _writableDb.execSQL("DELETE FROM `QuickCommandRecipe`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block runs even if a DELETE throws. The checkpoint cursor is closed at
            // once because only the side effect is wanted. VACUUM comes after endTransaction
            // because SQLite refuses VACUUM inside an open transaction, and it is skipped when
            // inTransaction() is true.
            super.endTransaction();
            _writableDb.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_writableDb.inTransaction()) {
                _writableDb.execSQL("VACUUM");
            }
        }
    }

    /**
     * Room asks for this map to check that the type converters each DAO needs were supplied to the
     * database builder.
     */
    @Override // androidx.room.r0
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the list its implementation returns from its required-converters method.
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandDao.class, com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandDaoImpl.getRequiredClasses());
        _typeConvertersMap.put(com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandRecipeDao.class, com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandRecipeDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * Uses double-checked locking. The unlocked read returns an existing DAO without taking the
     * lock; otherwise the check is repeated under this database's monitor, so two threads racing
     * here still create only one QuickCommandDaoImpl.
     */
    @Override // com.samsung.android.bixby.agent.data.common.database.QuickCommandDatabase
    public com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandDao getQuickCommandDao() {
        com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandDao quickCommandDao;
        if (this._quickCommandDao != null) {
            return this._quickCommandDao;
        }
        synchronized (this) {
            if (this._quickCommandDao == null) {
                this._quickCommandDao = new com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandDaoImpl(this);
            }
            // Copied to a local inside the block so the return after the lock needs no second
            // volatile read.
            quickCommandDao = this._quickCommandDao;
        }
        return quickCommandDao;
    }

    /**
     * Same double-checked pattern, returning the single QuickCommandRecipeDaoImpl for this
     * database. It locks the same monitor as getQuickCommandDao, so the first calls to the two
     * getters serialize with each other.
     */
    @Override // com.samsung.android.bixby.agent.data.common.database.QuickCommandDatabase
    public com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandRecipeDao getQuickCommandHistoryDao() {
        com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandRecipeDao quickCommandRecipeDao;
        if (this._quickCommandRecipeDao != null) {
            return this._quickCommandRecipeDao;
        }
        synchronized (this) {
            if (this._quickCommandRecipeDao == null) {
                this._quickCommandRecipeDao = new com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandRecipeDaoImpl(this);
            }
            quickCommandRecipeDao = this._quickCommandRecipeDao;
        }
        return quickCommandRecipeDao;
    }
}
