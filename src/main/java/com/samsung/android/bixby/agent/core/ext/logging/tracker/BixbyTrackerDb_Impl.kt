/*
 * Implements the abstract tracker database for Room. It lazily creates one shared
 * BixbyTrackerDao_Impl, builds an open helper whose callback creates, drops, opens and validates
 * three log tables, and wipes those tables on demand. common_logs is the parent table, keyed by
 * requestId. user_experience_logs and timing_logs each use that same requestId as both their
 * primary key and a cascading foreign key into common_logs. The schema is written out three times:
 * in the CREATE statements, in the expected column maps of onValidateSchema, and in the table list
 * of createInvalidationTracker. The identity string stored in room_master_table is the same
 * literal passed to g_2, so all of these copies agree only if they are edited together.
 */
package com.samsung.android.bixby.agent.core.ext.logging.tracker

import C0.g_2

import android.content.Context

import androidx.room.A
import androidx.room.z_2

import java.util.Arrays
import java.util.HashMap
import java.util.HashSet

/**
 * Each instance keeps its own DAO, and that DAO receives this database in its constructor.
 */
class BixbyTrackerDb_Impl : BixbyTrackerDb() {
    @Volatile
    private var _bixbyTrackerDao: BixbyTrackerDao? = null

    /**
     * Returns the same BixbyTrackerDao_Impl on every call after the first. The first caller to
     * enter the lock builds it, and any thread that raced that caller finds the field already set
     * on its second check.
     */
    override fun logDao(): BixbyTrackerDao {
        // Reading the field once into a local avoids a second volatile read between the null test
        // and the return.
        val existing = _bixbyTrackerDao
        if (existing != null) {
            return existing
        }
        val dao: BixbyTrackerDao
        // Double-checked locking so the DAO is created only once
        synchronized(this) {
            if (_bixbyTrackerDao == null) {
                _bixbyTrackerDao = BixbyTrackerDao_Impl(this)
            }
            // The !! cannot fail here, because the field was either already non-null or was
            // assigned just above while holding the same lock.
            dao = _bixbyTrackerDao!!
        }
        return dao
    }

