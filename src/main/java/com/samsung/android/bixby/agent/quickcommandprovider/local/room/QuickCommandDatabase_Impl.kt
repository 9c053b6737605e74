/*
 * Room database implementation holding two DAOs, PreferenceDelegate and ByteParser, over the
 * QuickCommand and QuickCommandRecipe tables. Each getter creates its DAO lazily on the first call
 * and returns that same instance afterwards. clearAllTables empties both tables together, then
 * checkpoints and compacts the file.
 */
package com.samsung.android.bixby.agent.quickcommandprovider.local.room

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker

import callback.QuickCommandCallback

import roomdao.ByteParser
import roomdao.PreferenceDelegate

import roomhelper.OpenHelperDelegate

import sqlite.SqlOpenHelper
import sqlite.SqlOpenHelperConfig

internal class QuickCommandDatabase_Impl : QuickCommandDatabase() {
    /**
     * Both DAO holders use Kotlin's default synchronized lazy, so threads racing on first access
     * still get one instance.
     */
    private val _quickCommandDao = lazy { PreferenceDelegate(this) }

    private val _recipeDao = lazy { ByteParser(this) }

    override fun createInvalidationTracker(): InvalidationTracker {
        //noinspection ArraySetCanBeMap
        return InvalidationTracker(this,
            hashMapOf(),
            hashMapOf(),
            "QuickCommand",
            "QuickCommandRecipe")
    }

    public override fun clearAllTables() {
        // Throws on the main thread. The two deletes share a transaction, so a failure in the
        // second rolls back the first.
        super.assertNotMainThread()
        val _db = super.getOpenHelper().getWritableDatabase()
        try {
            super.beginTransaction()
            _db.execSql("DELETE FROM `QuickCommand`")
            _db.execSql("DELETE FROM `QuickCommandRecipe`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Runs after endTransaction even on failure. VACUUM is skipped while an enclosing
            // transaction is open, since SQLite rejects it there.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSql("VACUUM")
            }
        }
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SqlOpenHelper {
        val _openCallback = OpenHelperDelegate(config, QuickCommandCallback(this, 1), "c9696a2e27765ec17ae9ea9f709ed9e7", "a4aefa214445738b19ff43c0e0a0e59c")
        val _helperConfig = SqlOpenHelperConfig(config.context, config.name, _openCallback, false, false)
        return config.sqliteOpenHelperFactory.create(_helperConfig)
    }

    /**
     * No automatic migrations or migration specs are supplied.
     */
    override fun getAutoMigrations(configSet: Map<Class<out Any>, Any>): List<Any> {
        val _autoMigrations: MutableList<Any> = ArrayList()
        return _autoMigrations
    }

    /**
     * Both DAOs are listed with no type converters.
     */
    override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Any>> {
        val _typeConvertersMap: MutableMap<Class<out Any>, List<Any>> = HashMap()
        _typeConvertersMap.put(PreferenceDelegate::class.java, emptyList())
        _typeConvertersMap.put(ByteParser::class.java, emptyList())
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out Any>> {
        val _autoMigrationSpecsSet: MutableSet<Class<out Any>> = HashSet()
        return _autoMigrationSpecsSet
    }

    public override fun getQuickCommandDao(): PreferenceDelegate = _quickCommandDao.value

    public override fun getRecipeDao(): ByteParser = _recipeDao.value
}
