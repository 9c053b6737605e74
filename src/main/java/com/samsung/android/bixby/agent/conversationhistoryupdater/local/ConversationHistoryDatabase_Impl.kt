/*
 * Supplies the concrete database behind ConversationHistoryDatabase for a single history table.
 * createOpenHelper builds an open callback whose hooks hold the schema twice: once as the CREATE
 * statement and once as the column map that onValidateSchema compares with the table found on
 * disk. It passes that callback, two hash strings and fields of config on to config.c.D for the
 * helper. createInvalidationTracker and clearAllTables name only history. conversationHistoryDao
 * creates one ConversationHistoryDao_Impl on the first call and returns that same instance to
 * every later caller.
 */
package com.samsung.android.bixby.agent.conversationhistoryupdater.local

import C0.g_2
import P2.e_2
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper$Configuration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.room.A
import androidx.room.InvalidationTracker
import androidx.room.i_2
import androidx.room.z_2

@Suppress("ktlint:standard:class-naming")
internal class ConversationHistoryDatabase_Impl : ConversationHistoryDatabase() {
    @Volatile
    private var _conversationHistoryDao: ConversationHistoryDao? = null

    override fun createOpenHelper(config: i_2): SupportSQLiteOpenHelper {
        // A history column change means editing both the CREATE statement and its entry in
        // onValidateSchema; if they differ, the schema check below fails.
        val _openCallback = g_2(
            config,
            object : z_2(1) {
                override fun createAllTables(db: SupportSQLiteDatabase) {
                    // ts is the only NOT NULL column and the sole primary key, so each row needs a
                    // distinct ts, and a second row with the same ts conflicts. Every other column
                    // accepts null. IF NOT EXISTS leaves an existing table untouched.
                    db.j(
                        "CREATE TABLE IF NOT EXISTS `history` (`svcId` TEXT, " +
                                "`deviceType` TEXT, `capsuleHidden` INTEGER, " +
                                "`conversationId` TEXT, `requestId` TEXT, `ts` INTEGER " +
                                "NOT NULL, `tz` TEXT, `utterance` TEXT, " +
                                "`capsuleId` TEXT, `capsuleName` TEXT, `nlg` TEXT, " +
                                "`locationUsed` INTEGER, `referenceRequestId` " +
                                "TEXT, `capsuleIconUrl` TEXT, `deviceLocale` " +
                                "TEXT, PRIMARY KEY(`ts`))"
                    )
                    db.j(
                        "CREATE TABLE IF NOT EXISTS room_master_table (id " +
                                "INTEGER PRIMARY KEY,identity_hash TEXT)"
                    )
                    // Row 42 stores the identity hash, which is the same string passed as the
                    // first hash argument to g_2 below; the two are kept identical.
                    db.j(
                        "INSERT OR REPLACE INTO room_master_table (id," +
                                "identity_hash) VALUES(42, 'aceb7e5acc33c21704ffda394ff29b98')"
                    )
                }

                override fun dropAllTables(db: SupportSQLiteDatabase) {
                    db.j("DROP TABLE IF EXISTS `history`")
                    val _callbacks = mCallbacks
                    if (_callbacks != null) {
                        for (_callback in _callbacks) {
                            // callbacks take no action when tables are dropped
                        }
                    }
                }

                override fun onCreate(db: SupportSQLiteDatabase) {
                    val _callbacks = mCallbacks
                    if (_callbacks != null) {
                        for (_callback in _callbacks) {
                            // This call runs once for each entry in mCallbacks without using the
                            // entry: three callbacks mean three calls, a null list none.
                            m3.a_2.a(db)
                        }
                    }
                }

                override fun onOpen(db: SupportSQLiteDatabase) {
                    // mDatabase is stored and the invalidation tracker initialised before any
                    // callback's b(db) runs, so callbacks see both steps done.
                    mDatabase = db
                    internalInitInvalidationTracker(db)
                    val _callbacks = mCallbacks
                    if (_callbacks != null) {
                        for (_callback in _callbacks) {
                            _callback.b(db)
                        }
                    }
                }

                override fun onPreMigrate(db: SupportSQLiteDatabase) {
                    // Migration preparation is delegated to jt.a_2.k; onPostMigrate below does
                    // nothing.
                    jt.a_2.k(db)
                }

                override fun onPostMigrate(db: SupportSQLiteDatabase) {
                }

                override fun onValidateSchema(db: SupportSQLiteDatabase): A {
                    // Capacity 15 equals the number of columns put below. The map must list
                    // exactly the columns of the CREATE statement, each with the same type,
                    // because the whole description is compared by equality.
                    val _columnsHistory: HashMap<String, P2.a_2> =
                        HashMap<String, P2.a_2>(15)
                    _columnsHistory.put(
                        "svcId",
                        P2.a_2(
                            "svcId",
                            "TEXT",
                            null,
                            0,
                            1,
                            false
                        )
                    )
                    _columnsHistory.put(
                        "deviceType",
                        P2.a_2(
                            "deviceType",
                            "TEXT",
                            null,
                            0,
                            1,
                            false
                        )
                    )
                    _columnsHistory.put(
                        "capsuleHidden",
                        P2.a_2(
                            "capsuleHidden",
                            "INTEGER",
                            null,
                            0,
                            1,
                            false
                        )
                    )
                    _columnsHistory.put(
                        "conversationId",
                        P2.a_2(
                            "conversationId",
                            "TEXT",
                            null,
                            0,
                            1,
                            false
                        )
                    )
                    _columnsHistory.put(
                        "requestId",
                        P2.a_2("requestId", "TEXT", null, 0, 1, false)
                    )
                    // ts is the only entry with 1 and true in the fourth and last positions,
                    // matching its NOT NULL primary key role; every other column passes 0 and
                    // false.
                    _columnsHistory.put(
                        "ts",
                        P2.a_2(
                            "ts",
                            "INTEGER",
                            null,
                            1,
                            1,
                            true
                        )
                    )
                    _columnsHistory.put("tz", P2.a_2("tz", "TEXT", null, 0, 1, false))
                    _columnsHistory.put(
                        "utterance",
                        P2.a_2("utterance", "TEXT", null, 0, 1, false)
                    )
                    _columnsHistory.put(
                        "capsuleId",
                        P2.a_2("capsuleId", "TEXT", null, 0, 1, false)
                    )
                    _columnsHistory.put(
                        "capsuleName",
                        P2.a_2(
                            "capsuleName",
                            "TEXT",
                            null,
                            0,
                            1,
                            false
                        )
                    )
                    _columnsHistory.put("nlg", P2.a_2("nlg", "TEXT", null, 0, 1, false))
                    _columnsHistory.put(
                        "locationUsed",
                        P2.a_2(
                            "locationUsed",
                            "INTEGER",
                            null,
                            0,
                            1,
                            false
                        )
                    )
                    _columnsHistory.put(
                        "referenceRequestId",
                        P2.a_2(
                            "referenceRequestId",
                            "TEXT",
                            null,
                            0,
                            1,
                            false
                        )
                    )
                    _columnsHistory.put(
                        "capsuleIconUrl",
                        P2.a_2(
                            "capsuleIconUrl",
                            "TEXT",
                            null,
                            0,
                            1,
                            false
                        )
                    )
                    _columnsHistory.put(
                        "deviceLocale",
                        P2.a_2(
                            "deviceLocale",
                            "TEXT",
                            null,
                            0,
                            1,
                            false
                        )
                    )
                    // The expected description pairs the table name with the column map and two
                    // empty sets; equals compares it with what e_2.a returns for history in the
                    // open database.
                    val _infoHistory: e_2 = e_2(
                        "history",
                        _columnsHistory,
                        HashSet(0),
                        HashSet(0)
                    )
                    val _existingHistory: e_2 = e_2.a(db, "history")
                    if (!_infoHistory.equals(_existingHistory)) {
                        // Any difference gives false and a message with the expected and found
                        // descriptions one after the other, so both appear together; an equal
                        // table gives true with no message.
                        return A(
                            false,
                            "history(com.samsung.android.bixby.agent.conversationhistoryupdater.vo.conversationhistory.History).\n" +
                                    " Expected:\n" + _infoHistory + "\n" +
                                    " Found:\n" + _existingHistory
                        )
                    }
                    return A(true, null)
                }
            },
            "aceb7e5acc33c21704ffda394ff29b98",
            "1f739034d91ca732b88dbd3be252a8e0"
        )
        val _sqliteConfig = SupportSQLiteOpenHelper$Configuration(config.a, config.b, _openCallback, false, false)
        return config.c.D(_sqliteConfig)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps are empty and only history is tracked; a table added to the schema must also
        // be named here to be tracked.
        return InvalidationTracker(this, HashMap(0), HashMap(0), "history")
    }

