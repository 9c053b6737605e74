/*
 * Maps Device and DeviceSetting objects to and from SQLite rows through Room. The constructor
 * builds every adapter and shared statement once, and the rest of the class reuses them. Insert
 * adapters turn objects into bound INSERT OR REPLACE statements, and the delete adapter removes
 * Device rows by serviceId; list writes run inside one transaction so a list is stored or removed
 * as a whole. Reads come in two shapes: synchronous methods that query and release their statement
 * right away, and RxJava Single or Maybe methods that bind the query when called, run it on each
 * subscription, and release the statement only when the callable is finalized. Each full-row read
 * applies the same column mapping: NULL becomes null, stored integers become Booleans, and
 * capabilities text goes through StringTypeConverter.
 */
package com.samsung.android.bixby.companion.repository.device.dao;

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

import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.DeviceSetting;
import com.samsung.android.bixby.companion.repository.pref.StringTypeConverter;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-generated access to the Device and DeviceSetting tables.
 */
@SuppressWarnings("unchecked")
public final class DeviceDaoImpl extends DeviceDao {
  /**
   * The one database every adapter, shared statement, query and transaction in this class goes
   * through; the adapters are tied to it in the constructor, so they can't be pointed at another
   * database later.
   */
  private final RoomDatabase database;

  /**
   * Writes a whole Device as one row of 27 columns; the values bound by its bind method must stay
   * in the same order as the column list in its INSERT text.
   */
  private final EntityInsertionAdapter<Device> deviceInsertionAdapter;

  /**
   * Writes a DeviceSetting as a two-column row: the serviceId and the setting item list folded
   * into one text value.
   */
  private final EntityInsertionAdapter<DeviceSetting> settingInsertionAdapter;

  /**
   * Deletes Device rows by serviceId alone, whatever the object's other fields hold.
   */
  private final EntityDeletionOrUpdateAdapter<Device> deviceDeletionAdapter;

  /**
   * Sets only the bixbyLocale column of the Device row or rows whose serviceId matches; the first
   * parameter is the new value and the second is the serviceId.
   */
  private final SharedSQLiteStatement bixbyLocaleUpdateStatement;

  /**
   * Sets only favoritesOrder for a serviceId; because it leaves settingOrder untouched, it changes
   * no ordering produced by the reads in this class, which all sort by settingOrder.
   */
  private final SharedSQLiteStatement favoritesOrderUpdateStatement;

  /**
   * Sets only isNewDevice for a serviceId; the readers below treat any non-zero stored isNewDevice
   * as true, zero as false and NULL as null.
   */
  private final SharedSQLiteStatement isNewDeviceUpdateStatement;

  /**
   * Sets only deviceName for a serviceId, leaving every other column of the row as it was.
   */
  private final SharedSQLiteStatement deviceNameUpdateStatement;

  /**
   * Marks a Device row as unlinked by serviceId, with the status value fixed in the SQL rather
   * than bound, so the statement takes exactly one parameter.
   */
  private final SharedSQLiteStatement companionStatusUpdateStatement;

