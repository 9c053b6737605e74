package com.samsung.android.bixby.agent.data.common.database;

import androidx.room.b0;
import androidx.room.c1.g_2;
import androidx.room.j0;
import androidx.room.r0;
import androidx.room.t0;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Persistence for the QuickCommand and QuickCommandRecipe tables. The SQL in createAllTables, the
 * expected columns in onValidateSchema and the table names in createInvalidationTracker describe
 * one schema and must change together.
 */
public final class QuickCommandDatabase_Impl extends QuickCommandDatabase {

    /**
     * Both DAO fields are volatile so the unlocked first read in each getter sees a fully
     * constructed instance that was published under the lock.
     */
    private volatile com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandDao _quickCommandDao;

    private volatile com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandRecipeDao _quickCommandRecipeDao;

    @Override // androidx.room.r0
    protected c.u.a.c_2 createOpenHelper(b0 configuration) {
        // The first string passed after this callback object is the same value written as
        // identity_hash into room_master_table in createAllTables; keep the two identical when the
        // schema changes.
        t0 openHelper = new t0(configuration, new t0.a(7) {
            @Override // androidx.room.t0.a
            public void createAllTables(c.u.a.b_2 _db) {
                // QuickCommandRecipe holds every QuickCommand column plus four leading ones:
                // category, description, category_tag and tpo. IF NOT EXISTS leaves a table
                // already on disk untouched, so editing a column here does not change existing
                // tables.
                _db.H("CREATE TABLE IF NOT EXISTS `QuickCommand` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `quick_command` TEXT, `command` TEXT, `bixby_locale` TEXT, `capsule_id` TEXT, `timestamp` INTEGER NOT NULL, `time_offset` INTEGER NOT NULL, `command_order` INTEGER NOT NULL, `unique_id` TEXT, `device_type` TEXT, `device_type_list` TEXT, `should_run_quickly` INTEGER NOT NULL, `isRead` INTEGER NOT NULL)");
                _db.H("CREATE TABLE IF NOT EXISTS `QuickCommandRecipe` (`category` TEXT, `description` TEXT, `category_tag` TEXT, `tpo` TEXT, `local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `quick_command` TEXT, `command` TEXT, `bixby_locale` TEXT, `capsule_id` TEXT, `timestamp` INTEGER NOT NULL, `time_offset` INTEGER NOT NULL, `command_order` INTEGER NOT NULL, `unique_id` TEXT, `device_type` TEXT, `device_type_list` TEXT, `should_run_quickly` INTEGER NOT NULL, `isRead` INTEGER NOT NULL)");
                _db.H("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps one row in room_master_table and
                // overwrites the hash instead of failing if createAllTables runs again.
                _db.H("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0a6c4312187d2ae52b690d24cc8723ad')");
            }

            @Override // androidx.room.t0.a
            public void dropAllTables(c.u.a.b_2 _db) {
                // Only the two entity tables are dropped and room_master_table stays. Registered
                // callbacks are notified after both drops, in list order.
                _db.H("DROP TABLE IF EXISTS `QuickCommand`");
                _db.H("DROP TABLE IF EXISTS `QuickCommandRecipe`");
                if (QuickCommandDatabase_Impl.this.mCallbacks != null) {
                    int size = QuickCommandDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((r0.b_2) QuickCommandDatabase_Impl.this.mCallbacks.get(i)).b(_db);
                    }
                }
            }

            @Override // androidx.room.t0.a
            protected void onCreate(c.u.a.b_2 _db) {
                // This hook, dropAllTables and onOpen each pass the database to every registered
                // callback in list order, and skip that step when mCallbacks is null.
                if (QuickCommandDatabase_Impl.this.mCallbacks != null) {
                    int size = QuickCommandDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((r0.b_2) QuickCommandDatabase_Impl.this.mCallbacks.get(i)).a(_db);
                    }
                }
            }

            @Override // androidx.room.t0.a
            public void onOpen(c.u.a.b_2 _db) {
                // mDatabase is assigned first so it is already in place before
                // internalInitInvalidationTracker and the callbacks run.
                QuickCommandDatabase_Impl.this.mDatabase = _db;
                QuickCommandDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (QuickCommandDatabase_Impl.this.mCallbacks != null) {
                    int size = QuickCommandDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((r0.b_2) QuickCommandDatabase_Impl.this.mCallbacks.get(i)).c(_db);
                    }
                }
            }

            @Override // androidx.room.t0.a
            public void onPreMigrate(c.u.a.b_2 _db) {
                androidx.room.c1.c_2.a(_db);
            }

            @Override // androidx.room.t0.a
            public void onPostMigrate(c.u.a.b_2 _db) {
            }

            @Override // androidx.room.t0.a
            protected t0.b_2 onValidateSchema(c.u.a.b_2 _db) {
                // Maps are sized to the column count: 13 here and 17 for QuickCommandRecipe. The
                // third argument is true exactly for the NOT NULL columns, and the fourth is 1
                // only for the primary key local_id, mirroring createAllTables.
                HashMap<String, g_2.a> _columnsQuickCommand = new HashMap<>(13);
                _columnsQuickCommand.put("local_id", new g_2.a("local_id", "INTEGER", true, 1, null, 1));
                _columnsQuickCommand.put("quick_command", new g_2.a("quick_command", "TEXT", false, 0, null, 1));
                _columnsQuickCommand.put("command", new g_2.a("command", "TEXT", false, 0, null, 1));
                _columnsQuickCommand.put("bixby_locale", new g_2.a("bixby_locale", "TEXT", false, 0, null, 1));
                _columnsQuickCommand.put("capsule_id", new g_2.a("capsule_id", "TEXT", false, 0, null, 1));
                _columnsQuickCommand.put("timestamp", new g_2.a("timestamp", "INTEGER", true, 0, null, 1));
                _columnsQuickCommand.put("time_offset", new g_2.a("time_offset", "INTEGER", true, 0, null, 1));
                _columnsQuickCommand.put("command_order", new g_2.a("command_order", "INTEGER", true, 0, null, 1));
                _columnsQuickCommand.put("unique_id", new g_2.a("unique_id", "TEXT", false, 0, null, 1));
                _columnsQuickCommand.put("device_type", new g_2.a("device_type", "TEXT", false, 0, null, 1));
                _columnsQuickCommand.put("device_type_list", new g_2.a("device_type_list", "TEXT", false, 0, null, 1));
                _columnsQuickCommand.put("should_run_quickly", new g_2.a("should_run_quickly", "INTEGER", true, 0, null, 1));
                _columnsQuickCommand.put("isRead", new g_2.a("isRead", "INTEGER", true, 0, null, 1));
                // Neither table declares foreign keys or indices, so both expected sets are empty
                // to match.
                HashSet<g_2.b_2> _foreignKeysQuickCommand = new HashSet<>(0);
                HashSet<g_2.d_2> _indicesQuickCommand = new HashSet<>(0);
                g_2 _infoQuickCommand = new g_2("QuickCommand", _columnsQuickCommand, _foreignKeysQuickCommand, _indicesQuickCommand);
                g_2 _existingQuickCommand = g_2.a(_db, "QuickCommand");
                // Validation stops at the first mismatch. If QuickCommand differs,
                // QuickCommandRecipe is never checked, and the message shows both the expected and
                // the found layout.
                if (!_infoQuickCommand.equals(_existingQuickCommand)) {
                    return new t0.b_2(false, "QuickCommand(com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommand).\n Expected:\n" + _infoQuickCommand + "\n Found:\n" + _existingQuickCommand);
                }
                HashMap<String, g_2.a> _columnsQuickCommandRecipe = new HashMap<>(17);
                _columnsQuickCommandRecipe.put("category", new g_2.a("category", "TEXT", false, 0, null, 1));
                _columnsQuickCommandRecipe.put("description", new g_2.a("description", "TEXT", false, 0, null, 1));
                _columnsQuickCommandRecipe.put("category_tag", new g_2.a("category_tag", "TEXT", false, 0, null, 1));
                _columnsQuickCommandRecipe.put("tpo", new g_2.a("tpo", "TEXT", false, 0, null, 1));
                _columnsQuickCommandRecipe.put("local_id", new g_2.a("local_id", "INTEGER", true, 1, null, 1));
                _columnsQuickCommandRecipe.put("quick_command", new g_2.a("quick_command", "TEXT", false, 0, null, 1));
                _columnsQuickCommandRecipe.put("command", new g_2.a("command", "TEXT", false, 0, null, 1));
                _columnsQuickCommandRecipe.put("bixby_locale", new g_2.a("bixby_locale", "TEXT", false, 0, null, 1));
                _columnsQuickCommandRecipe.put("capsule_id", new g_2.a("capsule_id", "TEXT", false, 0, null, 1));
                _columnsQuickCommandRecipe.put("timestamp", new g_2.a("timestamp", "INTEGER", true, 0, null, 1));
                _columnsQuickCommandRecipe.put("time_offset", new g_2.a("time_offset", "INTEGER", true, 0, null, 1));
                _columnsQuickCommandRecipe.put("command_order", new g_2.a("command_order", "INTEGER", true, 0, null, 1));
                _columnsQuickCommandRecipe.put("unique_id", new g_2.a("unique_id", "TEXT", false, 0, null, 1));
                _columnsQuickCommandRecipe.put("device_type", new g_2.a("device_type", "TEXT", false, 0, null, 1));
                _columnsQuickCommandRecipe.put("device_type_list", new g_2.a("device_type_list", "TEXT", false, 0, null, 1));
                _columnsQuickCommandRecipe.put("should_run_quickly", new g_2.a("should_run_quickly", "INTEGER", true, 0, null, 1));
                _columnsQuickCommandRecipe.put("isRead", new g_2.a("isRead", "INTEGER", true, 0, null, 1));
                HashSet<g_2.b_2> _foreignKeysQuickCommandRecipe = new HashSet<>(0);
                HashSet<g_2.d_2> _indicesQuickCommandRecipe = new HashSet<>(0);
                g_2 _infoQuickCommandRecipe = new g_2("QuickCommandRecipe", _columnsQuickCommandRecipe, _foreignKeysQuickCommandRecipe, _indicesQuickCommandRecipe);
                g_2 _existingQuickCommandRecipe = g_2.a(_db, "QuickCommandRecipe");
                if (!_infoQuickCommandRecipe.equals(_existingQuickCommandRecipe)) {
                    return new t0.b_2(false, "QuickCommandRecipe(com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommandRecipe).\n Expected:\n" + _infoQuickCommandRecipe + "\n Found:\n" + _existingQuickCommandRecipe);
                }
                // Reached only when both tables match.
                return new t0.b_2(true, null);
            }
        }, "0a6c4312187d2ae52b690d24cc8723ad", "4348a0bb776c55f0bf19312fb35f5a22");
        c.u.a.c_2.b_2 _sqliteConfig = c.u.a.c_2.b_2.a(configuration.b).c(configuration.c).b(openHelper).a();
        return configuration.a.a(_sqliteConfig);
    }

    @Override // androidx.room.r0
    protected j0 createInvalidationTracker() {
        // There are no shadow tables or views, so both maps are empty. The tracker watches exactly
        // the two entity tables, and these names must match createAllTables.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new j0(this, _shadowTablesMap, _viewTables, "QuickCommand", "QuickCommandRecipe");
    }

    @Override // androidx.room.r0
    public void clearAllTables() {
        // Must not be called on the main thread. Both DELETEs run in one transaction, so they
        // commit or roll back together.
        super.assertNotMainThread();
        c.u.a.b_2 _writableDb = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _writableDb.H("DELETE FROM `QuickCommand`");
            _writableDb.H("DELETE FROM `QuickCommandRecipe`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block runs even if a DELETE throws. The checkpoint cursor is closed at
            // once because only the side effect is wanted. VACUUM comes after endTransaction
            // because SQLite refuses VACUUM inside an open transaction, and it is skipped when
            // V0() is true.
            super.endTransaction();
            _writableDb.y0("PRAGMA wal_checkpoint(FULL)").close();
            if (!_writableDb.V0()) {
                _writableDb.H("VACUUM");
            }
        }
    }

    @Override // androidx.room.r0
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the list its implementation returns from getDependencies().
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandDao.class, com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandDaoImpl.getDependencies());
        _typeConvertersMap.put(com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandRecipeDao.class, com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandRecipeDaoImpl.getDependencies());
        return _typeConvertersMap;
    }

    @Override // com.samsung.android.bixby.agent.data.common.database.QuickCommandDatabase
    public com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandDao getQuickCommandDao() {
        com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandDao quickCommandDao;
        // Double-checked lazy init. The fast path skips the lock once the field is set, and the
        // recheck under synchronized(this) keeps one DaoImpl per database instance when threads
        // race.
        if (this._quickCommandDao != null) {
            return this._quickCommandDao;
        }
        synchronized (this) {
            if (this._quickCommandDao == null) {
                this._quickCommandDao = new com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandDaoImpl(this);
            }
            quickCommandDao = this._quickCommandDao;
        }
        return quickCommandDao;
    }

    @Override // com.samsung.android.bixby.agent.data.common.database.QuickCommandDatabase
    public com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandRecipeDao getQuickCommandHistoryDao() {
        com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandRecipeDao quickCommandRecipeDao;
        // Same double-checked pattern as getQuickCommandDao, here for the shared
        // QuickCommandRecipeDaoImpl.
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
