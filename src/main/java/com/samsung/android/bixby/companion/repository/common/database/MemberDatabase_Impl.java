/*
 * Concrete Room database for member.db: it hands out one lazily built DAO per type, defines the
 * Device, DeviceSetting and history tables, and can wipe them all. Room calls createOpenHelper and
 * createInvalidationTracker while the database is set up; the open helper's delegate then creates,
 * drops, validates and opens the schema, and onOpen connects the invalidation tracker to the
 * opened connection. The DAOs receive this instance in their constructors, so they share its
 * connection, transactions and tracker.
 */
package com.samsung.android.bixby.companion.repository.common.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.samsung.android.bixby.companion.repository.member.history.db.HistoryDao;
import com.samsung.android.bixby.companion.repository.member.history.db.HistoryDao_Impl;
import com.samsung.android.bixby.companion.repository.device.dao.DeviceDao;
import com.samsung.android.bixby.companion.repository.device.dao.DeviceDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MemberDatabase_Impl extends MemberDatabase {
  /**
   * Volatile so a DAO assigned inside the synchronized block is seen fully built by threads that
   * read it on the lock-free path.
   */
  private volatile DeviceDao deviceDao;

  private volatile HistoryDao historyDao;

  /**
   * Returns the cached DAO without locking once it is set; otherwise it rechecks under the
   * instance lock, so two threads racing on the first call create only one HistoryDao_Impl.
   */
  @Override
  public HistoryDao getHistoryDao() {
    if (historyDao != null) {
      return historyDao;
    } else {
      synchronized(this) {
        if(historyDao == null) {
          historyDao = new HistoryDao_Impl(this);
        }
        return historyDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three DELETEs share one transaction, so a failure partway leaves every table as it
      // was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Device`");
      _db.execSQL("DELETE FROM `DeviceSetting`");
      _db.execSQL("DELETE FROM `history`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a DELETE throws: the transaction is always ended, and rolled back when not
      // marked successful. The checkpoint then copies the write-ahead log into the main file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller still holds
      // an outer transaction; when it runs it rebuilds the file to release the space the deleted
      // rows held.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views; only the three
    // named tables are watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Device","DeviceSetting","history");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 14 is the schema version handed to RoomOpenHelper; the two hash strings after the delegate
    // are what it compares with the identity_hash stored in room_master_table to decide whether
    // the file on disk matches this schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(14) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // serviceId is the only NOT NULL column and the primary key, so a second row with the same
        // serviceId conflicts on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Device` (`deviceId` TEXT, `iotDeviceId` TEXT, `serviceId` TEXT NOT NULL, `deviceType` TEXT, `deviceSubtype` TEXT, `bixbyLocale` TEXT, `deviceModel` TEXT, `deviceName` TEXT, `deviceLocation` TEXT, `deviceIcon` TEXT, `deviceSubtypeIcon` TEXT, `deviceSubtypeDarkIcon` TEXT, `deviceSubtypeLightIcon` TEXT, `bixbyVersion` TEXT, `countryCode` TEXT, `csc` TEXT, `mcc` TEXT, `isCompanion` INTEGER, `capabilities` TEXT, `companionRegistrationTime` INTEGER, `bixbyRegistrationTime` INTEGER, `companionDeviceStatus` TEXT, `fcmToken` TEXT, `sppRegId` TEXT, `settingOrder` INTEGER, `favoritesOrder` INTEGER, `isNewDevice` INTEGER, PRIMARY KEY(`serviceId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceSetting` (`serviceId` TEXT NOT NULL, `setting` TEXT, PRIMARY KEY(`serviceId`))");
        // history is keyed by ts alone, so two entries with the same ts value collide on the
        // primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`svcId` TEXT, `deviceType` TEXT, `capsuleHidden` INTEGER, `conversationId` TEXT, `requestId` TEXT, `ts` INTEGER NOT NULL, `tz` TEXT, `utterance` TEXT, `capsuleId` TEXT, `capsuleName` TEXT, `nlg` TEXT, `locationUsed` INTEGER, `referenceRequestId` TEXT, `capsuleIconUrl` TEXT, `deviceLocale` TEXT, PRIMARY KEY(`ts`))");
        // room_master_table keeps a single row under a fixed id whose identity_hash records which
        // schema built the file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9f65ec080848618a2fdc801c1f9e8858')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used on destructive migration: the tables are dropped first, then each registered
        // callback gets onDestructiveMigration with the emptied database.
        _db.execSQL("DROP TABLE IF EXISTS `Device`");
        _db.execSQL("DROP TABLE IF EXISTS `DeviceSetting`");
        _db.execSQL("DROP TABLE IF EXISTS `history`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Forwards first-time creation to registered callbacks; RoomOpenHelper runs
        // createAllTables before this, so the tables already exist when they are called.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and the tracker initialised before any callback runs, so work a
        // callback starts sees an open database with invalidation tracking in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops any Room FTS content-sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives name, SQL type, NOT NULL flag, primary-key position (0 for none) and
        // default value (null here); for example serviceId is TEXT, NOT NULL and primary-key
        // column 1, matching the CREATE statement above.
        final HashMap<String, TableInfo.Column> _columnsDevice = new HashMap<String, TableInfo.Column>(27);
        _columnsDevice.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, 1));
        _columnsDevice.put("iotDeviceId", new TableInfo.Column("iotDeviceId", "TEXT", false, 0, null, 1));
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
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDevice = new TableInfo("Device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
        // TableInfo.read loads the live table's columns, foreign keys and indices from SQLite, and
        // equals compares them with the expected description; a dropped column or a changed type
        // makes them differ.
        final TableInfo _existingDevice = TableInfo.read(_db, "Device");
        // Validation stops at the first mismatching table and returns false with the expected and
        // found descriptions, which make the open fail; later tables are not checked.
        if (!_infoDevice.equals(_existingDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "Device(com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device).\n"
                  + " Expected:\n" + _infoDevice + "\n"
                  + " Found:\n" + _existingDevice);
        }
        // DeviceSetting is checked the same way: two columns, with serviceId as the NOT NULL,
        // single primary-key column.
        final HashMap<String, TableInfo.Column> _columnsDeviceSetting = new HashMap<String, TableInfo.Column>(2);
        _columnsDeviceSetting.put("serviceId", new TableInfo.Column("serviceId", "TEXT", true, 1, null, 1));
        _columnsDeviceSetting.put("setting", new TableInfo.Column("setting", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceSetting = new TableInfo("DeviceSetting", _columnsDeviceSetting, _foreignKeysDeviceSetting, _indicesDeviceSetting);
        final TableInfo _existingDeviceSetting = TableInfo.read(_db, "DeviceSetting");
        if (!_infoDeviceSetting.equals(_existingDeviceSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceSetting(com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.DeviceSetting).\n"
                  + " Expected:\n" + _infoDeviceSetting + "\n"
                  + " Found:\n" + _existingDeviceSetting);
        }
        // history has 15 columns; ts is the only NOT NULL one and the sole primary-key column.
        final HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<String, TableInfo.Column>(15);
        _columnsHistory.put("svcId", new TableInfo.Column("svcId", "TEXT", false, 0, null, 1));
        _columnsHistory.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0, null, 1));
        _columnsHistory.put("capsuleHidden", new TableInfo.Column("capsuleHidden", "INTEGER", false, 0, null, 1));
        _columnsHistory.put("conversationId", new TableInfo.Column("conversationId", "TEXT", false, 0, null, 1));
        _columnsHistory.put("requestId", new TableInfo.Column("requestId", "TEXT", false, 0, null, 1));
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
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistory = new TableInfo("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final TableInfo _existingHistory = TableInfo.read(_db, "history");
        if (!_infoHistory.equals(_existingHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "history(com.samsung.android.bixby.companion.repository.memberrepository.vo.conversationhistory.History).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }
        // Reached only when all three tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // No work runs after migration steps finish.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "9f65ec080848618a2fdc801c1f9e8858", "01daba84dae6e9ab7878f6fc9a470d75");
    // The helper opens the configured file name with the RoomOpenHelper as its callback, so
    // SQLite's create, upgrade and open events go through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the builder configuration picks the SQLite open-helper implementation
    // actually used.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public DeviceDao getDeviceDao() {
    if (deviceDao != null) {
      return deviceDao;
    } else {
      synchronized(this) {
        if(deviceDao == null) {
          deviceDao = new DeviceDaoImpl(this);
        }
        return deviceDao;
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DeviceDao.class, DeviceDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HistoryDao.class, HistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
