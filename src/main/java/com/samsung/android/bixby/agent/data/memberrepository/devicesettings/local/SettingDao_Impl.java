/*
 * Keeps a local SQLite table of device records through Room, moving every column between table
 * rows and Device objects in both directions. Writes go through adapters and shared statements
 * that the constructor builds once. Each write method wraps its statement in a transaction that
 * commits only if the statement finishes without throwing. Reads come in two forms. Rx-returning
 * methods run their query each time they are subscribed and release the query object only when it
 * is finalized, while the plain methods run at once on the calling thread and release in a finally
 * block. Every lookup, update and delete by device key matches on the serviceId column.
 */
package com.samsung.android.bixby.agent.data.memberrepository.devicesettings.local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.bixby.agent.data.common.utils.StringTypeConverter;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.Device;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.DeviceSetting;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract SettingDao methods against the RoomDatabase passed to the constructor.
 * Every instance field is final and set once there, so one instance can be shared by callers. The
 * shared statements still hand out one compiled statement at a time through acquire and release.
 */
@SuppressWarnings("unchecked")
public final class SettingDao_Impl extends SettingDao {
  /**
   * Database that every statement and query below runs against; its beginTransaction,
   * setTransactionSuccessful and endTransaction calls frame every write method here.
   */
  public final RoomDatabase __db;

  /**
   * Upsert adapter used by insertDeviceList; it writes all 25 Device columns for each object in
   * one prepared statement.
   */
  public final EntityInsertionAdapter<Device> __insertionAdapterOfDevice;

  /**
   * Delete adapter used by deleteDeviceList; it binds only the serviceId of each Device, so other
   * fields of the passed objects play no part in what gets removed.
   */
  public final EntityDeletionOrUpdateAdapter<Device> __deletionAdapterOfDevice;