    override fun createOpenHelper(config: androidx.room.i_2): T2.d_2 {
        val openCallback = g_2(config, object : z_2(1) {
            // Every statement uses IF NOT EXISTS, so running this on a database that already has
            // the tables leaves them and their rows untouched. common_logs is created ahead of the
            // two tables whose foreign keys name it.
            override fun createAllTables(db: T2.a_2) {
                db.j("CREATE TABLE IF NOT EXISTS `common_logs` (`requestId` TEXT NOT NULL, `priorRequestId` TEXT, `conversationId` TEXT, `clientBuildType` TEXT, `userId` TEXT, `svcId` TEXT, `canTypeId` TEXT, `requestType` TEXT, `timeZone` TEXT, `serverRegion` TEXT, `clientVersion` TEXT, `capsuleId` TEXT, `os` TEXT, `modelId` TEXT, `modelVersion` TEXT, `supportEmbeddedBixby` INTEGER NOT NULL, PRIMARY KEY(`requestId`))")
                // requestId is both this table's primary key and its foreign key into common_logs.
                // Each parent row therefore has at most one user experience row, deleting the
                // parent deletes it, and changing the parent's requestId rewrites it. This holds
                // only on connections where foreign_keys has been turned on, as onOpen does.
                // Column names containing hyphens stay quoted in backticks.
                db.j("CREATE TABLE IF NOT EXISTS `user_experience_logs` (`requestId` TEXT NOT NULL, `eventType` TEXT, `asrCounter` INTEGER NOT NULL, `isHandsFree` INTEGER NOT NULL, `clientLaunchMethod` TEXT, `connectedDevice` TEXT, `connectedDeviceId` TEXT, `appLaunchActionId` TEXT, `appLaunchResponse` TEXT, `executionCapsuleId` TEXT, `executionGoal` TEXT, `executionError` TEXT, `interruptedCapsuleId` TEXT, `interruptedGoal` TEXT, `dialogMode` TEXT, `dialogText` TEXT, `speechText` TEXT, `foregroundAppOrCapsule` TEXT, `ttsVoiceType` TEXT, `errorCode` TEXT, `cesErrorCode` TEXT, `errorMessage` TEXT, `ces-error-id` TEXT, `grpc-error-code` TEXT, `signalStrength` TEXT, `multiDeviceWakeup` TEXT, `onDeviceBixby` TEXT, `isFolded` INTEGER NOT NULL, `ringingApp` TEXT, `mediaState` TEXT, `wakeupParams` TEXT, `actionFailedReason` TEXT, `awsPath` TEXT, `abortCapsuleExecutionReason` TEXT, PRIMARY KEY(`requestId`), FOREIGN KEY(`requestId`) REFERENCES `common_logs`(`requestId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // Uses the same key layout as user_experience_logs. The timestamp columns are NOT
                // NULL INTEGERs, so a row always carries a number for each of them, while
                // eventType and clientLatency may be null.
                db.j("CREATE TABLE IF NOT EXISTS `timing_logs` (`requestId` TEXT NOT NULL, `eventType` TEXT, `activationStart` INTEGER NOT NULL, `activationEnd` INTEGER NOT NULL, `buttonRelease` INTEGER NOT NULL, `firstWordSpoken` INTEGER NOT NULL, `lastWordSpoken` INTEGER NOT NULL, `webViewLoadStart` INTEGER NOT NULL, `webViewLoadEnd` INTEGER NOT NULL, `webViewRenderingStart` INTEGER NOT NULL, `webViewRenderingEnd` INTEGER NOT NULL, `firstASRResponseRendered` INTEGER NOT NULL, `lastASRResponseRendered` INTEGER NOT NULL, `firstTTSResponseReceived` INTEGER NOT NULL, `lastTtsResponseReceived` INTEGER NOT NULL, `firstTTSResponseSpoken` INTEGER NOT NULL, `ttsPlayEnd` INTEGER NOT NULL, `firstPermMessage` INTEGER NOT NULL, `firstNLPResponseRendered` INTEGER NOT NULL, `firstRendererEvent` INTEGER NOT NULL, `rendererContentReceiveStart` INTEGER NOT NULL, `rendererContentReceiveEnd` INTEGER NOT NULL, `rendererGetContentStart` INTEGER NOT NULL, `rendererGetContentEnd` INTEGER NOT NULL, `ceStarted` INTEGER NOT NULL, `ceFinished` INTEGER NOT NULL, `ceInterrupted` INTEGER NOT NULL, `appLaunch` INTEGER NOT NULL, `clientLatency` TEXT, PRIMARY KEY(`requestId`), FOREIGN KEY(`requestId`) REFERENCES `common_logs`(`requestId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The fixed id 42 combined with INSERT OR REPLACE keeps a single row in
                // room_master_table. Its identity string is the same literal given to g_2 after
                // this callback.
                db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1a0711ec5ef0db02e64c7a1e6c3a272d')")
            }

            // IF EXISTS lets this run on a database where some or all of the three tables are
            // already gone.
            override fun dropAllTables(db: T2.a_2) {
                db.j("DROP TABLE IF EXISTS `common_logs`")
                db.j("DROP TABLE IF EXISTS `user_experience_logs`")
                db.j("DROP TABLE IF EXISTS `timing_logs`")
                val callbacks = this@BixbyTrackerDb_Impl.mCallbacks
                if (callbacks != null) {
                    for (callback in callbacks) {
                        // Callbacks have no work to do when the tables are dropped
                    }
                }
            }

            // Runs in this order: keep the connection in mDatabase, enable foreign keys, set up
            // invalidation tracking, then call b(db) on each registered callback. Callbacks
            // therefore run on a connection where the CASCADE rules already apply.
            override fun onOpen(db: T2.a_2) {
                this@BixbyTrackerDb_Impl.mDatabase = db
                db.j("PRAGMA foreign_keys = ON")
                this@BixbyTrackerDb_Impl.internalInitInvalidationTracker(db)
                val callbacks = this@BixbyTrackerDb_Impl.mCallbacks
                if (callbacks != null) {
                    for (callback in callbacks) {
                        callback.b(db)
                    }
                }
            }

            // Calls m3.a_2.a(db) once per entry in mCallbacks, so nothing runs when the list is
            // null or empty.
            override fun onCreate(db: T2.a_2) {
                val callbacks = this@BixbyTrackerDb_Impl.mCallbacks
                if (callbacks != null) {
                    for (callback in callbacks) {
                        m3.a_2.a(db)
                    }
                }
            }

            // Compares the three tables in order and returns at the first mismatch, so a broken
            // common_logs hides any problem in the later tables. The failure text names the table,
            // the entity class, and both descriptions. Only when all three compare equal does it
            // return A(true, null).
            override fun onValidateSchema(db: T2.a_2): A {
                // The map capacity equals the table's column count, 16 here, just as 34 and 29 do
                // for the later maps.
                val hashMap = HashMap<String, P2.a_2>(16)
                // These entries mirror the CREATE statement. requestId, the only primary key
                // column, is the only entry with 1 as the fourth argument. The last argument is
                // true exactly for the NOT NULL columns, such as supportEmbeddedBixby below.
                hashMap.put("requestId", P2.a_2("requestId", "TEXT", null, 1, 1, true))
                hashMap.put("priorRequestId", P2.a_2("priorRequestId", "TEXT", null, 0, 1, false))
                hashMap.put("conversationId", P2.a_2("conversationId", "TEXT", null, 0, 1, false))
                hashMap.put("clientBuildType", P2.a_2("clientBuildType", "TEXT", null, 0, 1, false))
                hashMap.put("userId", P2.a_2("userId", "TEXT", null, 0, 1, false))
                hashMap.put("svcId", P2.a_2("svcId", "TEXT", null, 0, 1, false))
                hashMap.put("canTypeId", P2.a_2("canTypeId", "TEXT", null, 0, 1, false))
                hashMap.put("requestType", P2.a_2("requestType", "TEXT", null, 0, 1, false))
                hashMap.put("timeZone", P2.a_2("timeZone", "TEXT", null, 0, 1, false))
                hashMap.put("serverRegion", P2.a_2("serverRegion", "TEXT", null, 0, 1, false))
                hashMap.put("clientVersion", P2.a_2("clientVersion", "TEXT", null, 0, 1, false))
                hashMap.put("capsuleId", P2.a_2("capsuleId", "TEXT", null, 0, 1, false))
                hashMap.put("os", P2.a_2("os", "TEXT", null, 0, 1, false))
                hashMap.put("modelId", P2.a_2("modelId", "TEXT", null, 0, 1, false))
                hashMap.put("modelVersion", P2.a_2("modelVersion", "TEXT", null, 0, 1, false))
                hashMap.put("supportEmbeddedBixby", P2.a_2("supportEmbeddedBixby", "INTEGER", null, 0, 1, true))
                // common_logs declares no foreign keys, so its expected set is empty. The fourth
                // argument of P2.e_2 is an empty set for all three tables.
                val hashSet = HashSet<P2.b_2>(0)
                val expectedCommonLogs = P2.e_2("common_logs", hashMap, hashSet, HashSet(0))
                // The expected value is compared with equals against whatever P2.e_2.a returns for
                // this table name on this connection. A column added to the CREATE statement but
                // not to this map, or the reverse, therefore fails validation.
                val foundCommonLogs = P2.e_2.a(db, "common_logs")
                if (!expectedCommonLogs.equals(foundCommonLogs)) {
                    return A(false, "common_logs(com.samsung.android.bixby.agent.core.sdk.logging.tracker.CommonLog).\n Expected:\n$expectedCommonLogs\n Found:\n$foundCommonLogs")
                }
                val hashMap2 = HashMap<String, P2.a_2>(34)
                hashMap2.put("requestId", P2.a_2("requestId", "TEXT", null, 1, 1, true))
                hashMap2.put("eventType", P2.a_2("eventType", "TEXT", null, 0, 1, false))
                hashMap2.put("asrCounter", P2.a_2("asrCounter", "INTEGER", null, 0, 1, true))
                hashMap2.put("isHandsFree", P2.a_2("isHandsFree", "INTEGER", null, 0, 1, true))
                hashMap2.put("clientLaunchMethod", P2.a_2("clientLaunchMethod", "TEXT", null, 0, 1, false))
                hashMap2.put("connectedDevice", P2.a_2("connectedDevice", "TEXT", null, 0, 1, false))
                hashMap2.put("connectedDeviceId", P2.a_2("connectedDeviceId", "TEXT", null, 0, 1, false))
                hashMap2.put("appLaunchActionId", P2.a_2("appLaunchActionId", "TEXT", null, 0, 1, false))
                hashMap2.put("appLaunchResponse", P2.a_2("appLaunchResponse", "TEXT", null, 0, 1, false))
                hashMap2.put("executionCapsuleId", P2.a_2("executionCapsuleId", "TEXT", null, 0, 1, false))
                hashMap2.put("executionGoal", P2.a_2("executionGoal", "TEXT", null, 0, 1, false))
                hashMap2.put("executionError", P2.a_2("executionError", "TEXT", null, 0, 1, false))
                hashMap2.put("interruptedCapsuleId", P2.a_2("interruptedCapsuleId", "TEXT", null, 0, 1, false))
                hashMap2.put("interruptedGoal", P2.a_2("interruptedGoal", "TEXT", null, 0, 1, false))
                hashMap2.put("dialogMode", P2.a_2("dialogMode", "TEXT", null, 0, 1, false))
                hashMap2.put("dialogText", P2.a_2("dialogText", "TEXT", null, 0, 1, false))
                hashMap2.put("speechText", P2.a_2("speechText", "TEXT", null, 0, 1, false))
                hashMap2.put("foregroundAppOrCapsule", P2.a_2("foregroundAppOrCapsule", "TEXT", null, 0, 1, false))
                hashMap2.put("ttsVoiceType", P2.a_2("ttsVoiceType", "TEXT", null, 0, 1, false))
                hashMap2.put("errorCode", P2.a_2("errorCode", "TEXT", null, 0, 1, false))
                hashMap2.put("cesErrorCode", P2.a_2("cesErrorCode", "TEXT", null, 0, 1, false))
                hashMap2.put("errorMessage", P2.a_2("errorMessage", "TEXT", null, 0, 1, false))
                hashMap2.put("ces-error-id", P2.a_2("ces-error-id", "TEXT", null, 0, 1, false))
                hashMap2.put("grpc-error-code", P2.a_2("grpc-error-code", "TEXT", null, 0, 1, false))
                hashMap2.put("signalStrength", P2.a_2("signalStrength", "TEXT", null, 0, 1, false))
                hashMap2.put("multiDeviceWakeup", P2.a_2("multiDeviceWakeup", "TEXT", null, 0, 1, false))
                hashMap2.put("onDeviceBixby", P2.a_2("onDeviceBixby", "TEXT", null, 0, 1, false))
                hashMap2.put("isFolded", P2.a_2("isFolded", "INTEGER", null, 0, 1, true))
                hashMap2.put("ringingApp", P2.a_2("ringingApp", "TEXT", null, 0, 1, false))
                hashMap2.put("mediaState", P2.a_2("mediaState", "TEXT", null, 0, 1, false))
                hashMap2.put("wakeupParams", P2.a_2("wakeupParams", "TEXT", null, 0, 1, false))
                hashMap2.put("actionFailedReason", P2.a_2("actionFailedReason", "TEXT", null, 0, 1, false))
                hashMap2.put("awsPath", P2.a_2("awsPath", "TEXT", null, 0, 1, false))
                hashMap2.put("abortCapsuleExecutionReason", P2.a_2("abortCapsuleExecutionReason", "TEXT", null, 0, 1, false))
                val hashSet3 = HashSet<P2.b_2>(1)
                // Holds one entry matching the FOREIGN KEY clause: parent common_logs, CASCADE for
                // both actions, and requestId mapped to requestId.
                hashSet3.add(P2.b_2("common_logs", "CASCADE", "CASCADE", Arrays.asList("requestId"), Arrays.asList("requestId")))
                val expectedUserExperienceLogs = P2.e_2("user_experience_logs", hashMap2, hashSet3, HashSet(0))
                val foundUserExperienceLogs = P2.e_2.a(db, "user_experience_logs")
                if (!expectedUserExperienceLogs.equals(foundUserExperienceLogs)) {
                    return A(false, "user_experience_logs(com.samsung.android.bixby.agent.core.ext.logging.tracker.UserExperienceLog).\n Expected:\n$expectedUserExperienceLogs\n Found:\n$foundUserExperienceLogs")
                }
                val hashMap3 = HashMap<String, P2.a_2>(29)
                hashMap3.put("requestId", P2.a_2("requestId", "TEXT", null, 1, 1, true))
                hashMap3.put("eventType", P2.a_2("eventType", "TEXT", null, 0, 1, false))
                hashMap3.put("activationStart", P2.a_2("activationStart", "INTEGER", null, 0, 1, true))
                hashMap3.put("activationEnd", P2.a_2("activationEnd", "INTEGER", null, 0, 1, true))
                hashMap3.put("buttonRelease", P2.a_2("buttonRelease", "INTEGER", null, 0, 1, true))
                hashMap3.put("firstWordSpoken", P2.a_2("firstWordSpoken", "INTEGER", null, 0, 1, true))
                hashMap3.put("lastWordSpoken", P2.a_2("lastWordSpoken", "INTEGER", null, 0, 1, true))
                hashMap3.put("webViewLoadStart", P2.a_2("webViewLoadStart", "INTEGER", null, 0, 1, true))
                hashMap3.put("webViewLoadEnd", P2.a_2("webViewLoadEnd", "INTEGER", null, 0, 1, true))
                hashMap3.put("webViewRenderingStart", P2.a_2("webViewRenderingStart", "INTEGER", null, 0, 1, true))
                hashMap3.put("webViewRenderingEnd", P2.a_2("webViewRenderingEnd", "INTEGER", null, 0, 1, true))
                hashMap3.put("firstASRResponseRendered", P2.a_2("firstASRResponseRendered", "INTEGER", null, 0, 1, true))
                hashMap3.put("lastASRResponseRendered", P2.a_2("lastASRResponseRendered", "INTEGER", null, 0, 1, true))
                hashMap3.put("firstTTSResponseReceived", P2.a_2("firstTTSResponseReceived", "INTEGER", null, 0, 1, true))
                hashMap3.put("lastTtsResponseReceived", P2.a_2("lastTtsResponseReceived", "INTEGER", null, 0, 1, true))
                hashMap3.put("firstTTSResponseSpoken", P2.a_2("firstTTSResponseSpoken", "INTEGER", null, 0, 1, true))
                hashMap3.put("ttsPlayEnd", P2.a_2("ttsPlayEnd", "INTEGER", null, 0, 1, true))
                hashMap3.put("firstPermMessage", P2.a_2("firstPermMessage", "INTEGER", null, 0, 1, true))
                hashMap3.put("firstNLPResponseRendered", P2.a_2("firstNLPResponseRendered", "INTEGER", null, 0, 1, true))
                hashMap3.put("firstRendererEvent", P2.a_2("firstRendererEvent", "INTEGER", null, 0, 1, true))
                hashMap3.put("rendererContentReceiveStart", P2.a_2("rendererContentReceiveStart", "INTEGER", null, 0, 1, true))
                hashMap3.put("rendererContentReceiveEnd", P2.a_2("rendererContentReceiveEnd", "INTEGER", null, 0, 1, true))
                hashMap3.put("rendererGetContentStart", P2.a_2("rendererGetContentStart", "INTEGER", null, 0, 1, true))
                hashMap3.put("rendererGetContentEnd", P2.a_2("rendererGetContentEnd", "INTEGER", null, 0, 1, true))
                hashMap3.put("ceStarted", P2.a_2("ceStarted", "INTEGER", null, 0, 1, true))
                hashMap3.put("ceFinished", P2.a_2("ceFinished", "INTEGER", null, 0, 1, true))
                hashMap3.put("ceInterrupted", P2.a_2("ceInterrupted", "INTEGER", null, 0, 1, true))
                hashMap3.put("appLaunch", P2.a_2("appLaunch", "INTEGER", null, 0, 1, true))
                hashMap3.put("clientLatency", P2.a_2("clientLatency", "TEXT", null, 0, 1, false))
                val hashSet5 = HashSet<P2.b_2>(1)
                // timing_logs carries the same single cascading foreign key as
                // user_experience_logs.
                hashSet5.add(P2.b_2("common_logs", "CASCADE", "CASCADE", Arrays.asList("requestId"), Arrays.asList("requestId")))
                val expectedTimingLogs = P2.e_2("timing_logs", hashMap3, hashSet5, HashSet(0))
                val foundTimingLogs = P2.e_2.a(db, "timing_logs")
                // Reaching this point means both earlier tables matched, so this last comparison
                // alone decides the result.
                if (expectedTimingLogs.equals(foundTimingLogs)) return A(true, null)
                return A(false, "timing_logs(com.samsung.android.bixby.agent.core.ext.logging.tracker.TimingLog).\n Expected:\n$expectedTimingLogs\n Found:\n$foundTimingLogs")
            }

            override fun onPreMigrate(db: T2.a_2) {
                jt.a_2.k(db)
            }

            override fun onPostMigrate(db: T2.a_2) {
            }
        }, "1a0711ec5ef0db02e64c7a1e6c3a272d", "d9ddadad9e2bc0020a5a793cf0dae862")
        // The helper configuration is built from config.a, config.b and the callback above, with
        // both boolean flags false. The result of config.c.D on that configuration is returned.
        val context: Context = config.a
        val configuration = T2.b_2(context, config.b, openCallback, false, false)
        return config.c.D(configuration)
    }

    /**
     * The three names are the same tables that createAllTables creates. Both maps passed in are
     * empty, which fits a schema made only of plain tables.
     */
    override fun createInvalidationTracker(): androidx.room.r_2 {
        val shadowTablesMap = HashMap<String, String>(0)
        return androidx.room.r_2(
            this,
            shadowTablesMap,
            HashMap<String, Set<String>>(0),
            "common_logs",
            "user_experience_logs",
            "timing_logs"
        )
    }

    /**
     * Must run off the main thread. All deletes share one transaction. If any delete throws,
     * setTransactionSuccessful is skipped and endTransaction ends the transaction without
     * committing, yet the finally block still runs the checkpoint and the possible VACUUM.
     */
    override fun clearAllTables() {
        super.assertNotMainThread()
        val helper = super.openHelper as U2.i_2
        val db = helper.d()
        try {
            super.beginTransaction()
            db.j("PRAGMA defer_foreign_keys = TRUE")
            db.j("DELETE FROM `common_logs`")
            db.j("DELETE FROM `user_experience_logs`")
            db.j("DELETE FROM `timing_logs`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // endTransaction comes first, so wal_checkpoint(FULL) runs outside the transaction and
            // copies the write-ahead log back into the main file. The object returned by i0 is
            // closed straight away.
            db.i0("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM runs only when db.t0() returns false. It rebuilds the database file, which
            // releases the space freed by the deletes.
            if (!db.t0()) {
                db.j("VACUUM")
            }
        }
    }

    /**
     * Returns a new empty list on each call, and specs is never read.
     */
    override fun getAutoMigrations(specs: MutableMap<Class<Any>?, Any?>): MutableList<O2.a_2> {
        return mutableListOf<O2.a_2>()
    }

    /**
     * Holds a single entry, keyed by the DAO interface, whose list comes from
     * BixbyTrackerDao_Impl.getRequiredConverters.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val map = HashMap<Class<*>, List<Class<*>>>()
        map.put(BixbyTrackerDao::class.java, BixbyTrackerDao_Impl.getRequiredConverters())
        return map
    }

    /**
     * Always returns an empty set, in line with the empty auto-migration list.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<Any>> {
        return HashSet<Class<Any>>()
    }
}