    override fun clearAllTables() {
        // Fails on the main thread before touching the database, since the delete, checkpoint and
        // VACUUM below block.
        assertNotMainThread()
        val _db: SupportSQLiteDatabase = getOpenHelper().d()
        try {
            // The finally block ends the transaction whether or not the delete succeeds, so a
            // failed delete is rolled back rather than left open. The WAL checkpoint runs in
            // either case, its result closed at once, and VACUUM runs only when _db.t0() is false.
            beginTransaction()
            _db.j("DELETE FROM `history`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            _db.i0("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.t0()) {
                _db.j("VACUUM")
            }
        }
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        // The single entry ties ConversationHistoryDao to the converter classes that
        // ConversationHistoryDao_Impl.getRequiredConverters() reports.
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(
            ConversationHistoryDao::class.java,
            ConversationHistoryDao_Impl.getRequiredConverters()
        )
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<Any>> {
        // No auto-migration specs are declared, and getAutoMigrations below also returns an empty
        // list.
        val _autoMigrationSpecsSet: HashSet<Class<Any>> = HashSet<Class<Any>>()
        return _autoMigrationSpecsSet
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<Any>, Any>): List<O2.a_2> {
        val _autoMigrations: MutableList<O2.a_2> = ArrayList<O2.a_2>()
        return _autoMigrations
    }

    public override fun conversationHistoryDao(): ConversationHistoryDao {
        // Double-checked locking: after the first creation, the unlocked read returns at once.
        // Otherwise the lock on this and the second null check allow only one instance. If two
        // threads arrive together, the first creates the DAO and the second finds it on the
        // recheck and returns the same object.
        val current = _conversationHistoryDao
        if (current != null) {
            return current
        }
        synchronized(this) {
            if (_conversationHistoryDao == null) {
                _conversationHistoryDao = ConversationHistoryDao_Impl(this)
            }
            return _conversationHistoryDao!!
        }
    }
}