  /**
   * Shared UPDATE used by updateBixbyLocale, so repeated locale changes reuse one statement
   * instead of preparing the SQL on every call.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateBixbyLocale;

  /**
   * Shared UPDATE used by updateDeviceName, with the same acquire, bind, execute and release cycle
   * as the locale statement.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateDeviceName;

  /**
   * Only builds the adapter and statement objects. Each one compiles its SQL from createQuery when
   * it is first acquired, so a typo in a query string only surfaces at the first call that uses
   * it.
   */
  public SettingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDevice = new EntityInsertionAdapter<Device>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes with an existing one on the table's primary
        // key or a unique constraint makes SQLite delete the old row first. Inserting a Device
        // that is already stored therefore overwrites all 25 columns, and any field left null on
        // the new object becomes NULL in the table rather than keeping its old value.
        return "INSERT OR REPLACE INTO `Device` (`deviceId`,`iotDeviceId`,`serviceId`,`deviceType`,`deviceSubtype`,`bixbyLocale`,`deviceModel`,`deviceName`,`deviceLocation`,`deviceIcon`,`deviceSubtypeIcon`,`bixbyVersion`,`countryCode`,`csc`,`mcc`,`isCompanion`,`capabilities`,`companionRegistrationTime`,`bixbyRegistrationTime`,`companionDeviceStatus`,`fcmToken`,`sppRegId`,`settingOrder`,`favoritesOrder`,`isNewDevice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Device value) {
        // Each nullable field is checked first because Android's bindString throws
        // IllegalArgumentException when handed null; a null field is stored as SQL NULL instead.
        if (value.getDeviceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceId());
        }
        if (value.getIotDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIotDeviceId());
        }
        if (value.getServiceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getServiceId());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceType());
        }
        if (value.getDeviceSubtype() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceSubtype());
        }
        if (value.getBixbyLocale() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBixbyLocale());
        }
        if (value.getDeviceModel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeviceModel());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeviceName());
        }
        if (value.getDeviceLocation() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDeviceLocation());
        }
        if (value.getDeviceIcon() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDeviceIcon());
        }
        if (value.getDeviceSubtypeIcon() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDeviceSubtypeIcon());
        }
        if (value.getBixbyVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBixbyVersion());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCountryCode());
        }
        if (value.getCsc() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCsc());
        }
        if (value.getMcc() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMcc());
        }
        // SQLite has no boolean type, so the nullable flag is stored as an integer: true becomes
        // 1, false becomes 0, and null stays NULL, keeping three states apart when read back.
        final Integer _tmp;
        if (value.isCompanion() == null) {
          _tmp = null;
        } else {
          _tmp = value.isCompanion() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp);
        }
        // The capabilities list is flattened into a single text column by the converter. The
        // queries read it back with stringToList from the same class, so any change to one
        // conversion has to be matched in the other or stored rows will no longer map back.
        final String _tmp_1 = StringTypeConverter.listToString(value.getCapabilities());
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_1);
        }
        // Registration times are nullable Long values bound with bindLong, so they are stored as
        // SQL integers, and the queries read them back with getLong.
        if (value.getCompanionRegistrationTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getCompanionRegistrationTime());
        }
        if (value.getBixbyRegistrationTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getBixbyRegistrationTime());
        }
        if (value.getCompanionDeviceStatus() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCompanionDeviceStatus());
        }
        if (value.getFcmToken() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getFcmToken());
        }
        if (value.getSppRegId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSppRegId());
        }
        // settingOrder is the sort key of every list query in this class, so the value written
        // here decides where the device appears in those results.
        if (value.getSettingOrder() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getSettingOrder());
        }
        if (value.getFavoritesOrder() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getFavoritesOrder());
        }
        // Same three-state integer mapping as the companion flag: true to 1, false to 0, null to
        // NULL.
        final Integer _tmp_2;
        if (value.isNewDevice() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isNewDevice() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_2);
        }
      }
    };
    new EntityInsertionAdapter<DeviceSetting>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DeviceSetting` (`serviceId`,`setting`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceSetting value) {
        if (value.getServiceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getServiceId());
        }
        final String _tmp = StringTypeConverter.settingItemToString(value.getSettingItemList());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__deletionAdapterOfDevice = new EntityDeletionOrUpdateAdapter<Device>(__db) {
      @Override
      public String createQuery() {
        // Deletes by serviceId alone. Every row holding that serviceId goes, whatever its deviceId
        // or other columns. A Device whose serviceId is null binds NULL, and since `serviceId =
        // NULL` is never true in SQL, it deletes nothing.
        return "DELETE FROM `Device` WHERE `serviceId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Device value) {
        if (value.getServiceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getServiceId());
        }
      }
    };
    // Reused statement for the locale update; its two placeholders are filled by updateBixbyLocale
    // before each execution.
    this.__preparedStmtOfUpdateBixbyLocale = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new locale and placeholder 2 is the serviceId key, which is the
        // order the calling method binds them in.
        final String _query = "UPDATE Device SET bixbyLocale = ? WHERE serviceId = ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Device SET favoritesOrder = ? WHERE serviceId = ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Device SET isNewDevice = ? WHERE serviceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new name and placeholder 2 is the serviceId key; the statement
        // changes only the name column of the matching rows.
        final String _query = "UPDATE Device SET deviceName = ? WHERE serviceId = ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Device SET companionDeviceStatus = 'UNLINKED' WHERE serviceId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertDeviceList(final List<Device> deviceList) {
    // Room's guard that this blocking call isn't made from inside a suspending transaction, where
    // starting another transaction on this thread would not join it correctly.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDevice.insert(deviceList);
      // Reached only when every insert returned normally; marking success here is what lets
      // endTransaction commit instead of roll back.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always closed. It commits if it was marked successful and
      // rolls back otherwise, so an exception from insert leaves the table as it was.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDeviceList(final List<Device> deviceList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDevice.handleMultiple(deviceList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDeviceList(final List<Device> deviceList) {
    // Runs the base class's update logic inside one transaction. If that logic calls write methods
    // of this DAO, their own beginTransaction calls nest inside this one on the same thread, and
    // nothing commits until this outer transaction is marked successful and ended.
    __db.beginTransaction();
    try {
      super.updateDeviceList(deviceList);
      // Marked only after the base method returns normally; an exception skips this, and the
      // finally block then rolls back everything the base method wrote.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateBixbyLocale(final String deviceId, final String locale) {
    // Same guard against being called from a suspending transaction as in the list writers.
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. If another caller still holds it, acquire hands out a
    // freshly compiled one instead, so the release in finally is what keeps the shared one
    // reusable.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBixbyLocale.acquire();
    int _argIndex = 1;
    // A null locale is written as SQL NULL rather than being passed to bindString, which would
    // throw.
    if (locale == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, locale);
    }
    _argIndex = 2;
    // A null key binds NULL. Because `serviceId = NULL` never matches, the update then changes
    // nothing and the method returns 0.
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows the UPDATE touched, and that count is captured
      // before the commit so it can be returned.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ends the transaction before releasing the statement, so the statement goes back to the
      // shared slot whether the update succeeded or threw.
      __db.endTransaction();
      __preparedStmtOfUpdateBixbyLocale.release(_stmt);
    }
  }

  @Override
  public void updateDeviceName(final String deviceId, final String deviceName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceName.acquire();
    int _argIndex = 1;
    if (deviceName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceName);
    }
    _argIndex = 2;
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    __db.beginTransaction();
    try {
      // Executes the UPDATE; the row count this returns isn't used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally frees the shared statement even when the update throws; otherwise
      // every later call would compile its own statement.
      __preparedStmtOfUpdateDeviceName.release(_stmt);
    }
  }

  @Override
  public Maybe<List<Device>> getDeviceListAll() {
    // In SQL, `!= 'UNLINKED'` is not true for a NULL status, so rows whose companionDeviceStatus
    // is NULL are left out along with the unlinked ones. SQLite sorts NULL before any number in
    // ascending order, so rows with settingOrder NULL, 1 and 2 come back as NULL, 1, 2.
    final String _sql = "SELECT * FROM Device WHERE companionDeviceStatus != 'UNLINKED' ORDER BY settingOrder ASC";
    // Borrows a query object from Room's shared pool, sized for zero arguments; it goes back to
    // the pool in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<Device>>() {
      @Override
      public List<Device> call() throws Exception {
        // Room checks the thread here and throws when this runs on the main thread unless the
        // database was built to allow that, so the Maybe has to be subscribed on a background
        // scheduler.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop, so reading doesn't depend
          // on the column order that SELECT * returns. A column missing from the table throws
          // IllegalArgumentException here, before any row is read.
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfIotDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "iotDeviceId");
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfDeviceSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtype");
          final int _cursorIndexOfBixbyLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyLocale");
          final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceLocation");
          final int _cursorIndexOfDeviceIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIcon");
          final int _cursorIndexOfDeviceSubtypeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeIcon");
          final int _cursorIndexOfBixbyVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyVersion");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfCsc = CursorUtil.getColumnIndexOrThrow(_cursor, "csc");
          final int _cursorIndexOfMcc = CursorUtil.getColumnIndexOrThrow(_cursor, "mcc");
          final int _cursorIndexOfIsCompanion = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompanion");
          final int _cursorIndexOfCapabilities = CursorUtil.getColumnIndexOrThrow(_cursor, "capabilities");
          final int _cursorIndexOfCompanionRegistrationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "companionRegistrationTime");
          final int _cursorIndexOfBixbyRegistrationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyRegistrationTime");
          final int _cursorIndexOfCompanionDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "companionDeviceStatus");
          final int _cursorIndexOfFcmToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fcmToken");
          final int _cursorIndexOfSppRegId = CursorUtil.getColumnIndexOrThrow(_cursor, "sppRegId");
          final int _cursorIndexOfSettingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "settingOrder");
          final int _cursorIndexOfFavoritesOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritesOrder");
          final int _cursorIndexOfIsNewDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewDevice");
          // Sized to the number of rows the cursor reports, so adding every row never regrows the
          // list.
          final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
          // Walks the result from first to last; an empty result skips the loop and returns the
          // empty list.
          while(_cursor.moveToNext()) {
            final Device _item;
            _item = new Device();
            final String _tmpDeviceId;
            // For a NULL column, Android's SQLite cursor returns null from getString, so string
            // fields carry NULL through as null without a separate check.
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            _item.setDeviceId(_tmpDeviceId);
            final String _tmpIotDeviceId;
            _tmpIotDeviceId = _cursor.getString(_cursorIndexOfIotDeviceId);
            _item.setIotDeviceId(_tmpIotDeviceId);
            final String _tmpServiceId;
            _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
            _item.setServiceId(_tmpServiceId);
            final String _tmpDeviceType;
            _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            _item.setDeviceType(_tmpDeviceType);
            final String _tmpDeviceSubtype;
            _tmpDeviceSubtype = _cursor.getString(_cursorIndexOfDeviceSubtype);
            _item.setDeviceSubtype(_tmpDeviceSubtype);
            final String _tmpBixbyLocale;
            _tmpBixbyLocale = _cursor.getString(_cursorIndexOfBixbyLocale);
            _item.setBixbyLocale(_tmpBixbyLocale);
            final String _tmpDeviceModel;
            _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
            _item.setDeviceModel(_tmpDeviceModel);
            final String _tmpDeviceName;
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            _item.setDeviceName(_tmpDeviceName);
            final String _tmpDeviceLocation;
            _tmpDeviceLocation = _cursor.getString(_cursorIndexOfDeviceLocation);
            _item.setDeviceLocation(_tmpDeviceLocation);
            final String _tmpDeviceIcon;
            _tmpDeviceIcon = _cursor.getString(_cursorIndexOfDeviceIcon);
            _item.setDeviceIcon(_tmpDeviceIcon);
            final String _tmpDeviceSubtypeIcon;
            _tmpDeviceSubtypeIcon = _cursor.getString(_cursorIndexOfDeviceSubtypeIcon);
            _item.setDeviceSubtypeIcon(_tmpDeviceSubtypeIcon);
            final String _tmpBixbyVersion;
            _tmpBixbyVersion = _cursor.getString(_cursorIndexOfBixbyVersion);
            _item.setBixbyVersion(_tmpBixbyVersion);
            final String _tmpCountryCode;
            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            _item.setCountryCode(_tmpCountryCode);
            final String _tmpCsc;
            _tmpCsc = _cursor.getString(_cursorIndexOfCsc);
            _item.setCsc(_tmpCsc);
            final String _tmpMcc;
            _tmpMcc = _cursor.getString(_cursorIndexOfMcc);
            _item.setMcc(_tmpMcc);
            final Boolean _tmpIsCompanion;
            final Integer _tmp;
            // isNull is checked first because getInt returns 0 for NULL, which would turn a
            // missing flag into false.
            if (_cursor.isNull(_cursorIndexOfIsCompanion)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsCompanion);
            }
            if (_tmp == null) {
              _tmpIsCompanion = null;
            } else {
              // Any nonzero stored value reads as true, so 1 and 2 both give true, only 0 gives
              // false, and NULL stays null.
              _tmpIsCompanion = _tmp != 0;
            }
            _item.setCompanion(_tmpIsCompanion);
            final List<String> _tmpCapabilities;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfCapabilities);
            // Rebuilds the list from the text written by listToString; a NULL column hands the
            // converter a null string.
            _tmpCapabilities = StringTypeConverter.stringToList(_tmp_1);
            _item.setCapabilities(_tmpCapabilities);
            final Long _tmpCompanionRegistrationTime;
            // Same null check for the registration times, so a missing time becomes a null Long
            // instead of 0.
            if (_cursor.isNull(_cursorIndexOfCompanionRegistrationTime)) {
              _tmpCompanionRegistrationTime = null;
            } else {
              _tmpCompanionRegistrationTime = _cursor.getLong(_cursorIndexOfCompanionRegistrationTime);
            }
            _item.setCompanionRegistrationTime(_tmpCompanionRegistrationTime);
            final Long _tmpBixbyRegistrationTime;
            if (_cursor.isNull(_cursorIndexOfBixbyRegistrationTime)) {
              _tmpBixbyRegistrationTime = null;
            } else {
              _tmpBixbyRegistrationTime = _cursor.getLong(_cursorIndexOfBixbyRegistrationTime);
            }
            _item.setBixbyRegistrationTime(_tmpBixbyRegistrationTime);
            final String _tmpCompanionDeviceStatus;
            _tmpCompanionDeviceStatus = _cursor.getString(_cursorIndexOfCompanionDeviceStatus);
            _item.setCompanionDeviceStatus(_tmpCompanionDeviceStatus);
            final String _tmpFcmToken;
            _tmpFcmToken = _cursor.getString(_cursorIndexOfFcmToken);
            _item.setFcmToken(_tmpFcmToken);
            final String _tmpSppRegId;
            _tmpSppRegId = _cursor.getString(_cursorIndexOfSppRegId);
            _item.setSppRegId(_tmpSppRegId);
            final Integer _tmpSettingOrder;
            // The sort key is read back as a nullable Integer; a row that sorted first because its
            // value is NULL gets a null settingOrder.
            if (_cursor.isNull(_cursorIndexOfSettingOrder)) {
              _tmpSettingOrder = null;
            } else {
              _tmpSettingOrder = _cursor.getInt(_cursorIndexOfSettingOrder);
            }
            _item.setSettingOrder(_tmpSettingOrder);
            final Integer _tmpFavoritesOrder;
            if (_cursor.isNull(_cursorIndexOfFavoritesOrder)) {
              _tmpFavoritesOrder = null;
            } else {
              _tmpFavoritesOrder = _cursor.getInt(_cursorIndexOfFavoritesOrder);
            }
            _item.setFavoritesOrder(_tmpFavoritesOrder);
            final Boolean _tmpIsNewDevice;
            final Integer _tmp_2;
            // Same three-state read as the companion flag, so a NULL stays null and doesn't become
            // false.
            if (_cursor.isNull(_cursorIndexOfIsNewDevice)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsNewDevice);
            }
            if (_tmp_2 == null) {
              _tmpIsNewDevice = null;
            } else {
              _tmpIsNewDevice = _tmp_2 != 0;
            }
            _item.setIsNewDevice(_tmpIsNewDevice);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a converter throws
          // partway through.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Device> getDeviceListAllSync() {
    final String _sql = "SELECT * FROM Device WHERE companionDeviceStatus != 'UNLINKED' ORDER BY settingOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guard against being called from a suspending transaction on this thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfIotDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "iotDeviceId");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfDeviceSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtype");
      final int _cursorIndexOfBixbyLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyLocale");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceLocation");
      final int _cursorIndexOfDeviceIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIcon");
      final int _cursorIndexOfDeviceSubtypeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeIcon");
      final int _cursorIndexOfBixbyVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyVersion");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfCsc = CursorUtil.getColumnIndexOrThrow(_cursor, "csc");
      final int _cursorIndexOfMcc = CursorUtil.getColumnIndexOrThrow(_cursor, "mcc");
      final int _cursorIndexOfIsCompanion = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompanion");
      final int _cursorIndexOfCapabilities = CursorUtil.getColumnIndexOrThrow(_cursor, "capabilities");
      final int _cursorIndexOfCompanionRegistrationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "companionRegistrationTime");
      final int _cursorIndexOfBixbyRegistrationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyRegistrationTime");
      final int _cursorIndexOfCompanionDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "companionDeviceStatus");
      final int _cursorIndexOfFcmToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fcmToken");
      final int _cursorIndexOfSppRegId = CursorUtil.getColumnIndexOrThrow(_cursor, "sppRegId");
      final int _cursorIndexOfSettingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "settingOrder");
      final int _cursorIndexOfFavoritesOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritesOrder");
      final int _cursorIndexOfIsNewDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewDevice");
      // Presized to the row count, as in the Rx version.
      final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Device _item;
        _item = new Device();
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        _item.setDeviceId(_tmpDeviceId);
        final String _tmpIotDeviceId;
        _tmpIotDeviceId = _cursor.getString(_cursorIndexOfIotDeviceId);
        _item.setIotDeviceId(_tmpIotDeviceId);
        final String _tmpServiceId;
        _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
        _item.setServiceId(_tmpServiceId);
        final String _tmpDeviceType;
        _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        _item.setDeviceType(_tmpDeviceType);
        final String _tmpDeviceSubtype;
        _tmpDeviceSubtype = _cursor.getString(_cursorIndexOfDeviceSubtype);
        _item.setDeviceSubtype(_tmpDeviceSubtype);
        final String _tmpBixbyLocale;
        _tmpBixbyLocale = _cursor.getString(_cursorIndexOfBixbyLocale);
        _item.setBixbyLocale(_tmpBixbyLocale);
        final String _tmpDeviceModel;
        _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
        _item.setDeviceModel(_tmpDeviceModel);
        final String _tmpDeviceName;
        _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        _item.setDeviceName(_tmpDeviceName);
        final String _tmpDeviceLocation;
        _tmpDeviceLocation = _cursor.getString(_cursorIndexOfDeviceLocation);
        _item.setDeviceLocation(_tmpDeviceLocation);
        final String _tmpDeviceIcon;
        _tmpDeviceIcon = _cursor.getString(_cursorIndexOfDeviceIcon);
        _item.setDeviceIcon(_tmpDeviceIcon);
        final String _tmpDeviceSubtypeIcon;
        _tmpDeviceSubtypeIcon = _cursor.getString(_cursorIndexOfDeviceSubtypeIcon);
        _item.setDeviceSubtypeIcon(_tmpDeviceSubtypeIcon);
        final String _tmpBixbyVersion;
        _tmpBixbyVersion = _cursor.getString(_cursorIndexOfBixbyVersion);
        _item.setBixbyVersion(_tmpBixbyVersion);
        final String _tmpCountryCode;
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        _item.setCountryCode(_tmpCountryCode);
        final String _tmpCsc;
        _tmpCsc = _cursor.getString(_cursorIndexOfCsc);
        _item.setCsc(_tmpCsc);
        final String _tmpMcc;
        _tmpMcc = _cursor.getString(_cursorIndexOfMcc);
        _item.setMcc(_tmpMcc);
        final Boolean _tmpIsCompanion;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsCompanion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsCompanion);
        }
        if (_tmp == null) {
          _tmpIsCompanion = null;
        } else {
          // Nonzero reads as true and zero as false; a NULL was already turned into null above.
          _tmpIsCompanion = _tmp != 0;
        }
        _item.setCompanion(_tmpIsCompanion);
        final List<String> _tmpCapabilities;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCapabilities);
        _tmpCapabilities = StringTypeConverter.stringToList(_tmp_1);
        _item.setCapabilities(_tmpCapabilities);
        final Long _tmpCompanionRegistrationTime;
        if (_cursor.isNull(_cursorIndexOfCompanionRegistrationTime)) {
          _tmpCompanionRegistrationTime = null;
        } else {
          _tmpCompanionRegistrationTime = _cursor.getLong(_cursorIndexOfCompanionRegistrationTime);
        }
        _item.setCompanionRegistrationTime(_tmpCompanionRegistrationTime);
        final Long _tmpBixbyRegistrationTime;
        if (_cursor.isNull(_cursorIndexOfBixbyRegistrationTime)) {
          _tmpBixbyRegistrationTime = null;
        } else {
          _tmpBixbyRegistrationTime = _cursor.getLong(_cursorIndexOfBixbyRegistrationTime);
        }
        _item.setBixbyRegistrationTime(_tmpBixbyRegistrationTime);
        final String _tmpCompanionDeviceStatus;
        _tmpCompanionDeviceStatus = _cursor.getString(_cursorIndexOfCompanionDeviceStatus);
        _item.setCompanionDeviceStatus(_tmpCompanionDeviceStatus);
        final String _tmpFcmToken;
        _tmpFcmToken = _cursor.getString(_cursorIndexOfFcmToken);
        _item.setFcmToken(_tmpFcmToken);
        final String _tmpSppRegId;
        _tmpSppRegId = _cursor.getString(_cursorIndexOfSppRegId);
        _item.setSppRegId(_tmpSppRegId);
        final Integer _tmpSettingOrder;
        if (_cursor.isNull(_cursorIndexOfSettingOrder)) {
          _tmpSettingOrder = null;
        } else {
          _tmpSettingOrder = _cursor.getInt(_cursorIndexOfSettingOrder);
        }
        _item.setSettingOrder(_tmpSettingOrder);
        final Integer _tmpFavoritesOrder;
        if (_cursor.isNull(_cursorIndexOfFavoritesOrder)) {
          _tmpFavoritesOrder = null;
        } else {
          _tmpFavoritesOrder = _cursor.getInt(_cursorIndexOfFavoritesOrder);
        }
        _item.setFavoritesOrder(_tmpFavoritesOrder);
        final Boolean _tmpIsNewDevice;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsNewDevice)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsNewDevice);
        }
        if (_tmp_2 == null) {
          _tmpIsNewDevice = null;
        } else {
          _tmpIsNewDevice = _tmp_2 != 0;
        }
        _item.setIsNewDevice(_tmpIsNewDevice);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Maybe<List<Device>> getDeviceListAllWithUnlinked() {
    // No WHERE clause, so every stored row comes back, still ordered by settingOrder with NULL
    // values first.
    final String _sql = "SELECT * FROM Device ORDER BY settingOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<Device>>() {
      @Override
      public List<Device> call() throws Exception {
        // Runs each time the Maybe is subscribed, on the subscribing thread, with the same pooled
        // query object.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfIotDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "iotDeviceId");
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfDeviceSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtype");
          final int _cursorIndexOfBixbyLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyLocale");
          final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceLocation");
          final int _cursorIndexOfDeviceIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIcon");
          final int _cursorIndexOfDeviceSubtypeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeIcon");
          final int _cursorIndexOfBixbyVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyVersion");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfCsc = CursorUtil.getColumnIndexOrThrow(_cursor, "csc");
          final int _cursorIndexOfMcc = CursorUtil.getColumnIndexOrThrow(_cursor, "mcc");
          final int _cursorIndexOfIsCompanion = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompanion");
          final int _cursorIndexOfCapabilities = CursorUtil.getColumnIndexOrThrow(_cursor, "capabilities");
          final int _cursorIndexOfCompanionRegistrationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "companionRegistrationTime");
          final int _cursorIndexOfBixbyRegistrationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyRegistrationTime");
          final int _cursorIndexOfCompanionDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "companionDeviceStatus");
          final int _cursorIndexOfFcmToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fcmToken");
          final int _cursorIndexOfSppRegId = CursorUtil.getColumnIndexOrThrow(_cursor, "sppRegId");
          final int _cursorIndexOfSettingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "settingOrder");
          final int _cursorIndexOfFavoritesOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritesOrder");
          final int _cursorIndexOfIsNewDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewDevice");
          // Presized to the row count of the unfiltered result.
          final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Device _item;
            _item = new Device();
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            _item.setDeviceId(_tmpDeviceId);
            final String _tmpIotDeviceId;
            _tmpIotDeviceId = _cursor.getString(_cursorIndexOfIotDeviceId);
            _item.setIotDeviceId(_tmpIotDeviceId);
            final String _tmpServiceId;
            _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
            _item.setServiceId(_tmpServiceId);
            final String _tmpDeviceType;
            _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            _item.setDeviceType(_tmpDeviceType);
            final String _tmpDeviceSubtype;
            _tmpDeviceSubtype = _cursor.getString(_cursorIndexOfDeviceSubtype);
            _item.setDeviceSubtype(_tmpDeviceSubtype);
            final String _tmpBixbyLocale;
            _tmpBixbyLocale = _cursor.getString(_cursorIndexOfBixbyLocale);
            _item.setBixbyLocale(_tmpBixbyLocale);
            final String _tmpDeviceModel;
            _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
            _item.setDeviceModel(_tmpDeviceModel);
            final String _tmpDeviceName;
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            _item.setDeviceName(_tmpDeviceName);
            final String _tmpDeviceLocation;
            _tmpDeviceLocation = _cursor.getString(_cursorIndexOfDeviceLocation);
            _item.setDeviceLocation(_tmpDeviceLocation);
            final String _tmpDeviceIcon;
            _tmpDeviceIcon = _cursor.getString(_cursorIndexOfDeviceIcon);
            _item.setDeviceIcon(_tmpDeviceIcon);
            final String _tmpDeviceSubtypeIcon;
            _tmpDeviceSubtypeIcon = _cursor.getString(_cursorIndexOfDeviceSubtypeIcon);
            _item.setDeviceSubtypeIcon(_tmpDeviceSubtypeIcon);
            final String _tmpBixbyVersion;
            _tmpBixbyVersion = _cursor.getString(_cursorIndexOfBixbyVersion);
            _item.setBixbyVersion(_tmpBixbyVersion);
            final String _tmpCountryCode;
            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            _item.setCountryCode(_tmpCountryCode);
            final String _tmpCsc;
            _tmpCsc = _cursor.getString(_cursorIndexOfCsc);
            _item.setCsc(_tmpCsc);
            final String _tmpMcc;
            _tmpMcc = _cursor.getString(_cursorIndexOfMcc);
            _item.setMcc(_tmpMcc);
            final Boolean _tmpIsCompanion;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsCompanion)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsCompanion);
            }
            // Stored 1 reads true, 0 false, and NULL stays null.
            if (_tmp == null) {
              _tmpIsCompanion = null;
            } else {
              _tmpIsCompanion = _tmp != 0;
            }
            _item.setCompanion(_tmpIsCompanion);
            final List<String> _tmpCapabilities;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfCapabilities);
            _tmpCapabilities = StringTypeConverter.stringToList(_tmp_1);
            _item.setCapabilities(_tmpCapabilities);
            final Long _tmpCompanionRegistrationTime;
            if (_cursor.isNull(_cursorIndexOfCompanionRegistrationTime)) {
              _tmpCompanionRegistrationTime = null;
            } else {
              _tmpCompanionRegistrationTime = _cursor.getLong(_cursorIndexOfCompanionRegistrationTime);
            }
            _item.setCompanionRegistrationTime(_tmpCompanionRegistrationTime);
            final Long _tmpBixbyRegistrationTime;
            if (_cursor.isNull(_cursorIndexOfBixbyRegistrationTime)) {
              _tmpBixbyRegistrationTime = null;
            } else {
              _tmpBixbyRegistrationTime = _cursor.getLong(_cursorIndexOfBixbyRegistrationTime);
            }
            _item.setBixbyRegistrationTime(_tmpBixbyRegistrationTime);
            final String _tmpCompanionDeviceStatus;
            _tmpCompanionDeviceStatus = _cursor.getString(_cursorIndexOfCompanionDeviceStatus);
            _item.setCompanionDeviceStatus(_tmpCompanionDeviceStatus);
            final String _tmpFcmToken;
            _tmpFcmToken = _cursor.getString(_cursorIndexOfFcmToken);
            _item.setFcmToken(_tmpFcmToken);
            final String _tmpSppRegId;
            _tmpSppRegId = _cursor.getString(_cursorIndexOfSppRegId);
            _item.setSppRegId(_tmpSppRegId);
            final Integer _tmpSettingOrder;
            if (_cursor.isNull(_cursorIndexOfSettingOrder)) {
              _tmpSettingOrder = null;
            } else {
              _tmpSettingOrder = _cursor.getInt(_cursorIndexOfSettingOrder);
            }
            _item.setSettingOrder(_tmpSettingOrder);
            final Integer _tmpFavoritesOrder;
            if (_cursor.isNull(_cursorIndexOfFavoritesOrder)) {
              _tmpFavoritesOrder = null;
            } else {
              _tmpFavoritesOrder = _cursor.getInt(_cursorIndexOfFavoritesOrder);
            }
            _item.setFavoritesOrder(_tmpFavoritesOrder);
            final Boolean _tmpIsNewDevice;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsNewDevice)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsNewDevice);
            }
            if (_tmp_2 == null) {
              _tmpIsNewDevice = null;
            } else {
              _tmpIsNewDevice = _tmp_2 != 0;
            }
            _item.setIsNewDevice(_tmpIsNewDevice);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor closed in finally; the query object itself waits for finalize below.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Device> getDeviceListAllSyncWithUnlinked() {
    final String _sql = "SELECT * FROM Device ORDER BY settingOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guard against use from a suspending transaction before the query starts.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfIotDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "iotDeviceId");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfDeviceSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtype");
      final int _cursorIndexOfBixbyLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyLocale");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceLocation");
      final int _cursorIndexOfDeviceIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIcon");
      final int _cursorIndexOfDeviceSubtypeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeIcon");
      final int _cursorIndexOfBixbyVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyVersion");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfCsc = CursorUtil.getColumnIndexOrThrow(_cursor, "csc");
      final int _cursorIndexOfMcc = CursorUtil.getColumnIndexOrThrow(_cursor, "mcc");
      final int _cursorIndexOfIsCompanion = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompanion");
      final int _cursorIndexOfCapabilities = CursorUtil.getColumnIndexOrThrow(_cursor, "capabilities");
      final int _cursorIndexOfCompanionRegistrationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "companionRegistrationTime");
      final int _cursorIndexOfBixbyRegistrationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyRegistrationTime");
      final int _cursorIndexOfCompanionDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "companionDeviceStatus");
      final int _cursorIndexOfFcmToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fcmToken");
      final int _cursorIndexOfSppRegId = CursorUtil.getColumnIndexOrThrow(_cursor, "sppRegId");
      final int _cursorIndexOfSettingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "settingOrder");
      final int _cursorIndexOfFavoritesOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritesOrder");
      final int _cursorIndexOfIsNewDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewDevice");
      // Presized to the full row count.
      final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Device _item;
        _item = new Device();
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        _item.setDeviceId(_tmpDeviceId);
        final String _tmpIotDeviceId;
        _tmpIotDeviceId = _cursor.getString(_cursorIndexOfIotDeviceId);
        _item.setIotDeviceId(_tmpIotDeviceId);
        final String _tmpServiceId;
        _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
        _item.setServiceId(_tmpServiceId);
        final String _tmpDeviceType;
        _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        _item.setDeviceType(_tmpDeviceType);
        final String _tmpDeviceSubtype;
        _tmpDeviceSubtype = _cursor.getString(_cursorIndexOfDeviceSubtype);
        _item.setDeviceSubtype(_tmpDeviceSubtype);
        final String _tmpBixbyLocale;
        _tmpBixbyLocale = _cursor.getString(_cursorIndexOfBixbyLocale);
        _item.setBixbyLocale(_tmpBixbyLocale);
        final String _tmpDeviceModel;
        _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
        _item.setDeviceModel(_tmpDeviceModel);
        final String _tmpDeviceName;
        _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        _item.setDeviceName(_tmpDeviceName);
        final String _tmpDeviceLocation;
        _tmpDeviceLocation = _cursor.getString(_cursorIndexOfDeviceLocation);
        _item.setDeviceLocation(_tmpDeviceLocation);
        final String _tmpDeviceIcon;
        _tmpDeviceIcon = _cursor.getString(_cursorIndexOfDeviceIcon);
        _item.setDeviceIcon(_tmpDeviceIcon);
        final String _tmpDeviceSubtypeIcon;
        _tmpDeviceSubtypeIcon = _cursor.getString(_cursorIndexOfDeviceSubtypeIcon);
        _item.setDeviceSubtypeIcon(_tmpDeviceSubtypeIcon);
        final String _tmpBixbyVersion;
        _tmpBixbyVersion = _cursor.getString(_cursorIndexOfBixbyVersion);
        _item.setBixbyVersion(_tmpBixbyVersion);
        final String _tmpCountryCode;
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        _item.setCountryCode(_tmpCountryCode);
        final String _tmpCsc;
        _tmpCsc = _cursor.getString(_cursorIndexOfCsc);
        _item.setCsc(_tmpCsc);
        final String _tmpMcc;
        _tmpMcc = _cursor.getString(_cursorIndexOfMcc);
        _item.setMcc(_tmpMcc);
        final Boolean _tmpIsCompanion;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsCompanion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsCompanion);
        }
        if (_tmp == null) {
          _tmpIsCompanion = null;
        } else {
          _tmpIsCompanion = _tmp != 0;
        }
        _item.setCompanion(_tmpIsCompanion);
        final List<String> _tmpCapabilities;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCapabilities);
        _tmpCapabilities = StringTypeConverter.stringToList(_tmp_1);
        _item.setCapabilities(_tmpCapabilities);
        final Long _tmpCompanionRegistrationTime;
        if (_cursor.isNull(_cursorIndexOfCompanionRegistrationTime)) {
          _tmpCompanionRegistrationTime = null;
        } else {
          _tmpCompanionRegistrationTime = _cursor.getLong(_cursorIndexOfCompanionRegistrationTime);
        }
        _item.setCompanionRegistrationTime(_tmpCompanionRegistrationTime);
        final Long _tmpBixbyRegistrationTime;
        if (_cursor.isNull(_cursorIndexOfBixbyRegistrationTime)) {
          _tmpBixbyRegistrationTime = null;
        } else {
          _tmpBixbyRegistrationTime = _cursor.getLong(_cursorIndexOfBixbyRegistrationTime);
        }
        _item.setBixbyRegistrationTime(_tmpBixbyRegistrationTime);
        final String _tmpCompanionDeviceStatus;
        _tmpCompanionDeviceStatus = _cursor.getString(_cursorIndexOfCompanionDeviceStatus);
        _item.setCompanionDeviceStatus(_tmpCompanionDeviceStatus);
        final String _tmpFcmToken;
        _tmpFcmToken = _cursor.getString(_cursorIndexOfFcmToken);
        _item.setFcmToken(_tmpFcmToken);
        final String _tmpSppRegId;
        _tmpSppRegId = _cursor.getString(_cursorIndexOfSppRegId);
        _item.setSppRegId(_tmpSppRegId);
        final Integer _tmpSettingOrder;
        if (_cursor.isNull(_cursorIndexOfSettingOrder)) {
          _tmpSettingOrder = null;
        } else {
          _tmpSettingOrder = _cursor.getInt(_cursorIndexOfSettingOrder);
        }
        _item.setSettingOrder(_tmpSettingOrder);
        final Integer _tmpFavoritesOrder;
        if (_cursor.isNull(_cursorIndexOfFavoritesOrder)) {
          _tmpFavoritesOrder = null;
        } else {
          _tmpFavoritesOrder = _cursor.getInt(_cursorIndexOfFavoritesOrder);
        }
        _item.setFavoritesOrder(_tmpFavoritesOrder);
        final Boolean _tmpIsNewDevice;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsNewDevice)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsNewDevice);
        }
        if (_tmp_2 == null) {
          _tmpIsNewDevice = null;
        } else {
          _tmpIsNewDevice = _tmp_2 != 0;
        }
        _item.setIsNewDevice(_tmpIsNewDevice);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor closed before the query object goes back to the pool, for the same reason as in
      // getDeviceListAllSync.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Maybe<Device> getDeviceInfo(final String serviceId) {
    final String _sql = "SELECT * FROM Device WHERE serviceId = ?";
    // Pool slot sized for the one argument bound just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null serviceId binds NULL. Since `serviceId = NULL` matches no row in SQL, that Maybe
    // always completes empty.
    if (serviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serviceId);
    }
    return Maybe.fromCallable(new Callable<Device>() {
      @Override
      public Device call() throws Exception {
        // Runs on the subscribing thread at each subscription, under the same main-thread rule as
        // the list queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfIotDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "iotDeviceId");
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfDeviceSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtype");
          final int _cursorIndexOfBixbyLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyLocale");
          final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceLocation");
          final int _cursorIndexOfDeviceIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIcon");
          final int _cursorIndexOfDeviceSubtypeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeIcon");
          final int _cursorIndexOfBixbyVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyVersion");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfCsc = CursorUtil.getColumnIndexOrThrow(_cursor, "csc");
          final int _cursorIndexOfMcc = CursorUtil.getColumnIndexOrThrow(_cursor, "mcc");
          final int _cursorIndexOfIsCompanion = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompanion");
          final int _cursorIndexOfCapabilities = CursorUtil.getColumnIndexOrThrow(_cursor, "capabilities");
          final int _cursorIndexOfCompanionRegistrationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "companionRegistrationTime");
          final int _cursorIndexOfBixbyRegistrationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyRegistrationTime");
          final int _cursorIndexOfCompanionDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "companionDeviceStatus");
          final int _cursorIndexOfFcmToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fcmToken");
          final int _cursorIndexOfSppRegId = CursorUtil.getColumnIndexOrThrow(_cursor, "sppRegId");
          final int _cursorIndexOfSettingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "settingOrder");
          final int _cursorIndexOfFavoritesOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritesOrder");
          final int _cursorIndexOfIsNewDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewDevice");
          final Device _result;
          // Only the first row is mapped. If several rows share the serviceId, the rest are
          // ignored, and with no ORDER BY, which one comes first is up to SQLite.
          if (_cursor.moveToFirst()) {
            _result = new Device();
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            _result.setDeviceId(_tmpDeviceId);
            final String _tmpIotDeviceId;
            _tmpIotDeviceId = _cursor.getString(_cursorIndexOfIotDeviceId);
            _result.setIotDeviceId(_tmpIotDeviceId);
            final String _tmpServiceId;
            _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
            _result.setServiceId(_tmpServiceId);
            final String _tmpDeviceType;
            _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            _result.setDeviceType(_tmpDeviceType);
            final String _tmpDeviceSubtype;
            _tmpDeviceSubtype = _cursor.getString(_cursorIndexOfDeviceSubtype);
            _result.setDeviceSubtype(_tmpDeviceSubtype);
            final String _tmpBixbyLocale;
            _tmpBixbyLocale = _cursor.getString(_cursorIndexOfBixbyLocale);
            _result.setBixbyLocale(_tmpBixbyLocale);
            final String _tmpDeviceModel;
            _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
            _result.setDeviceModel(_tmpDeviceModel);
            final String _tmpDeviceName;
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            _result.setDeviceName(_tmpDeviceName);
            final String _tmpDeviceLocation;
            _tmpDeviceLocation = _cursor.getString(_cursorIndexOfDeviceLocation);
            _result.setDeviceLocation(_tmpDeviceLocation);
            final String _tmpDeviceIcon;
            _tmpDeviceIcon = _cursor.getString(_cursorIndexOfDeviceIcon);
            _result.setDeviceIcon(_tmpDeviceIcon);
            final String _tmpDeviceSubtypeIcon;
            _tmpDeviceSubtypeIcon = _cursor.getString(_cursorIndexOfDeviceSubtypeIcon);
            _result.setDeviceSubtypeIcon(_tmpDeviceSubtypeIcon);
            final String _tmpBixbyVersion;
            _tmpBixbyVersion = _cursor.getString(_cursorIndexOfBixbyVersion);
            _result.setBixbyVersion(_tmpBixbyVersion);
            final String _tmpCountryCode;
            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            _result.setCountryCode(_tmpCountryCode);
            final String _tmpCsc;
            _tmpCsc = _cursor.getString(_cursorIndexOfCsc);
            _result.setCsc(_tmpCsc);
            final String _tmpMcc;
            _tmpMcc = _cursor.getString(_cursorIndexOfMcc);
            _result.setMcc(_tmpMcc);
            final Boolean _tmpIsCompanion;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsCompanion)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsCompanion);
            }
            if (_tmp == null) {
              _tmpIsCompanion = null;
            } else {
              // Nonzero reads as true and zero as false; NULL was already mapped to null.
              _tmpIsCompanion = _tmp != 0;
            }
            _result.setCompanion(_tmpIsCompanion);
            final List<String> _tmpCapabilities;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfCapabilities);
            _tmpCapabilities = StringTypeConverter.stringToList(_tmp_1);
            _result.setCapabilities(_tmpCapabilities);
            final Long _tmpCompanionRegistrationTime;
            if (_cursor.isNull(_cursorIndexOfCompanionRegistrationTime)) {
              _tmpCompanionRegistrationTime = null;
            } else {
              _tmpCompanionRegistrationTime = _cursor.getLong(_cursorIndexOfCompanionRegistrationTime);
            }
            _result.setCompanionRegistrationTime(_tmpCompanionRegistrationTime);
            final Long _tmpBixbyRegistrationTime;
            if (_cursor.isNull(_cursorIndexOfBixbyRegistrationTime)) {
              _tmpBixbyRegistrationTime = null;
            } else {
              _tmpBixbyRegistrationTime = _cursor.getLong(_cursorIndexOfBixbyRegistrationTime);
            }
            _result.setBixbyRegistrationTime(_tmpBixbyRegistrationTime);
            final String _tmpCompanionDeviceStatus;
            _tmpCompanionDeviceStatus = _cursor.getString(_cursorIndexOfCompanionDeviceStatus);
            _result.setCompanionDeviceStatus(_tmpCompanionDeviceStatus);
            final String _tmpFcmToken;
            _tmpFcmToken = _cursor.getString(_cursorIndexOfFcmToken);
            _result.setFcmToken(_tmpFcmToken);
            final String _tmpSppRegId;
            _tmpSppRegId = _cursor.getString(_cursorIndexOfSppRegId);
            _result.setSppRegId(_tmpSppRegId);
            final Integer _tmpSettingOrder;
            if (_cursor.isNull(_cursorIndexOfSettingOrder)) {
              _tmpSettingOrder = null;
            } else {
              _tmpSettingOrder = _cursor.getInt(_cursorIndexOfSettingOrder);
            }
            _result.setSettingOrder(_tmpSettingOrder);
            final Integer _tmpFavoritesOrder;
            if (_cursor.isNull(_cursorIndexOfFavoritesOrder)) {
              _tmpFavoritesOrder = null;
            } else {
              _tmpFavoritesOrder = _cursor.getInt(_cursorIndexOfFavoritesOrder);
            }
            _result.setFavoritesOrder(_tmpFavoritesOrder);
            final Boolean _tmpIsNewDevice;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsNewDevice)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsNewDevice);
            }
            if (_tmp_2 == null) {
              _tmpIsNewDevice = null;
            } else {
              _tmpIsNewDevice = _tmp_2 != 0;
            }
            _result.setIsNewDevice(_tmpIsNewDevice);
          } else {
            // A null result from the callable makes Maybe.fromCallable complete without a value,
            // so "no such device" shows up as an empty Maybe rather than an error.
            _result = null;
          }
          return _result;
        } finally {
          // Cursor closed in finally whether or not a row was found.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<String>> getUnlinkedServiceIdList() {
    // Picks a row if its status is 'UNLINKED' or its companion flag isn't 1. A row with
    // isCompanion 0 qualifies. A row with isCompanion NULL qualifies only if its status is
    // 'UNLINKED', because `NULL != 1` is not true in SQL. A serviceId held by several matching
    // rows appears once for each of them.
    final String _sql = "SELECT serviceId FROM Device WHERE companionDeviceStatus = 'UNLINKED' OR isCompanion != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Column 0 is the only column selected, so the serviceId can be read by position, and
            // a NULL serviceId adds a null entry to the list.
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor closed in finally so a failure while reading still frees it.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
