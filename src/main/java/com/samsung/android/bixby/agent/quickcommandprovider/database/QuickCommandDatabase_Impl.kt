/*
 * Room database implementation with one DAO over the QuickCommand and QuickCommandRecipe tables.
 * Room calls createOpenHelper and createInvalidationTracker while building the database.
 * quickCommandDao creates its DAO on first use and returns that same instance afterwards.
 */
package com.samsung.android.bixby.agent.quickcommandprovider.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker

import callback.QuickCommandCallback

import databasedao.QuickCommandDao

import roomhelper.OpenHelperDelegate

import sqlite.SqlOpenHelper
import sqlite.SqlOpenHelperConfig

internal class QuickCommandDatabase_Impl : QuickCommandDatabase() {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still share one
     * QuickCommandDao.
     */
    private val _quickCommandDao = lazy { QuickCommandDao(this) }

    /**
     * Registers both table names so Room can report changes to them.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        //noinspection ArraySetCanBeMap
        return InvalidationTracker(this,
            hashMapOf(),
            hashMapOf(),
            "QuickCommand",
            "QuickCommandRecipe")
    }

    public override fun clearAllTables() {
        // This must run off the main thread. The deletes share one transaction, so either both
        // tables are emptied or neither is.
        super.assertNotMainThread()
        val _db = super.getOpenHelper().getWritableDatabase()
        try {
            super.beginTransaction()
            _db.execSql("DELETE FROM `QuickCommand`")
            _db.execSql("DELETE FROM `QuickCommandRecipe`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // After the transaction closes, even on failure, a full WAL checkpoint runs. VACUUM
            // runs only when no outer transaction is still open, because SQLite refuses VACUUM
            // inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSql("VACUUM")
            }
        }
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SqlOpenHelper {
        val _openCallback = OpenHelperDelegate(config, QuickCommandCallback(this), "0a6c4312187d2ae52b690d24cc8723ad",
            "4348a0bb776c55f0bf19312fb35f5a22")
        val _helperConfig = SqlOpenHelperConfig(config.context, config.name, _openCallback, false, false)
        return config.sqliteOpenHelperFactory.create(_helperConfig)
    }

    override fun getAutoMigrations(configSet: Map<Class<out Any>, Any>): List<Any> {
        val _autoMigrations: MutableList<Any> = ArrayList()
        return _autoMigrations
    }

    override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Any>> {
        val _typeConvertersMap: MutableMap<Class<out Any>, List<Any>> = HashMap()
        _typeConvertersMap.put(QuickCommandDao::class.java, emptyList())
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out Any>> {
        val _autoMigrationSpecsSet: MutableSet<Class<out Any>> = HashSet()
        return _autoMigrationSpecsSet
    }

    public override fun quickCommandDao(): QuickCommandDao = _quickCommandDao.value
}
