/*
 * Concrete Room implementation of MemberDatabase. It builds the SQLite open helper for schema
 * version 14, whose delegate creates, drops and validates the Device, DeviceSetting and history
 * tables and forwards create, open and destructive-migration events to registered callbacks. The
 * invalidation tracker watches the same three tables, so queries that observe them are notified of
 * writes. Each DAO getter creates its implementation once per database using double-checked
 * locking, and clearAllTables empties all three tables together.
 */
package com.samsung.android.bixby.agent.data.common.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.util.TableInfo;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import com.samsung.android.bixby.agent.data.device.dao.DeviceDaoImpl;
import com.samsung.android.bixby.agent.data.device.dao.SettingDao;
import com.samsung.android.bixby.agent.data.history.local.HistoryDao;
import com.samsung.android.bixby.agent.data.history.local.RoomHistoryDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class MemberDatabase_Impl extends MemberDatabase {
    /**
     * Both DAO fields start null and are set once by their getters; volatile lets the unlocked
     * first check see a fully built DAO that another thread created.
     */
    private volatile SettingDao deviceSettingDao;
    private volatile HistoryDao historyDao;

    @Override // androidx.room.r0
    protected InvalidationTracker createInvalidationTracker() {
        // Only the three named tables are watched; the two empty maps add no extra table or view
        // mappings.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "Device", "DeviceSetting", "history");
    }

    @Override // androidx.room.r0
    protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 14 is the schema version. The two strings after the delegate are the expected identity
        // hash and the legacy hash, which RoomOpenHelper compares with the hash stored in
        // room_master_table when it opens an existing file.
        return config.sqliteOpenHelperFactory.create(androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(new RoomOpenHelper(config, new RoomOpenHelper.Delegate(14) {

            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Device` (`deviceId` TEXT, `iotDeviceId` TEXT, `serviceId` TEXT NOT NULL, `deviceType` TEXT, `deviceSubtype` TEXT, `bixbyLocale` TEXT, `deviceModel` TEXT, `deviceName` TEXT, `deviceLocation` TEXT, `deviceIcon` TEXT, `deviceSubtypeIcon` TEXT, `deviceSubtypeDarkIcon` TEXT, `deviceSubtypeLightIcon` TEXT, `bixbyVersion` TEXT, `countryCode` TEXT, `csc` TEXT, `mcc` TEXT, `isCompanion` INTEGER, `capabilities` TEXT, `companionRegistrationTime` INTEGER, `bixbyRegistrationTime` INTEGER, `companionDeviceStatus` TEXT, `fcmToken` TEXT, `sppRegId` TEXT, `settingOrder` INTEGER, `favoritesOrder` INTEGER, `isNewDevice` INTEGER, PRIMARY KEY(`serviceId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceSetting` (`serviceId` TEXT NOT NULL, `setting` TEXT, PRIMARY KEY(`serviceId`))");
                // The history table is keyed by ts alone, so two entries with the same timestamp
                // cannot both be stored.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`svcId` TEXT, `deviceType` TEXT, `capsuleHidden` INTEGER, `conversationId` TEXT, `requestId` TEXT, `ts` INTEGER NOT NULL, `tz` TEXT, `utterance` TEXT, `capsuleId` TEXT, `capsuleName` TEXT, `nlg` TEXT, `locationUsed` INTEGER, `referenceRequestId` TEXT, `capsuleIconUrl` TEXT, `deviceLocale` TEXT, PRIMARY KEY(`ts`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The stored hash must equal the identity hash passed to RoomOpenHelper at the end
                // of this method; INSERT OR REPLACE keeps a single row however often this runs.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9f65ec080848618a2fdc801c1f9e8858')");
            }

            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `Device`");
                _db.execSQL("DROP TABLE IF EXISTS `DeviceSetting`");
                _db.execSQL("DROP TABLE IF EXISTS `history`");
                // mCallbacks may be null, so each callback loop checks it before indexing.
                if (MemberDatabase_Impl.this.mCallbacks != null) {
                    int _size = MemberDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) MemberDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                if (MemberDatabase_Impl.this.mCallbacks != null) {
                    int _size = MemberDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) MemberDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // The database handle and the invalidation tracker are set before any callback
                // runs, so a callback that queries or writes already works through a usable,
                // tracked database.
                MemberDatabase_Impl.this.mDatabase = _db;
                MemberDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (MemberDatabase_Impl.this.mCallbacks != null) {
                    int _size = MemberDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) MemberDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Removes any full-text-search sync triggers before migrations run.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // The capacity of 27 equals the number of Device columns added below.
                HashMap<String, TableInfo.Column> _columnsDevice = new HashMap<>(27);
                _columnsDevice.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, 1));
                _columnsDevice.put("iotDeviceId", new TableInfo.Column("iotDeviceId", "TEXT", false, 0, null, 1));
                // serviceId is marked not null with primary-key position 1, matching NOT NULL and
                // PRIMARY KEY(`serviceId`) in createAllTables; columns with false and 0 are
                // nullable and outside the key. Any change to a column here must be mirrored in
                // the CREATE statement, or validation fails.
                _columnsDevice.put("serviceId", new TableInfo.Column("serviceId", "TEXT", true, 1, null, 1));
                _columnsDevice.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0, null, 1));
                _columnsDevice.put("deviceSubtype", new TableInfo.Column("deviceSubtype", "TEXT", false, 0, null, 1));
                _columnsDevice.put("bixbyLocale", new TableInfo.Column("bixbyLocale", "TEXT", false, 0, null, 1));
                _columnsDevice.put("deviceModel", new TableInfo.Column("deviceModel", "TEXT", false, 0, null, 1));
                _columnsDevice.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, 1));
                _columnsDevice.put("deviceLocation", new TableInfo.Column("deviceLocation", "TEXT", false, 0, null, 1));
                _columnsDevice.put("deviceIcon", new TableInfo.Column("deviceIcon", "TEXT", false, 0, null, 1));
                _columnsDevice.put("deviceSubtypeIcon", new TableInfo.Column("deviceSubtypeIcon", "TEXT", false, 0, null, 1));
                _columnsDevice.put("deviceSubtypeDarkIcon", new TableInfo.Column("deviceSubtypeDarkIcon", "TEXT", false, 0, null, 1));
                _columnsDevice.put("deviceSubtypeLightIcon", new TableInfo.Column("deviceSubtypeLightIcon", "TEXT", false, 0, null, 1));
                _columnsDevice.put("bixbyVersion", new TableInfo.Column("bixbyVersion", "TEXT", false, 0, null, 1));
                _columnsDevice.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, 1));
                _columnsDevice.put("csc", new TableInfo.Column("csc", "TEXT", false, 0, null, 1));
                _columnsDevice.put("mcc", new TableInfo.Column("mcc", "TEXT", false, 0, null, 1));
                _columnsDevice.put("isCompanion", new TableInfo.Column("isCompanion", "INTEGER", false, 0, null, 1));
                _columnsDevice.put("capabilities", new TableInfo.Column("capabilities", "TEXT", false, 0, null, 1));
                _columnsDevice.put("companionRegistrationTime", new TableInfo.Column("companionRegistrationTime", "INTEGER", false, 0, null, 1));
                _columnsDevice.put("bixbyRegistrationTime", new TableInfo.Column("bixbyRegistrationTime", "INTEGER", false, 0, null, 1));
                _columnsDevice.put("companionDeviceStatus", new TableInfo.Column("companionDeviceStatus", "TEXT", false, 0, null, 1));
                _columnsDevice.put("fcmToken", new TableInfo.Column("fcmToken", "TEXT", false, 0, null, 1));
                _columnsDevice.put("sppRegId", new TableInfo.Column("sppRegId", "TEXT", false, 0, null, 1));
                _columnsDevice.put("settingOrder", new TableInfo.Column("settingOrder", "INTEGER", false, 0, null, 1));
                _columnsDevice.put("favoritesOrder", new TableInfo.Column("favoritesOrder", "INTEGER", false, 0, null, 1));
                _columnsDevice.put("isNewDevice", new TableInfo.Column("isNewDevice", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysDevice = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesDevice = new HashSet<>(0);
                TableInfo _infoDevice = new TableInfo("Device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
                // TableInfo.read reads the table's columns, foreign keys and indices from the open
                // file, and equals compares all of them with the expected layout.
                TableInfo _existingDevice = TableInfo.read(_db, "Device");
                if (!_infoDevice.equals(_existingDevice)) {
                    return new RoomOpenHelper.ValidationResult(false, "Device(com.samsung.android.bixby.agent.data.memberrepository.vo.settings.Device).\n Expected:\n" + _infoDevice + "\n Found:\n" + _existingDevice);
                }
                // The same check runs for DeviceSetting, which also uses serviceId as its not-null
                // primary key.
                HashMap<String, TableInfo.Column> _columnsDeviceSetting = new HashMap<>(2);
                _columnsDeviceSetting.put("serviceId", new TableInfo.Column("serviceId", "TEXT", true, 1, null, 1));
                _columnsDeviceSetting.put("setting", new TableInfo.Column("setting", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysDeviceSetting = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesDeviceSetting = new HashSet<>(0);
                TableInfo _infoDeviceSetting = new TableInfo("DeviceSetting", _columnsDeviceSetting, _foreignKeysDeviceSetting, _indicesDeviceSetting);
                TableInfo _existingDeviceSetting = TableInfo.read(_db, "DeviceSetting");
                if (!_infoDeviceSetting.equals(_existingDeviceSetting)) {
                    return new RoomOpenHelper.ValidationResult(false, "DeviceSetting(com.samsung.android.bixby.agent.data.memberrepository.vo.settings.DeviceSetting).\n Expected:\n" + _infoDeviceSetting + "\n Found:\n" + _existingDeviceSetting);
                }
                // The capacity of 15 equals the number of history columns.
                HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<>(15);
                _columnsHistory.put("svcId", new TableInfo.Column("svcId", "TEXT", false, 0, null, 1));
                _columnsHistory.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0, null, 1));
                _columnsHistory.put("capsuleHidden", new TableInfo.Column("capsuleHidden", "INTEGER", false, 0, null, 1));
                _columnsHistory.put("conversationId", new TableInfo.Column("conversationId", "TEXT", false, 0, null, 1));
                _columnsHistory.put("requestId", new TableInfo.Column("requestId", "TEXT", false, 0, null, 1));
                // ts is the only not-null column and the single primary-key column, as in the
                // CREATE statement.
                _columnsHistory.put("ts", new TableInfo.Column("ts", "INTEGER", true, 1, null, 1));
                _columnsHistory.put("tz", new TableInfo.Column("tz", "TEXT", false, 0, null, 1));
                _columnsHistory.put("utterance", new TableInfo.Column("utterance", "TEXT", false, 0, null, 1));
                _columnsHistory.put("capsuleId", new TableInfo.Column("capsuleId", "TEXT", false, 0, null, 1));
                _columnsHistory.put("capsuleName", new TableInfo.Column("capsuleName", "TEXT", false, 0, null, 1));
                _columnsHistory.put("nlg", new TableInfo.Column("nlg", "TEXT", false, 0, null, 1));
                _columnsHistory.put("locationUsed", new TableInfo.Column("locationUsed", "INTEGER", false, 0, null, 1));
                _columnsHistory.put("referenceRequestId", new TableInfo.Column("referenceRequestId", "TEXT", false, 0, null, 1));
                _columnsHistory.put("capsuleIconUrl", new TableInfo.Column("capsuleIconUrl", "TEXT", false, 0, null, 1));
                _columnsHistory.put("deviceLocale", new TableInfo.Column("deviceLocale", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesHistory = new HashSet<>(0);
                TableInfo _infoHistory = new TableInfo("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
                TableInfo _existingHistory = TableInfo.read(_db, "history");
                // The condition is inverted for the last table because a match here means all
                // three tables have passed.
                if (_infoHistory.equals(_existingHistory)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "history(com.samsung.android.bixby.agent.data.memberrepository.vo.conversationhistory.History).\n Expected:\n" + _infoHistory + "\n Found:\n" + _existingHistory);
            }

            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
            }
        }, "9f65ec080848618a2fdc801c1f9e8858", "01daba84dae6e9ab7878f6fc9a470d75")).build());
    }

    @Override // com.samsung.android.bixby.agent.data.common.database.MemberDatabase
    public SettingDao getDeviceSettingDao() {
        SettingDao settingDao;
        if (this.deviceSettingDao != null) {
            return this.deviceSettingDao;
        }
        synchronized (this) {
            if (this.deviceSettingDao == null) {
                this.deviceSettingDao = new DeviceDaoImpl(this);
            }
            // Read inside the lock, so the returned value is the one that was stored, whichever
            // thread created it.
            settingDao = this.deviceSettingDao;
        }
        return settingDao;
    }

    @Override // com.samsung.android.bixby.agent.data.common.database.MemberDatabase
    public HistoryDao getHistoryDao() {
        HistoryDao dao;
        if (this.historyDao != null) {
            return this.historyDao;
        }
        synchronized (this) {
            if (this.historyDao == null) {
                this.historyDao = new RoomHistoryDao(this);
            }
            dao = this.historyDao;
        }
        return dao;
    }

    @Override // androidx.room.r0
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(SettingDao.class, DeviceDaoImpl.requiredConverters());
        _typeConvertersMap.put(HistoryDao.class, RoomHistoryDao.emptyClassList());
        return _typeConvertersMap;
    }

    @Override // androidx.room.r0
    public void clearAllTables() {
        super.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Device`");
            _db.execSQL("DELETE FROM `DeviceSetting`");
            _db.execSQL("DELETE FROM `history`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The finally block still checkpoints the write-ahead log even if a delete threw, and
            // it closes the unused cursor at once. VACUUM runs only outside any transaction, since
            // SQLite cannot vacuum inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
