/*
 * Room database for the Promotion and SmcsNotification tables. Each DAO is created lazily on first
 * request and then reused. clearAllTables empties both tables in one transaction and then
 * checkpoints the write-ahead log. The invalidation tracker watches the same two tables, so
 * observers see changes made through either DAO.
 */
package com.samsung.android.bixby.assistanthome.promotion.promotionRepository.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.NotificationDaoImpl
import dao.PromotionDao
import dao.PromotionDaoImpl
import delegates.OpenCallback
import helpers.ObjectHelper
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

class PromotionDatabase_Impl : PromotionDatabase() {

    /**
     * Volatile lets a DAO assigned inside the synchronized block be seen by threads that take the
     * unlocked fast path.
     */
    @Volatile
    @JvmField
    var promotionDao: PromotionDaoImpl? = null

    @Volatile
    @JvmField
    var smcsNotificationDao: NotificationDaoImpl? = null

    /**
     * Double-checked locking: the unlocked read returns an existing DAO, and on null the check
     * repeats under the database lock so concurrent callers share one PromotionDaoImpl.
     */
    override fun getPromotionDao(): PromotionDao {
        val dao = this.promotionDao
        if (dao != null) {
            return dao
        }
        synchronized(this) {
            if (this.promotionDao == null) {
                this.promotionDao = PromotionDaoImpl(this)
            }
            return this.promotionDao!!
        }
    }

    override fun clearAllTables() {
        // Room rejects this call on the main thread, because the deletes below block on disk I/O.
        super.assertNotMainThread()
        val supportSQLiteDatabaseWritableDatabase = super.getOpenHelper().writableDatabase
        try {
            // Both deletes share one transaction, so either both tables are emptied or neither is.
            super.beginTransaction()
            supportSQLiteDatabaseWritableDatabase.execSQL("DELETE FROM `Promotion`")
            supportSQLiteDatabaseWritableDatabase.execSQL("DELETE FROM `SmcsNotification`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // This runs in finally, after the transaction ends, so it follows even a failed
            // delete. VACUUM must stay outside the transaction, because SQLite refuses to run it
            // inside one.
            if (!ObjectHelper.queryAndCheckTransaction(supportSQLiteDatabaseWritableDatabase, "PRAGMA wal_checkpoint(FULL)")) {
                supportSQLiteDatabaseWritableDatabase.execSQL("VACUUM")
            }
        }
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps are empty, so no views or shadow tables are mapped, and writes to either named
        // table invalidate observers.
        return InvalidationTracker(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), "Promotion", "SmcsNotification")
    }

    override fun createOpenHelper(databaseConfiguration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The open helper wraps a RoomOpenHelper built from the configuration, an OpenCallback
        // bound to this database and two fixed hash strings.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration(databaseConfiguration.context, databaseConfiguration.name, RoomOpenHelper(databaseConfiguration, OpenCallback(this, 4), "cdcfb1cbb64414fd8f2043e7563131fb", "9c53871a2d7d46fe2b5c4d5c0f7ee5fa"), false, false))
    }

    /**
     * Uses the same lazy, double-checked pattern as getPromotionDao and locks on the same database
     * object.
     */
    override fun getNotificationDao(): NotificationDaoImpl {
        val dao = this.smcsNotificationDao
        if (dao != null) {
            return dao
        }
        synchronized(this) {
            if (this.smcsNotificationDao == null) {
                this.smcsNotificationDao = NotificationDaoImpl(this)
            }
            return this.smcsNotificationDao!!
        }
    }

    /**
     * No auto-migrations are declared, so the list and the set below are empty.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return ArrayList()
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet()
    }

    /**
     * Both DAO classes are listed with empty converter lists, so no type converters must be
     * supplied.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val map = HashMap<Class<*>, List<Class<*>>>()
        map.put(NotificationDaoImpl::class.java, Collections.emptyList())
        map.put(PromotionDao::class.java, Collections.emptyList())
        return map
    }
}