  /**
   * Building the adapters here costs no database work: each SharedSQLiteStatement compiles its SQL
   * only the first time it is acquired, and then hands out the same compiled statement until it is
   * released for reuse.
   */
  public DeviceDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.deviceInsertionAdapter = new EntityInsertionAdapter<Device>(__db) {
      // Binds each Device field to its 1-based placeholder in the INSERT text; a null field always
      // goes in as SQL NULL, because binding a null string directly is not allowed by the
      // statement API.
      @Override
      public void bind(SupportSQLiteStatement statement, Device value) {
        // Placeholder 1 is deviceId, placeholder 2 iotDeviceId and so on up to 27 for isNewDevice;
        // adding a column means inserting a bind here and a name in createQuery at the same
        // position, or every later value lands in the wrong column.
        if (value.getDeviceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDeviceId());
        }
        if (value.getIotDeviceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getIotDeviceId());
        }
        if (value.getServiceId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getServiceId());
        }
        if (value.getDeviceType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDeviceType());
        }
        if (value.getDeviceSubtype() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDeviceSubtype());
        }
        if (value.getBixbyLocale() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getBixbyLocale());
        }
        if (value.getDeviceModel() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getDeviceModel());
        }
        if (value.getDeviceName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getDeviceName());
        }
        if (value.getDeviceLocation() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getDeviceLocation());
        }
        if (value.getDeviceIcon() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getDeviceIcon());
        }
        if (value.getDeviceSubtypeIcon() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getDeviceSubtypeIcon());
        }
        if (value.getDeviceSubtypeDarkIcon() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getDeviceSubtypeDarkIcon());
        }
        if (value.getDeviceSubtypeLightIcon() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getDeviceSubtypeLightIcon());
        }
        if (value.getBixbyVersion() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getBixbyVersion());
        }
        if (value.getCountryCode() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getCountryCode());
        }
        if (value.getCsc() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getCsc());
        }
        if (value.getMcc() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getMcc());
        }
        // Boolean fields are stored as integers with three states: true becomes 1, false becomes 0
        // and null stays NULL, so an unset flag is never saved as false.
        final Integer _tmp;
        if (value.isCompanion() == null) {
          _tmp = null;
        } else {
          // isCompanion() is called twice here; the second call is only reached after the first
          // showed a non-null value, and the unboxing assumes the getter returns the same value
          // both times.
          _tmp = value.isCompanion() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp);
        }
        final String _tmp_1;
        // The capabilities list is turned into a single text value before binding; when the
        // converter yields null, the column is written as NULL rather than as an empty string.
        _tmp_1 = StringTypeConverter.stringListToString(value.getCapabilities());
        if (_tmp_1 == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmp_1);
        }
        // Timestamps are kept as Long so that a missing time is stored as NULL instead of 0; a
        // present value is bound as a 64-bit integer unchanged.
        if (value.getCompanionRegistrationTime() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, value.getCompanionRegistrationTime());
        }
        if (value.getBixbyRegistrationTime() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, value.getBixbyRegistrationTime());
        }
        if (value.getCompanionDeviceStatus() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getCompanionDeviceStatus());
        }
        if (value.getFcmToken() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getFcmToken());
        }
        if (value.getSppRegId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getSppRegId());
        }
        // settingOrder and favoritesOrder are Integer values widened to long for binding; the
        // readers below take them back with getInt.
        if (value.getSettingOrder() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, value.getSettingOrder());
        }
        if (value.getFavoritesOrder() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, value.getFavoritesOrder());
        }
        // Same three-state encoding as isCompanion: true to 1, false to 0, null to NULL; reading a
        // saved true back gives 1, which the readers turn into true again because it is non-zero.
        final Integer _tmp_2;
        if (value.isNewDevice() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isNewDevice() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, _tmp_2);
        }
      }

      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that when the new row collides with an existing row on a primary
        // key or unique constraint, SQLite deletes the old row and inserts the new one, so every
        // column is overwritten; a Device saved with only serviceId set would leave the other 26
        // columns of that row NULL.
        return "INSERT OR REPLACE INTO `Device` (`deviceId`,`iotDeviceId`,`serviceId`,`deviceType`,`deviceSubtype`,`bixbyLocale`,`deviceModel`,`deviceName`,`deviceLocation`,`deviceIcon`,`deviceSubtypeIcon`,`deviceSubtypeDarkIcon`,`deviceSubtypeLightIcon`,`bixbyVersion`,`countryCode`,`csc`,`mcc`,`isCompanion`,`capabilities`,`companionRegistrationTime`,`bixbyRegistrationTime`,`companionDeviceStatus`,`fcmToken`,`sppRegId`,`settingOrder`,`favoritesOrder`,`isNewDevice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Writes DeviceSetting rows; only the serviceId and the converted setting list are stored, in
    // that placeholder order.
    this.settingInsertionAdapter = new EntityInsertionAdapter<DeviceSetting>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, DeviceSetting value) {
        if (value.getServiceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getServiceId());
        }
        final String _tmp;
        // The whole setting item list is folded into one text column by the converter; a null
        // result is stored as NULL.
        _tmp = StringTypeConverter.settingItemListToString(value.getSettingItemList());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
      }

      @Override
      public String createQuery() {
        // Same replace-on-conflict rule as the Device insert: a colliding row is removed and
        // rewritten as a whole, so both columns come from the new object.
        return "INSERT OR REPLACE INTO `DeviceSetting` (`serviceId`,`setting`) VALUES (?,?)";
      }
    };
    // Used for bulk deletes; the row to remove is found only by the object's serviceId, so two
    // Device objects with the same serviceId delete the same rows.
    this.deviceDeletionAdapter = new EntityDeletionOrUpdateAdapter<Device>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, Device value) {
        // A null serviceId is bound as NULL, and since "serviceId = NULL" is never true in SQL,
        // such an object deletes nothing rather than failing.
        if (value.getServiceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getServiceId());
        }
      }

      @Override
      public String createQuery() {
        // The DELETE carries no other conditions, so every row holding that serviceId goes,
        // whatever its companion status.
        return "DELETE FROM `Device` WHERE `serviceId` = ?";
      }
    };
    // Parameter 1 is the new locale and parameter 2 the serviceId; a serviceId that matches no row
    // makes the update change nothing without an error.
    this.bixbyLocaleUpdateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE Device SET bixbyLocale = ? WHERE serviceId = ?";
      }
    };
    // Parameter 1 is the new favoritesOrder value and parameter 2 the serviceId it applies to.
    this.favoritesOrderUpdateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE Device SET favoritesOrder = ? WHERE serviceId = ?";
      }
    };
    // Parameter 1 is the isNewDevice value and parameter 2 the serviceId; the value's storage form
    // follows the 1/0/NULL rule used by the insert adapter.
    this.isNewDeviceUpdateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE Device SET isNewDevice = ? WHERE serviceId = ?";
      }
    };
    // Parameter 1 is the new name and parameter 2 the serviceId of the row to rename.
    this.deviceNameUpdateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE Device SET deviceName = ? WHERE serviceId = ?";
      }
    };
    // The only parameter is the serviceId; after this runs, the row drops out of loadCachedDevices
    // and observeDevicesFlow, whose queries skip the 'UNLINKED' status, and is picked up by
    // getServiceIdsFlow.
    this.companionStatusUpdateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The literal must match the 'UNLINKED' text used in the read queries below; if one
        // spelling changes without the others, an updated row would stay visible in the filtered
        // lists.
        return "UPDATE Device SET companionDeviceStatus = 'UNLINKED' WHERE serviceId = ?";
      }
    };
  }

  /**
   * This DAO needs no extra type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    // The returned list is the shared immutable empty list, so a caller that tries to add to it
    // gets an UnsupportedOperationException.
    return Collections.emptyList();
  }

  /**
   * Inserts or replaces every Device in the list as one unit: either all rows are written or, if
   * any insert throws, none of them are kept.
   */
  @Override
  public void saveDevices(final List<Device> devices) {
    // Fails fast when called from inside a coroutine transaction, where blocking database calls on
    // this thread are not allowed.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Uses the one shared compiled INSERT statement for every item, rebinding it per Device, so
      // a list of 50 devices compiles the SQL once and executes it 50 times.
      deviceInsertionAdapter.insert(devices);
      // Marking success must come after the last insert; if any insert throws, this line is
      // skipped and endTransaction in the finally block rolls back all rows written so far.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Removes every listed Device, matched by serviceId, as one unit; a failure part-way leaves the
   * table as it was before the call.
   */
  @Override
  public void deleteDevices(final List<Device> devices) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Runs one DELETE per item and sums the rows removed; that count is not used, so listing a
      // Device that is already gone is simply a no-op.
      deviceDeletionAdapter.handleMultiple(devices);
      database.setTransactionSuccessful();
    } finally {
      // Always ends the transaction so the database is never left with an open transaction,
      // committing only if setTransactionSuccessful was reached.
      database.endTransaction();
    }
  }

  /**
   * Runs the base implementation inside a single transaction.
   */
  @Override
  public void updateDeviceList(final List<Device> deviceList) {
    // Any transaction begun while the base method runs nests inside this one, so nothing it writes
    // is committed until this outer transaction ends successfully; an exception from the base
    // method rolls all of it back.
    database.beginTransaction();
    try {
      // The base implementation is called with the same list, and its outcome decides whether the
      // commit happens; its exception propagates after the rollback.
      super.updateDeviceList(deviceList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Emits the serviceIds of rows that are unlinked or not companions; the query is not run at call
   * time but each time the returned Single is subscribed.
   */
  @Override
  public Single<List<String>> getServiceIdsFlow() {
    // SQL comparisons with NULL are never true, so a row with isCompanion NULL and
    // companionDeviceStatus NULL is not returned; a row with isCompanion 0 and status 'LINKED' is
    // returned by the second test, and one with isCompanion 1 and status 'UNLINKED' by the first.
    final String _sql = "SELECT serviceId FROM Device WHERE companionDeviceStatus = 'UNLINKED' OR isCompanion != 1";
    // The query has no parameters, so the statement is taken from Room's pool with zero bind slots
    // and needs no binding before use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs on whatever thread subscribes, with no transaction around it; since it
    // always returns a list, the Single succeeds with an empty list when no row matches.
    return RxRoom.createSingle(new Callable<List<String>>() {
      @Override
      public List<String> call() {
        // The cursor is read directly rather than copied into memory first, and no cancellation
        // signal is given, so the query always runs to completion.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Sizing the list to the row count avoids regrowing it while rows are added; an empty
          // result gives an empty list, never null.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Only one column is selected, so its index is fixed at 0; a row whose serviceId is
            // NULL adds a null entry to the list instead of being skipped.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when reading throws, but the statement stays open so the
          // same Single can be subscribed again.
          _cursor.close();
        }
      }

      // The pooled statement is handed back only when the callable is garbage-collected, which
      // lets every subscription of the returned Single reuse the same statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads every Device row at once on the calling thread, with no filter on status, sorted by
   * settingOrder.
   */
  @Override
  public List<Device> loadDevices() {
    // In SQLite, NULL sorts before any number in ascending order, so devices with no settingOrder
    // come first; rows with equal settingOrder have no fixed order among themselves.
    final String _sql = "SELECT * FROM Device ORDER BY settingOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking reads are refused inside a coroutine transaction, the same guard the list writes
    // use.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up once per query rather than once per row; each lookup throws
      // if the named column is absent, so a table that lacks one of these columns fails here
      // before any row is read.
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
      final int _cursorIndexOfDeviceSubtypeDarkIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeDarkIcon");
      final int _cursorIndexOfDeviceSubtypeLightIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeLightIcon");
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
      // Sizing by row count lets an empty table return an empty list rather than null.
      final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Device _item;
        // Each row becomes a fresh Device filled through setters, so Device needs a no-argument
        // constructor and a setter for each of the 27 columns.
        _item = new Device();
        final String _tmpDeviceId;
        // Checking isNull first is what keeps a NULL column as a null field; reading a NULL text
        // column straight through getString would not distinguish it from a stored value.
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item.setDeviceId(_tmpDeviceId);
        final String _tmpIotDeviceId;
        if (_cursor.isNull(_cursorIndexOfIotDeviceId)) {
          _tmpIotDeviceId = null;
        } else {
          _tmpIotDeviceId = _cursor.getString(_cursorIndexOfIotDeviceId);
        }
        _item.setIotDeviceId(_tmpIotDeviceId);
        final String _tmpServiceId;
        if (_cursor.isNull(_cursorIndexOfServiceId)) {
          _tmpServiceId = null;
        } else {
          _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
        }
        _item.setServiceId(_tmpServiceId);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _item.setDeviceType(_tmpDeviceType);
        final String _tmpDeviceSubtype;
        if (_cursor.isNull(_cursorIndexOfDeviceSubtype)) {
          _tmpDeviceSubtype = null;
        } else {
          _tmpDeviceSubtype = _cursor.getString(_cursorIndexOfDeviceSubtype);
        }
        _item.setDeviceSubtype(_tmpDeviceSubtype);
        final String _tmpBixbyLocale;
        if (_cursor.isNull(_cursorIndexOfBixbyLocale)) {
          _tmpBixbyLocale = null;
        } else {
          _tmpBixbyLocale = _cursor.getString(_cursorIndexOfBixbyLocale);
        }
        _item.setBixbyLocale(_tmpBixbyLocale);
        final String _tmpDeviceModel;
        if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
          _tmpDeviceModel = null;
        } else {
          _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
        }
        _item.setDeviceModel(_tmpDeviceModel);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item.setDeviceName(_tmpDeviceName);
        final String _tmpDeviceLocation;
        if (_cursor.isNull(_cursorIndexOfDeviceLocation)) {
          _tmpDeviceLocation = null;
        } else {
          _tmpDeviceLocation = _cursor.getString(_cursorIndexOfDeviceLocation);
        }
        _item.setDeviceLocation(_tmpDeviceLocation);
        final String _tmpDeviceIcon;
        if (_cursor.isNull(_cursorIndexOfDeviceIcon)) {
          _tmpDeviceIcon = null;
        } else {
          _tmpDeviceIcon = _cursor.getString(_cursorIndexOfDeviceIcon);
        }
        _item.setDeviceIcon(_tmpDeviceIcon);
        final String _tmpDeviceSubtypeIcon;
        if (_cursor.isNull(_cursorIndexOfDeviceSubtypeIcon)) {
          _tmpDeviceSubtypeIcon = null;
        } else {
          _tmpDeviceSubtypeIcon = _cursor.getString(_cursorIndexOfDeviceSubtypeIcon);
        }
        _item.setDeviceSubtypeIcon(_tmpDeviceSubtypeIcon);
        final String _tmpDeviceSubtypeDarkIcon;
        if (_cursor.isNull(_cursorIndexOfDeviceSubtypeDarkIcon)) {
          _tmpDeviceSubtypeDarkIcon = null;
        } else {
          _tmpDeviceSubtypeDarkIcon = _cursor.getString(_cursorIndexOfDeviceSubtypeDarkIcon);
        }
        _item.setDeviceSubtypeDarkIcon(_tmpDeviceSubtypeDarkIcon);
        final String _tmpDeviceSubtypeLightIcon;
        if (_cursor.isNull(_cursorIndexOfDeviceSubtypeLightIcon)) {
          _tmpDeviceSubtypeLightIcon = null;
        } else {
          _tmpDeviceSubtypeLightIcon = _cursor.getString(_cursorIndexOfDeviceSubtypeLightIcon);
        }
        _item.setDeviceSubtypeLightIcon(_tmpDeviceSubtypeLightIcon);
        final String _tmpBixbyVersion;
        if (_cursor.isNull(_cursorIndexOfBixbyVersion)) {
          _tmpBixbyVersion = null;
        } else {
          _tmpBixbyVersion = _cursor.getString(_cursorIndexOfBixbyVersion);
        }
        _item.setBixbyVersion(_tmpBixbyVersion);
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        _item.setCountryCode(_tmpCountryCode);
        final String _tmpCsc;
        if (_cursor.isNull(_cursorIndexOfCsc)) {
          _tmpCsc = null;
        } else {
          _tmpCsc = _cursor.getString(_cursorIndexOfCsc);
        }
        _item.setCsc(_tmpCsc);
        final String _tmpMcc;
        if (_cursor.isNull(_cursorIndexOfMcc)) {
          _tmpMcc = null;
        } else {
          _tmpMcc = _cursor.getString(_cursorIndexOfMcc);
        }
        _item.setMcc(_tmpMcc);
        final Boolean _tmpIsCompanion;
        final Integer _tmp;
        // Any stored non-zero value reads as true, not just 1: a stored 2 gives true, 0 gives
        // false and NULL gives null, the reverse of the insert adapter's 1/0/NULL encoding.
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
        if (_cursor.isNull(_cursorIndexOfCapabilities)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCapabilities);
        }
        // The raw text, or null when the column is NULL, goes through the converter, so what an
        // empty capabilities column turns into is decided there, not here.
        _tmpCapabilities = StringTypeConverter.stringToStringList(_tmp_1);
        _item.setCapabilities(_tmpCapabilities);
        final Long _tmpCompanionRegistrationTime;
        // A NULL time reads back as a null Long, never as 0, matching how the insert adapter
        // stored a missing time.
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
        if (_cursor.isNull(_cursorIndexOfCompanionDeviceStatus)) {
          _tmpCompanionDeviceStatus = null;
        } else {
          _tmpCompanionDeviceStatus = _cursor.getString(_cursorIndexOfCompanionDeviceStatus);
        }
        _item.setCompanionDeviceStatus(_tmpCompanionDeviceStatus);
        final String _tmpFcmToken;
        if (_cursor.isNull(_cursorIndexOfFcmToken)) {
          _tmpFcmToken = null;
        } else {
          _tmpFcmToken = _cursor.getString(_cursorIndexOfFcmToken);
        }
        _item.setFcmToken(_tmpFcmToken);
        final String _tmpSppRegId;
        if (_cursor.isNull(_cursorIndexOfSppRegId)) {
          _tmpSppRegId = null;
        } else {
          _tmpSppRegId = _cursor.getString(_cursorIndexOfSppRegId);
        }
        _item.setSppRegId(_tmpSppRegId);
        final Integer _tmpSettingOrder;
        if (_cursor.isNull(_cursorIndexOfSettingOrder)) {
          _tmpSettingOrder = null;
        } else {
          // The order columns are read with getInt, so they come back as Integer values even
          // though they were bound as long.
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
          // Same decoding as isCompanion: non-zero is true, zero false, NULL null.
          _tmpIsNewDevice = _tmp_2 != 0;
        }
        _item.setIsNewDevice(_tmpIsNewDevice);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement, both in finally, returns the statement
      // to the pool even when a column lookup or converter call throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads on the calling thread the same rows as observeDevicesFlow, leaving out unlinked devices,
   * sorted by settingOrder.
   */
  @Override
  public List<Device> loadCachedDevices() {
    // Because NULL != 'UNLINKED' is not true in SQL, rows whose companionDeviceStatus is NULL are
    // left out as well; only rows with a non-NULL status other than 'UNLINKED' are returned.
    final String _sql = "SELECT * FROM Device WHERE companionDeviceStatus != 'UNLINKED' ORDER BY settingOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The same coroutine-transaction guard as loadDevices; the row-to-Device mapping below is
    // identical to loadDevices, so a column change must be made in both.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Positions are found by column name, so the SELECT * column order in the table does not
      // need to match the order used by the insert adapter.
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
      final int _cursorIndexOfDeviceSubtypeDarkIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeDarkIcon");
      final int _cursorIndexOfDeviceSubtypeLightIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeLightIcon");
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
      // A query that matches no rows gives an empty list; a caller can't tell from the result
      // alone whether the table is empty or every row is unlinked.
      final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Device _item;
        _item = new Device();
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item.setDeviceId(_tmpDeviceId);
        final String _tmpIotDeviceId;
        if (_cursor.isNull(_cursorIndexOfIotDeviceId)) {
          _tmpIotDeviceId = null;
        } else {
          _tmpIotDeviceId = _cursor.getString(_cursorIndexOfIotDeviceId);
        }
        _item.setIotDeviceId(_tmpIotDeviceId);
        final String _tmpServiceId;
        if (_cursor.isNull(_cursorIndexOfServiceId)) {
          _tmpServiceId = null;
        } else {
          _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
        }
        _item.setServiceId(_tmpServiceId);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _item.setDeviceType(_tmpDeviceType);
        final String _tmpDeviceSubtype;
        if (_cursor.isNull(_cursorIndexOfDeviceSubtype)) {
          _tmpDeviceSubtype = null;
        } else {
          _tmpDeviceSubtype = _cursor.getString(_cursorIndexOfDeviceSubtype);
        }
        _item.setDeviceSubtype(_tmpDeviceSubtype);
        final String _tmpBixbyLocale;
        if (_cursor.isNull(_cursorIndexOfBixbyLocale)) {
          _tmpBixbyLocale = null;
        } else {
          _tmpBixbyLocale = _cursor.getString(_cursorIndexOfBixbyLocale);
        }
        _item.setBixbyLocale(_tmpBixbyLocale);
        final String _tmpDeviceModel;
        if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
          _tmpDeviceModel = null;
        } else {
          _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
        }
        _item.setDeviceModel(_tmpDeviceModel);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item.setDeviceName(_tmpDeviceName);
        final String _tmpDeviceLocation;
        if (_cursor.isNull(_cursorIndexOfDeviceLocation)) {
          _tmpDeviceLocation = null;
        } else {
          _tmpDeviceLocation = _cursor.getString(_cursorIndexOfDeviceLocation);
        }
        _item.setDeviceLocation(_tmpDeviceLocation);
        final String _tmpDeviceIcon;
        if (_cursor.isNull(_cursorIndexOfDeviceIcon)) {
          _tmpDeviceIcon = null;
        } else {
          _tmpDeviceIcon = _cursor.getString(_cursorIndexOfDeviceIcon);
        }
        _item.setDeviceIcon(_tmpDeviceIcon);
        final String _tmpDeviceSubtypeIcon;
        if (_cursor.isNull(_cursorIndexOfDeviceSubtypeIcon)) {
          _tmpDeviceSubtypeIcon = null;
        } else {
          _tmpDeviceSubtypeIcon = _cursor.getString(_cursorIndexOfDeviceSubtypeIcon);
        }
        _item.setDeviceSubtypeIcon(_tmpDeviceSubtypeIcon);
        final String _tmpDeviceSubtypeDarkIcon;
        if (_cursor.isNull(_cursorIndexOfDeviceSubtypeDarkIcon)) {
          _tmpDeviceSubtypeDarkIcon = null;
        } else {
          _tmpDeviceSubtypeDarkIcon = _cursor.getString(_cursorIndexOfDeviceSubtypeDarkIcon);
        }
        _item.setDeviceSubtypeDarkIcon(_tmpDeviceSubtypeDarkIcon);
        final String _tmpDeviceSubtypeLightIcon;
        if (_cursor.isNull(_cursorIndexOfDeviceSubtypeLightIcon)) {
          _tmpDeviceSubtypeLightIcon = null;
        } else {
          _tmpDeviceSubtypeLightIcon = _cursor.getString(_cursorIndexOfDeviceSubtypeLightIcon);
        }
        _item.setDeviceSubtypeLightIcon(_tmpDeviceSubtypeLightIcon);
        final String _tmpBixbyVersion;
        if (_cursor.isNull(_cursorIndexOfBixbyVersion)) {
          _tmpBixbyVersion = null;
        } else {
          _tmpBixbyVersion = _cursor.getString(_cursorIndexOfBixbyVersion);
        }
        _item.setBixbyVersion(_tmpBixbyVersion);
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        _item.setCountryCode(_tmpCountryCode);
        final String _tmpCsc;
        if (_cursor.isNull(_cursorIndexOfCsc)) {
          _tmpCsc = null;
        } else {
          _tmpCsc = _cursor.getString(_cursorIndexOfCsc);
        }
        _item.setCsc(_tmpCsc);
        final String _tmpMcc;
        if (_cursor.isNull(_cursorIndexOfMcc)) {
          _tmpMcc = null;
        } else {
          _tmpMcc = _cursor.getString(_cursorIndexOfMcc);
        }
        _item.setMcc(_tmpMcc);
        final Boolean _tmpIsCompanion;
        final Integer _tmp;
        // As elsewhere, a NULL isCompanion stays null, so a device whose companion flag was never
        // set is neither counted as a companion nor as a non-companion by this mapping.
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
        if (_cursor.isNull(_cursorIndexOfCapabilities)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCapabilities);
        }
        // The capabilities text is decoded per row through the same converter used when saving.
        _tmpCapabilities = StringTypeConverter.stringToStringList(_tmp_1);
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
        if (_cursor.isNull(_cursorIndexOfCompanionDeviceStatus)) {
          _tmpCompanionDeviceStatus = null;
        } else {
          _tmpCompanionDeviceStatus = _cursor.getString(_cursorIndexOfCompanionDeviceStatus);
        }
        _item.setCompanionDeviceStatus(_tmpCompanionDeviceStatus);
        final String _tmpFcmToken;
        if (_cursor.isNull(_cursorIndexOfFcmToken)) {
          _tmpFcmToken = null;
        } else {
          _tmpFcmToken = _cursor.getString(_cursorIndexOfFcmToken);
        }
        _item.setFcmToken(_tmpFcmToken);
        final String _tmpSppRegId;
        if (_cursor.isNull(_cursorIndexOfSppRegId)) {
          _tmpSppRegId = null;
        } else {
          _tmpSppRegId = _cursor.getString(_cursorIndexOfSppRegId);
        }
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
      // Rows come back in the query's settingOrder order, NULLs first.
      return _result;
    } finally {
      _cursor.close();
      // The statement is released here because nothing outlives this call, unlike the Rx variants,
      // which keep theirs until finalization.
      _statement.release();
    }
  }

  /**
   * Returns a Maybe that runs the unfiltered, settingOrder-sorted query each time it is
   * subscribed; the list is never null, so the Maybe always succeeds, with an empty list when the
   * table is empty, and it emits once per subscription rather than on later table changes.
   */
  @Override
  public Maybe<List<Device>> observeDevicesList() {
    final String _sql = "SELECT * FROM Device ORDER BY settingOrder ASC";
    // The statement is taken from the pool when this method is called, not when the Maybe is
    // subscribed, and it is held until the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<Device>>() {
      @Override
      public List<Device> call() {
        // Runs on the subscribing thread; nothing here rejects a call from a coroutine
        // transaction, unlike the synchronous reads.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // The mapping from here to the end of the loop repeats loadDevices column for column; a
          // change to the Device columns must be made in every reader in this class.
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
          final int _cursorIndexOfDeviceSubtypeDarkIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeDarkIcon");
          final int _cursorIndexOfDeviceSubtypeLightIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeLightIcon");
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
          // The result list is new on each subscription, so callers that keep a previous list
          // don't see it change when they subscribe again.
          final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Device _item;
            _item = new Device();
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _item.setDeviceId(_tmpDeviceId);
            final String _tmpIotDeviceId;
            if (_cursor.isNull(_cursorIndexOfIotDeviceId)) {
              _tmpIotDeviceId = null;
            } else {
              _tmpIotDeviceId = _cursor.getString(_cursorIndexOfIotDeviceId);
            }
            _item.setIotDeviceId(_tmpIotDeviceId);
            final String _tmpServiceId;
            if (_cursor.isNull(_cursorIndexOfServiceId)) {
              _tmpServiceId = null;
            } else {
              _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
            }
            _item.setServiceId(_tmpServiceId);
            final String _tmpDeviceType;
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _tmpDeviceType = null;
            } else {
              _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            }
            _item.setDeviceType(_tmpDeviceType);
            final String _tmpDeviceSubtype;
            if (_cursor.isNull(_cursorIndexOfDeviceSubtype)) {
              _tmpDeviceSubtype = null;
            } else {
              _tmpDeviceSubtype = _cursor.getString(_cursorIndexOfDeviceSubtype);
            }
            _item.setDeviceSubtype(_tmpDeviceSubtype);
            final String _tmpBixbyLocale;
            if (_cursor.isNull(_cursorIndexOfBixbyLocale)) {
              _tmpBixbyLocale = null;
            } else {
              _tmpBixbyLocale = _cursor.getString(_cursorIndexOfBixbyLocale);
            }
            _item.setBixbyLocale(_tmpBixbyLocale);
            final String _tmpDeviceModel;
            if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
              _tmpDeviceModel = null;
            } else {
              _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
            }
            _item.setDeviceModel(_tmpDeviceModel);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _item.setDeviceName(_tmpDeviceName);
            final String _tmpDeviceLocation;
            if (_cursor.isNull(_cursorIndexOfDeviceLocation)) {
              _tmpDeviceLocation = null;
            } else {
              _tmpDeviceLocation = _cursor.getString(_cursorIndexOfDeviceLocation);
            }
            _item.setDeviceLocation(_tmpDeviceLocation);
            final String _tmpDeviceIcon;
            if (_cursor.isNull(_cursorIndexOfDeviceIcon)) {
              _tmpDeviceIcon = null;
            } else {
              _tmpDeviceIcon = _cursor.getString(_cursorIndexOfDeviceIcon);
            }
            _item.setDeviceIcon(_tmpDeviceIcon);
            final String _tmpDeviceSubtypeIcon;
            if (_cursor.isNull(_cursorIndexOfDeviceSubtypeIcon)) {
              _tmpDeviceSubtypeIcon = null;
            } else {
              _tmpDeviceSubtypeIcon = _cursor.getString(_cursorIndexOfDeviceSubtypeIcon);
            }
            _item.setDeviceSubtypeIcon(_tmpDeviceSubtypeIcon);
            final String _tmpDeviceSubtypeDarkIcon;
            if (_cursor.isNull(_cursorIndexOfDeviceSubtypeDarkIcon)) {
              _tmpDeviceSubtypeDarkIcon = null;
            } else {
              _tmpDeviceSubtypeDarkIcon = _cursor.getString(_cursorIndexOfDeviceSubtypeDarkIcon);
            }
            _item.setDeviceSubtypeDarkIcon(_tmpDeviceSubtypeDarkIcon);
            final String _tmpDeviceSubtypeLightIcon;
            if (_cursor.isNull(_cursorIndexOfDeviceSubtypeLightIcon)) {
              _tmpDeviceSubtypeLightIcon = null;
            } else {
              _tmpDeviceSubtypeLightIcon = _cursor.getString(_cursorIndexOfDeviceSubtypeLightIcon);
            }
            _item.setDeviceSubtypeLightIcon(_tmpDeviceSubtypeLightIcon);
            final String _tmpBixbyVersion;
            if (_cursor.isNull(_cursorIndexOfBixbyVersion)) {
              _tmpBixbyVersion = null;
            } else {
              _tmpBixbyVersion = _cursor.getString(_cursorIndexOfBixbyVersion);
            }
            _item.setBixbyVersion(_tmpBixbyVersion);
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            _item.setCountryCode(_tmpCountryCode);
            final String _tmpCsc;
            if (_cursor.isNull(_cursorIndexOfCsc)) {
              _tmpCsc = null;
            } else {
              _tmpCsc = _cursor.getString(_cursorIndexOfCsc);
            }
            _item.setCsc(_tmpCsc);
            final String _tmpMcc;
            if (_cursor.isNull(_cursorIndexOfMcc)) {
              _tmpMcc = null;
            } else {
              _tmpMcc = _cursor.getString(_cursorIndexOfMcc);
            }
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
              // Non-zero means true, zero false and NULL null, as in the other readers.
              _tmpIsCompanion = _tmp != 0;
            }
            _item.setCompanion(_tmpIsCompanion);
            final List<String> _tmpCapabilities;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCapabilities)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCapabilities);
            }
            // The converter receives null for a NULL capabilities column and decides the resulting
            // list.
            _tmpCapabilities = StringTypeConverter.stringToStringList(_tmp_1);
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
            if (_cursor.isNull(_cursorIndexOfCompanionDeviceStatus)) {
              _tmpCompanionDeviceStatus = null;
            } else {
              _tmpCompanionDeviceStatus = _cursor.getString(_cursorIndexOfCompanionDeviceStatus);
            }
            _item.setCompanionDeviceStatus(_tmpCompanionDeviceStatus);
            final String _tmpFcmToken;
            if (_cursor.isNull(_cursorIndexOfFcmToken)) {
              _tmpFcmToken = null;
            } else {
              _tmpFcmToken = _cursor.getString(_cursorIndexOfFcmToken);
            }
            _item.setFcmToken(_tmpFcmToken);
            final String _tmpSppRegId;
            if (_cursor.isNull(_cursorIndexOfSppRegId)) {
              _tmpSppRegId = null;
            } else {
              _tmpSppRegId = _cursor.getString(_cursorIndexOfSppRegId);
            }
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
          // Only the cursor is closed per run; the statement must survive so that a second
          // subscription can run the same query again.
          _cursor.close();
        }
      }

      // Finalization is the only place the pooled statement is handed back for this Maybe.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Like observeDevicesList but with the loadCachedDevices filter: rows whose status is NULL or
   * 'UNLINKED' are left out, and the query runs once per subscription.
   */
  @Override
  public Maybe<List<Device>> observeDevicesFlow() {
    // The filter text must stay in step with the 'UNLINKED' literal set by the companion status
    // update statement, or unlinked rows would keep appearing.
    final String _sql = "SELECT * FROM Device WHERE companionDeviceStatus != 'UNLINKED' ORDER BY settingOrder ASC";
    // Acquired at call time with no parameters and held until the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<Device>>() {
      @Override
      public List<Device> call() {
        // Runs on the subscribing thread with no transaction, so rows written by another thread
        // between two subscriptions show up in the next result.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
          final int _cursorIndexOfDeviceSubtypeDarkIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeDarkIcon");
          final int _cursorIndexOfDeviceSubtypeLightIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeLightIcon");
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
          // Always a non-null list, so the Maybe succeeds rather than completing empty when no
          // linked device exists.
          final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Device _item;
            _item = new Device();
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _item.setDeviceId(_tmpDeviceId);
            final String _tmpIotDeviceId;
            if (_cursor.isNull(_cursorIndexOfIotDeviceId)) {
              _tmpIotDeviceId = null;
            } else {
              _tmpIotDeviceId = _cursor.getString(_cursorIndexOfIotDeviceId);
            }
            _item.setIotDeviceId(_tmpIotDeviceId);
            final String _tmpServiceId;
            if (_cursor.isNull(_cursorIndexOfServiceId)) {
              _tmpServiceId = null;
            } else {
              _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
            }
            _item.setServiceId(_tmpServiceId);
            final String _tmpDeviceType;
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _tmpDeviceType = null;
            } else {
              _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            }
            _item.setDeviceType(_tmpDeviceType);
            final String _tmpDeviceSubtype;
            if (_cursor.isNull(_cursorIndexOfDeviceSubtype)) {
              _tmpDeviceSubtype = null;
            } else {
              _tmpDeviceSubtype = _cursor.getString(_cursorIndexOfDeviceSubtype);
            }
            _item.setDeviceSubtype(_tmpDeviceSubtype);
            final String _tmpBixbyLocale;
            if (_cursor.isNull(_cursorIndexOfBixbyLocale)) {
              _tmpBixbyLocale = null;
            } else {
              _tmpBixbyLocale = _cursor.getString(_cursorIndexOfBixbyLocale);
            }
            _item.setBixbyLocale(_tmpBixbyLocale);
            final String _tmpDeviceModel;
            if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
              _tmpDeviceModel = null;
            } else {
              _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
            }
            _item.setDeviceModel(_tmpDeviceModel);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _item.setDeviceName(_tmpDeviceName);
            final String _tmpDeviceLocation;
            if (_cursor.isNull(_cursorIndexOfDeviceLocation)) {
              _tmpDeviceLocation = null;
            } else {
              _tmpDeviceLocation = _cursor.getString(_cursorIndexOfDeviceLocation);
            }
            _item.setDeviceLocation(_tmpDeviceLocation);
            final String _tmpDeviceIcon;
            if (_cursor.isNull(_cursorIndexOfDeviceIcon)) {
              _tmpDeviceIcon = null;
            } else {
              _tmpDeviceIcon = _cursor.getString(_cursorIndexOfDeviceIcon);
            }
            _item.setDeviceIcon(_tmpDeviceIcon);
            final String _tmpDeviceSubtypeIcon;
            if (_cursor.isNull(_cursorIndexOfDeviceSubtypeIcon)) {
              _tmpDeviceSubtypeIcon = null;
            } else {
              _tmpDeviceSubtypeIcon = _cursor.getString(_cursorIndexOfDeviceSubtypeIcon);
            }
            _item.setDeviceSubtypeIcon(_tmpDeviceSubtypeIcon);
            final String _tmpDeviceSubtypeDarkIcon;
            if (_cursor.isNull(_cursorIndexOfDeviceSubtypeDarkIcon)) {
              _tmpDeviceSubtypeDarkIcon = null;
            } else {
              _tmpDeviceSubtypeDarkIcon = _cursor.getString(_cursorIndexOfDeviceSubtypeDarkIcon);
            }
            _item.setDeviceSubtypeDarkIcon(_tmpDeviceSubtypeDarkIcon);
            final String _tmpDeviceSubtypeLightIcon;
            if (_cursor.isNull(_cursorIndexOfDeviceSubtypeLightIcon)) {
              _tmpDeviceSubtypeLightIcon = null;
            } else {
              _tmpDeviceSubtypeLightIcon = _cursor.getString(_cursorIndexOfDeviceSubtypeLightIcon);
            }
            _item.setDeviceSubtypeLightIcon(_tmpDeviceSubtypeLightIcon);
            final String _tmpBixbyVersion;
            if (_cursor.isNull(_cursorIndexOfBixbyVersion)) {
              _tmpBixbyVersion = null;
            } else {
              _tmpBixbyVersion = _cursor.getString(_cursorIndexOfBixbyVersion);
            }
            _item.setBixbyVersion(_tmpBixbyVersion);
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            _item.setCountryCode(_tmpCountryCode);
            final String _tmpCsc;
            if (_cursor.isNull(_cursorIndexOfCsc)) {
              _tmpCsc = null;
            } else {
              _tmpCsc = _cursor.getString(_cursorIndexOfCsc);
            }
            _item.setCsc(_tmpCsc);
            final String _tmpMcc;
            if (_cursor.isNull(_cursorIndexOfMcc)) {
              _tmpMcc = null;
            } else {
              _tmpMcc = _cursor.getString(_cursorIndexOfMcc);
            }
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
              // Same non-zero-is-true decoding as the synchronous readers.
              _tmpIsCompanion = _tmp != 0;
            }
            _item.setCompanion(_tmpIsCompanion);
            final List<String> _tmpCapabilities;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCapabilities)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCapabilities);
            }
            _tmpCapabilities = StringTypeConverter.stringToStringList(_tmp_1);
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
            if (_cursor.isNull(_cursorIndexOfCompanionDeviceStatus)) {
              _tmpCompanionDeviceStatus = null;
            } else {
              _tmpCompanionDeviceStatus = _cursor.getString(_cursorIndexOfCompanionDeviceStatus);
            }
            _item.setCompanionDeviceStatus(_tmpCompanionDeviceStatus);
            final String _tmpFcmToken;
            if (_cursor.isNull(_cursorIndexOfFcmToken)) {
              _tmpFcmToken = null;
            } else {
              _tmpFcmToken = _cursor.getString(_cursorIndexOfFcmToken);
            }
            _item.setFcmToken(_tmpFcmToken);
            final String _tmpSppRegId;
            if (_cursor.isNull(_cursorIndexOfSppRegId)) {
              _tmpSppRegId = null;
            } else {
              _tmpSppRegId = _cursor.getString(_cursorIndexOfSppRegId);
            }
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
          // Only the cursor is closed here; the statement is left for later subscriptions.
          _cursor.close();
        }
      }

      // Returns the statement to the pool once the callable is no longer reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a Maybe holding the first Device row with this serviceId, or completing empty when no
   * row matches.
   */
  @Override
  public Maybe<Device> observeDevice(final String serviceId) {
    final String _sql = "SELECT * FROM Device WHERE serviceId = ?";
    // One bind slot is reserved for the serviceId; the value is bound now, at call time, so every
    // subscription looks up the same serviceId even if the caller's variable changes later.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null serviceId is bound as NULL; since "serviceId = NULL" is never true, such a lookup
    // always finds nothing and the Maybe completes empty instead of failing.
    if (serviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, serviceId);
    }
    return Maybe.fromCallable(new Callable<Device>() {
      @Override
      public Device call() {
        // Runs on the subscribing thread; the bound serviceId stays in the statement across runs.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
          final int _cursorIndexOfDeviceSubtypeDarkIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeDarkIcon");
          final int _cursorIndexOfDeviceSubtypeLightIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeLightIcon");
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
          // Holds either the first matching Device or null; the query has no ORDER BY, so if
          // several rows share the serviceId, which one comes first is not defined.
          final Device _result;
          // Only the first row is read; any further rows with the same serviceId are ignored.
          if(_cursor.moveToFirst()) {
            // The mapping below is the same as in the list readers, applied to a single row
            // without a loop.
            _result = new Device();
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _result.setDeviceId(_tmpDeviceId);
            final String _tmpIotDeviceId;
            if (_cursor.isNull(_cursorIndexOfIotDeviceId)) {
              _tmpIotDeviceId = null;
            } else {
              _tmpIotDeviceId = _cursor.getString(_cursorIndexOfIotDeviceId);
            }
            _result.setIotDeviceId(_tmpIotDeviceId);
            final String _tmpServiceId;
            if (_cursor.isNull(_cursorIndexOfServiceId)) {
              _tmpServiceId = null;
            } else {
              _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
            }
            _result.setServiceId(_tmpServiceId);
            final String _tmpDeviceType;
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _tmpDeviceType = null;
            } else {
              _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            }
            _result.setDeviceType(_tmpDeviceType);
            final String _tmpDeviceSubtype;
            if (_cursor.isNull(_cursorIndexOfDeviceSubtype)) {
              _tmpDeviceSubtype = null;
            } else {
              _tmpDeviceSubtype = _cursor.getString(_cursorIndexOfDeviceSubtype);
            }
            _result.setDeviceSubtype(_tmpDeviceSubtype);
            final String _tmpBixbyLocale;
            if (_cursor.isNull(_cursorIndexOfBixbyLocale)) {
              _tmpBixbyLocale = null;
            } else {
              _tmpBixbyLocale = _cursor.getString(_cursorIndexOfBixbyLocale);
            }
            _result.setBixbyLocale(_tmpBixbyLocale);
            final String _tmpDeviceModel;
            if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
              _tmpDeviceModel = null;
            } else {
              _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
            }
            _result.setDeviceModel(_tmpDeviceModel);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _result.setDeviceName(_tmpDeviceName);
            final String _tmpDeviceLocation;
            if (_cursor.isNull(_cursorIndexOfDeviceLocation)) {
              _tmpDeviceLocation = null;
            } else {
              _tmpDeviceLocation = _cursor.getString(_cursorIndexOfDeviceLocation);
            }
            _result.setDeviceLocation(_tmpDeviceLocation);
            final String _tmpDeviceIcon;
            if (_cursor.isNull(_cursorIndexOfDeviceIcon)) {
              _tmpDeviceIcon = null;
            } else {
              _tmpDeviceIcon = _cursor.getString(_cursorIndexOfDeviceIcon);
            }
            _result.setDeviceIcon(_tmpDeviceIcon);
            final String _tmpDeviceSubtypeIcon;
            if (_cursor.isNull(_cursorIndexOfDeviceSubtypeIcon)) {
              _tmpDeviceSubtypeIcon = null;
            } else {
              _tmpDeviceSubtypeIcon = _cursor.getString(_cursorIndexOfDeviceSubtypeIcon);
            }
            _result.setDeviceSubtypeIcon(_tmpDeviceSubtypeIcon);
            final String _tmpDeviceSubtypeDarkIcon;
            if (_cursor.isNull(_cursorIndexOfDeviceSubtypeDarkIcon)) {
              _tmpDeviceSubtypeDarkIcon = null;
            } else {
              _tmpDeviceSubtypeDarkIcon = _cursor.getString(_cursorIndexOfDeviceSubtypeDarkIcon);
            }
            _result.setDeviceSubtypeDarkIcon(_tmpDeviceSubtypeDarkIcon);
            final String _tmpDeviceSubtypeLightIcon;
            if (_cursor.isNull(_cursorIndexOfDeviceSubtypeLightIcon)) {
              _tmpDeviceSubtypeLightIcon = null;
            } else {
              _tmpDeviceSubtypeLightIcon = _cursor.getString(_cursorIndexOfDeviceSubtypeLightIcon);
            }
            _result.setDeviceSubtypeLightIcon(_tmpDeviceSubtypeLightIcon);
            final String _tmpBixbyVersion;
            if (_cursor.isNull(_cursorIndexOfBixbyVersion)) {
              _tmpBixbyVersion = null;
            } else {
              _tmpBixbyVersion = _cursor.getString(_cursorIndexOfBixbyVersion);
            }
            _result.setBixbyVersion(_tmpBixbyVersion);
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            _result.setCountryCode(_tmpCountryCode);
            final String _tmpCsc;
            if (_cursor.isNull(_cursorIndexOfCsc)) {
              _tmpCsc = null;
            } else {
              _tmpCsc = _cursor.getString(_cursorIndexOfCsc);
            }
            _result.setCsc(_tmpCsc);
            final String _tmpMcc;
            if (_cursor.isNull(_cursorIndexOfMcc)) {
              _tmpMcc = null;
            } else {
              _tmpMcc = _cursor.getString(_cursorIndexOfMcc);
            }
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
              // Non-zero is true, zero false, NULL null, as in every other reader.
              _tmpIsCompanion = _tmp != 0;
            }
            _result.setCompanion(_tmpIsCompanion);
            final List<String> _tmpCapabilities;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCapabilities)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCapabilities);
            }
            // The capabilities text, or null, is decoded through the same converter as in the list
            // readers.
            _tmpCapabilities = StringTypeConverter.stringToStringList(_tmp_1);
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
            if (_cursor.isNull(_cursorIndexOfCompanionDeviceStatus)) {
              _tmpCompanionDeviceStatus = null;
            } else {
              _tmpCompanionDeviceStatus = _cursor.getString(_cursorIndexOfCompanionDeviceStatus);
            }
            _result.setCompanionDeviceStatus(_tmpCompanionDeviceStatus);
            final String _tmpFcmToken;
            if (_cursor.isNull(_cursorIndexOfFcmToken)) {
              _tmpFcmToken = null;
            } else {
              _tmpFcmToken = _cursor.getString(_cursorIndexOfFcmToken);
            }
            _result.setFcmToken(_tmpFcmToken);
            final String _tmpSppRegId;
            if (_cursor.isNull(_cursorIndexOfSppRegId)) {
              _tmpSppRegId = null;
            } else {
              _tmpSppRegId = _cursor.getString(_cursorIndexOfSppRegId);
            }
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
            // Returning null from the callable makes the Maybe complete without a value, which is
            // how a missing serviceId reaches the subscriber.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after each run, while the bound statement stays for later
          // subscriptions.
          _cursor.close();
        }
      }

      // The bound statement, serviceId included, goes back to the pool only when the callable is
      // finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
