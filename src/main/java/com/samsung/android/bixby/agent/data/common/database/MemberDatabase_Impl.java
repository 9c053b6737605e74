package com.samsung.android.bixby.agent.data.common.database;

import androidx.room.b0;
import androidx.room.c1.g_2;
import androidx.room.j0;
import androidx.room.r0;
import androidx.room.t0;

import com.samsung.android.bixby.agent.data.device.dao.DeviceDaoImpl;
import com.samsung.android.bixby.agent.data.device.dao.SettingDao;
import com.samsung.android.bixby.agent.data.history.local.HistoryDao;
import com.samsung.android.bixby.agent.data.history.local.RoomHistoryDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Concrete database for member.db. It creates and checks three tables and hands out at most one
 * DAO of each kind per instance.
 */
public final class MemberDatabase_Impl extends MemberDatabase {
    /**
     * volatile so that the unlocked first read in the getters sees a fully built DAO.
     */
    private volatile SettingDao deviceSettingDao;
    private volatile HistoryDao historyDao;

    @Override // androidx.room.r0
    protected j0 createInvalidationTracker() {
        // Lists all three tables created below, so a new table needs its name added here too.
        return new j0(this, new HashMap(0), new HashMap(0), "Device", "DeviceSetting", "history");
    }

    @Override // androidx.room.r0
    protected c.u.a.c_2 createOpenHelper(b0 config) {
        return config.a.a(c.u.a.c_2.b_2.a(config.b).c(config.c).b(new t0(config, new t0.a(14) {

            @Override
            public void createAllTables(c.u.a.b_2 _db) {
                // serviceId is the only NOT NULL column and the primary key, so two devices with
                // the same serviceId cannot both be stored.
                _db.H("CREATE TABLE IF NOT EXISTS `Device` (`deviceId` TEXT, `iotDeviceId` TEXT, `serviceId` TEXT NOT NULL, `deviceType` TEXT, `deviceSubtype` TEXT, `bixbyLocale` TEXT, `deviceModel` TEXT, `deviceName` TEXT, `deviceLocation` TEXT, `deviceIcon` TEXT, `deviceSubtypeIcon` TEXT, `deviceSubtypeDarkIcon` TEXT, `deviceSubtypeLightIcon` TEXT, `bixbyVersion` TEXT, `countryCode` TEXT, `csc` TEXT, `mcc` TEXT, `isCompanion` INTEGER, `capabilities` TEXT, `companionRegistrationTime` INTEGER, `bixbyRegistrationTime` INTEGER, `companionDeviceStatus` TEXT, `fcmToken` TEXT, `sppRegId` TEXT, `settingOrder` INTEGER, `favoritesOrder` INTEGER, `isNewDevice` INTEGER, PRIMARY KEY(`serviceId`))");
                _db.H("CREATE TABLE IF NOT EXISTS `DeviceSetting` (`serviceId` TEXT NOT NULL, `setting` TEXT, PRIMARY KEY(`serviceId`))");
                // ts is the primary key, so two history entries with the same ts collide. Every
                // other column may be null.
                _db.H("CREATE TABLE IF NOT EXISTS `history` (`svcId` TEXT, `deviceType` TEXT, `capsuleHidden` INTEGER, `conversationId` TEXT, `requestId` TEXT, `ts` INTEGER NOT NULL, `tz` TEXT, `utterance` TEXT, `capsuleId` TEXT, `capsuleName` TEXT, `nlg` TEXT, `locationUsed` INTEGER, `referenceRequestId` TEXT, `capsuleIconUrl` TEXT, `deviceLocale` TEXT, PRIMARY KEY(`ts`))");
                _db.H("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash string equals the first one passed alongside this callback, and the
                // two must stay equal.
                _db.H("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9f65ec080848618a2fdc801c1f9e8858')");
            }

            @Override
            public void dropAllTables(c.u.a.b_2 _db) {
                // Tables are dropped before the callbacks are told, so the callbacks run after the
                // tables are gone.
                _db.H("DROP TABLE IF EXISTS `Device`");
                _db.H("DROP TABLE IF EXISTS `DeviceSetting`");
                _db.H("DROP TABLE IF EXISTS `history`");
                // mCallbacks may be null, which is why it is checked here and again in onCreate
                // and onOpen.
                if (MemberDatabase_Impl.this.mCallbacks != null) {
                    int _size = MemberDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((r0.b_2) MemberDatabase_Impl.this.mCallbacks.get(_i)).b(_db);
                    }
                }
            }

            @Override
            protected void onCreate(c.u.a.b_2 _db) {
                if (MemberDatabase_Impl.this.mCallbacks != null) {
                    int _size = MemberDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((r0.b_2) MemberDatabase_Impl.this.mCallbacks.get(_i)).a(_db);
                    }
                }
            }

            @Override
            public void onOpen(c.u.a.b_2 _db) {
                // The database is stored and the invalidation tracker is set up before the
                // callbacks run, so the callbacks can already use both.
                MemberDatabase_Impl.this.mDatabase = _db;
                MemberDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (MemberDatabase_Impl.this.mCallbacks != null) {
                    int _size = MemberDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((r0.b_2) MemberDatabase_Impl.this.mCallbacks.get(_i)).c(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(c.u.a.b_2 _db) {
                androidx.room.c1.c_2.a(_db);
            }

            @Override
            protected t0.b_2 onValidateSchema(c.u.a.b_2 _db) {
                // Each entry must match its column in the CREATE statement above. The table read
                // back from the database is compared with this description, and any difference
                // fails validation.
                HashMap<String, g_2.a> _columnsDevice = new HashMap<>(27);
                _columnsDevice.put("deviceId", new g_2.a("deviceId", "TEXT", false, 0, null, 1));
                _columnsDevice.put("iotDeviceId", new g_2.a("iotDeviceId", "TEXT", false, 0, null, 1));
                _columnsDevice.put("serviceId", new g_2.a("serviceId", "TEXT", true, 1, null, 1));
                _columnsDevice.put("deviceType", new g_2.a("deviceType", "TEXT", false, 0, null, 1));
                _columnsDevice.put("deviceSubtype", new g_2.a("deviceSubtype", "TEXT", false, 0, null, 1));
                _columnsDevice.put("bixbyLocale", new g_2.a("bixbyLocale", "TEXT", false, 0, null, 1));
                _columnsDevice.put("deviceModel", new g_2.a("deviceModel", "TEXT", false, 0, null, 1));
                _columnsDevice.put("deviceName", new g_2.a("deviceName", "TEXT", false, 0, null, 1));
                _columnsDevice.put("deviceLocation", new g_2.a("deviceLocation", "TEXT", false, 0, null, 1));
                _columnsDevice.put("deviceIcon", new g_2.a("deviceIcon", "TEXT", false, 0, null, 1));
                _columnsDevice.put("deviceSubtypeIcon", new g_2.a("deviceSubtypeIcon", "TEXT", false, 0, null, 1));
                _columnsDevice.put("deviceSubtypeDarkIcon", new g_2.a("deviceSubtypeDarkIcon", "TEXT", false, 0, null, 1));
                _columnsDevice.put("deviceSubtypeLightIcon", new g_2.a("deviceSubtypeLightIcon", "TEXT", false, 0, null, 1));
                _columnsDevice.put("bixbyVersion", new g_2.a("bixbyVersion", "TEXT", false, 0, null, 1));
                _columnsDevice.put("countryCode", new g_2.a("countryCode", "TEXT", false, 0, null, 1));
                _columnsDevice.put("csc", new g_2.a("csc", "TEXT", false, 0, null, 1));
                _columnsDevice.put("mcc", new g_2.a("mcc", "TEXT", false, 0, null, 1));
                _columnsDevice.put("isCompanion", new g_2.a("isCompanion", "INTEGER", false, 0, null, 1));
                _columnsDevice.put("capabilities", new g_2.a("capabilities", "TEXT", false, 0, null, 1));
                _columnsDevice.put("companionRegistrationTime", new g_2.a("companionRegistrationTime", "INTEGER", false, 0, null, 1));
                _columnsDevice.put("bixbyRegistrationTime", new g_2.a("bixbyRegistrationTime", "INTEGER", false, 0, null, 1));
                _columnsDevice.put("companionDeviceStatus", new g_2.a("companionDeviceStatus", "TEXT", false, 0, null, 1));
                _columnsDevice.put("fcmToken", new g_2.a("fcmToken", "TEXT", false, 0, null, 1));
                _columnsDevice.put("sppRegId", new g_2.a("sppRegId", "TEXT", false, 0, null, 1));
                _columnsDevice.put("settingOrder", new g_2.a("settingOrder", "INTEGER", false, 0, null, 1));
                _columnsDevice.put("favoritesOrder", new g_2.a("favoritesOrder", "INTEGER", false, 0, null, 1));
                _columnsDevice.put("isNewDevice", new g_2.a("isNewDevice", "INTEGER", false, 0, null, 1));
                HashSet<g_2.b_2> _foreignKeysDevice = new HashSet<>(0);
                HashSet<g_2.d_2> _indicesDevice = new HashSet<>(0);
                g_2 _infoDevice = new g_2("Device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
                g_2 _existingDevice = g_2.a(_db, "Device");
                // Checking stops at the first table that differs. Its message holds both the
                // expected and the found layout.
                if (!_infoDevice.equals(_existingDevice)) {
                    return new t0.b_2(false, "Device(com.samsung.android.bixby.agent.data.memberrepository.vo.settings.Device).\n Expected:\n" + _infoDevice + "\n Found:\n" + _existingDevice);
                }
                HashMap<String, g_2.a> _columnsDeviceSetting = new HashMap<>(2);
                _columnsDeviceSetting.put("serviceId", new g_2.a("serviceId", "TEXT", true, 1, null, 1));
                _columnsDeviceSetting.put("setting", new g_2.a("setting", "TEXT", false, 0, null, 1));
                HashSet<g_2.b_2> _foreignKeysDeviceSetting = new HashSet<>(0);
                HashSet<g_2.d_2> _indicesDeviceSetting = new HashSet<>(0);
                g_2 _infoDeviceSetting = new g_2("DeviceSetting", _columnsDeviceSetting, _foreignKeysDeviceSetting, _indicesDeviceSetting);
                g_2 _existingDeviceSetting = g_2.a(_db, "DeviceSetting");
                if (!_infoDeviceSetting.equals(_existingDeviceSetting)) {
                    return new t0.b_2(false, "DeviceSetting(com.samsung.android.bixby.agent.data.memberrepository.vo.settings.DeviceSetting).\n Expected:\n" + _infoDeviceSetting + "\n Found:\n" + _existingDeviceSetting);
                }
                HashMap<String, g_2.a> _columnsHistory = new HashMap<>(15);
                _columnsHistory.put("svcId", new g_2.a("svcId", "TEXT", false, 0, null, 1));
                _columnsHistory.put("deviceType", new g_2.a("deviceType", "TEXT", false, 0, null, 1));
                _columnsHistory.put("capsuleHidden", new g_2.a("capsuleHidden", "INTEGER", false, 0, null, 1));
                _columnsHistory.put("conversationId", new g_2.a("conversationId", "TEXT", false, 0, null, 1));
                _columnsHistory.put("requestId", new g_2.a("requestId", "TEXT", false, 0, null, 1));
                _columnsHistory.put("ts", new g_2.a("ts", "INTEGER", true, 1, null, 1));
                _columnsHistory.put("tz", new g_2.a("tz", "TEXT", false, 0, null, 1));
                _columnsHistory.put("utterance", new g_2.a("utterance", "TEXT", false, 0, null, 1));
                _columnsHistory.put("capsuleId", new g_2.a("capsuleId", "TEXT", false, 0, null, 1));
                _columnsHistory.put("capsuleName", new g_2.a("capsuleName", "TEXT", false, 0, null, 1));
                _columnsHistory.put("nlg", new g_2.a("nlg", "TEXT", false, 0, null, 1));
                _columnsHistory.put("locationUsed", new g_2.a("locationUsed", "INTEGER", false, 0, null, 1));
                _columnsHistory.put("referenceRequestId", new g_2.a("referenceRequestId", "TEXT", false, 0, null, 1));
                _columnsHistory.put("capsuleIconUrl", new g_2.a("capsuleIconUrl", "TEXT", false, 0, null, 1));
                _columnsHistory.put("deviceLocale", new g_2.a("deviceLocale", "TEXT", false, 0, null, 1));
                HashSet<g_2.b_2> _foreignKeysHistory = new HashSet<>(0);
                HashSet<g_2.d_2> _indicesHistory = new HashSet<>(0);
                g_2 _infoHistory = new g_2("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
                g_2 _existingHistory = g_2.a(_db, "history");
                // Validation passes only when all three tables match, checked in the order Device,
                // DeviceSetting, history.
                if (_infoHistory.equals(_existingHistory)) {
                    return new t0.b_2(true, null);
                }
                return new t0.b_2(false, "history(com.samsung.android.bixby.agent.data.memberrepository.vo.conversationhistory.History).\n Expected:\n" + _infoHistory + "\n Found:\n" + _existingHistory);
            }

            @Override
            public void onPostMigrate(c.u.a.b_2 _db) {
            }
        }, "9f65ec080848618a2fdc801c1f9e8858", "01daba84dae6e9ab7878f6fc9a470d75")).a());
    }

    @Override // com.samsung.android.bixby.agent.data.common.database.MemberDatabase
    public SettingDao getDeviceSettingDao() {
        SettingDao settingDao;
        // Double-checked locking: the unlocked read is the fast path, and the locked re-check
        // ensures only one DeviceDaoImpl is created per database.
        if (this.deviceSettingDao != null) {
            return this.deviceSettingDao;
        }
        synchronized (this) {
            if (this.deviceSettingDao == null) {
                this.deviceSettingDao = new DeviceDaoImpl(this);
            }
            settingDao = this.deviceSettingDao;
        }
        return settingDao;
    }

    @Override // com.samsung.android.bixby.agent.data.common.database.MemberDatabase
    public HistoryDao getHistoryDao() {
        // Same pattern as getDeviceSettingDao, creating at most one RoomHistoryDao.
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
        // Keys are the DAO interfaces, and values are the converter classes each implementation
        // needs.
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(SettingDao.class, DeviceDaoImpl.requiredConverters());
        _typeConvertersMap.put(HistoryDao.class, RoomHistoryDao.emptyClassList());
        return _typeConvertersMap;
    }

    @Override // androidx.room.r0
    public void clearAllTables() {
        // Refuses to run on the main thread.
        super.assertNotMainThread();
        c.u.a.b_2 _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The three deletes commit together or not at all. endTransaction sits in finally, so
            // the transaction is closed even when a delete throws.
            super.beginTransaction();
            _db.H("DELETE FROM `Device`");
            _db.H("DELETE FROM `DeviceSetting`");
            _db.H("DELETE FROM `history`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends, whether or not it committed. VACUUM cannot run
            // inside a transaction in SQLite, so it also has to come after endTransaction.
            _db.y0("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.V0()) {
                _db.H("VACUUM");
            }
        }
    }
}
