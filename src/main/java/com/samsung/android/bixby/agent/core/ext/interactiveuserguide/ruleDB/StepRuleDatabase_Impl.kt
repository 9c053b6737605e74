/*
 * Implements the step rule Room database: it builds the SQLite open helper, tracks changes to the
 * step_rules table, and wipes that table on request. Room calls createOpenHelper and
 * createInvalidationTracker while it sets up the database. The companion functions give outside
 * code access to the inherited callbacks list and database field.
 */
package com.samsung.android.bixby.agent.core.ext.interactiveuserguide.ruleDB

import helper.OpenHelperCallback

import sqlite.NonNullFilter
import sqlite.OpenHelperConfiguration

import sqliteimpl.FrameworkDatabase

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

import dao.StepRuleDao

import delegate.OpenHelperDelegate

import java.util.Collections

class StepRuleDatabase_Impl : StepRuleDatabase() {
    override fun createOpenHelper(config: DatabaseConfiguration): NonNullFilter =
        config.sqliteOpenHelperFactory.create(
            OpenHelperConfiguration(
                config.context,
                config.name,
                OpenHelperCallback(
                    config,
                    OpenHelperDelegate(this, 3),
                    "205164f3c3fd6497fc7c9918afc7d16f",
                    "675cbc4218ac4e6b5e71b2b3c03079d9"
                ),
                false,
                false
            )
        )

    /**
     * No shadow tables or view dependencies are registered, so step_rules is the only table
     * observed for invalidation.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(
        this,
        HashMap(0),
        HashMap(0),
        "step_rules"
    )

    override fun clearAllTables() {
        assertNotMainThread()
        val _db = openHelper.getWritableDatabase()
        try {
            // The delete runs inside a transaction, so if it fails, endTransaction in the finally
            // block rolls it back and the rows stay.
            beginTransaction()
            _db.execSQL("DELETE FROM `step_rules`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // The checkpoint runs after the transaction ends so the WAL content reaches the main
            // file first. VACUUM cannot run inside a transaction, which is why the inTransaction
            // check guards it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> =
        HashSet()

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        ArrayList()

    /**
     * Registers StepRuleDao with an empty converter list, so Room expects no type converters for
     * it.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap[StepRuleDao::class.java] = Collections.emptyList()
        return _typeConvertersMap
    }

    /**
     * callbackList, callbacksFrom and callbacksOf all return the same inherited list. setDatabase
     * replaces the stored database without closing the old one.
     */
    companion object {
        @JvmStatic
        fun callbackList(instance: StepRuleDatabase_Impl): List<*>? {
            return instance.mCallbacks
        }

        @JvmStatic
        fun setDatabase(instance: StepRuleDatabase_Impl, new: FrameworkDatabase) {
            instance.mDatabase = new
        }

        @JvmStatic
        fun callbacksFrom(instance: StepRuleDatabase_Impl): List<*>? {
            return instance.mCallbacks
        }

        @JvmStatic
        fun callbacksOf(instance: StepRuleDatabase_Impl): List<*>? {
            return instance.mCallbacks
        }

    }
}
