/*
 * Reads and writes the Device and DeviceSetting tables through Room, turning Device and
 * DeviceSetting objects into SQLite rows and back. Writes use prepared insert, delete and update
 * statements with positional parameters, and run them inside a transaction that commits only if
 * execution returns without throwing. Reads either run at once on the caller's thread or are
 * wrapped in RxJava Maybe or Single sources whose query runs on subscription. Each Device query
 * maps all 27 columns of a row onto a new Device. Unlinking keeps the row: one update stamps
 * companionDeviceStatus with 'UNLINKED', and some reads filter that value out while others do not.
 */
package com.samsung.android.bixby.agent.data.device.dao;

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
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract SettingDao methods with concrete SQL. updateDeviceList keeps the
 * superclass logic and only wraps it in a transaction.
 */
public final class DeviceDaoImpl extends SettingDao {

    /**
     * The single database handle behind every statement, query and transaction here. Nested
     * beginTransaction calls on it join the outermost transaction.
     */
    private final RoomDatabase database;
    /**
     * Writes whole Device rows with INSERT OR REPLACE. saveDevices runs it in a batch for a list.
     */
    private final EntityInsertionAdapter<Device> deviceInsertAdapter;
    /**
     * Writes DeviceSetting rows as a serviceId plus one serialized settings column. saveSettings
     * is its only user here.
     */
    private final EntityInsertionAdapter<DeviceSetting> settingInsertAdapter;
    /**
     * Removes Device rows that match a device's serviceId. insertDevices drives it once per list
     * element.
     */
    private final EntityDeletionOrUpdateAdapter<Device> deviceDeleteAdapter;
    /**
     * Each SharedSQLiteStatement holds one compiled UPDATE that callers acquire, bind, execute and
     * release. Acquiring a statement again after release can hand back the same compiled object,
     * so every use must release it in a finally block.
     */
    private final SharedSQLiteStatement bixbyLocaleUpdate;
    /**
     * Writes favoritesOrder only. The list queries sort by settingOrder, so changing this column
     * does not reorder their results.
     */
    private final SharedSQLiteStatement favoritesOrderUpdate;
    private final SharedSQLiteStatement isNewDeviceUpdate;
    private final SharedSQLiteStatement deviceNameUpdate;
    /**
     * Takes only a serviceId because the new status is a literal inside the SQL.
     */
    private final SharedSQLiteStatement companionUnlinkUpdate;

    /**
     * Runs no SQL. It only builds the adapter and statement objects, each as an anonymous subclass
     * that supplies its SQL text and, for the adapters, how an entity binds into it.
     */
    public DeviceDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.deviceInsertAdapter = new EntityInsertionAdapter<Device>(roomDatabase) {

            @Override
            public String createQuery() {
                // The column list and the 27 placeholders are positional, so the indices used in
                // bind below must follow this exact order. On a conflict with a unique or primary
                // key, REPLACE deletes the stored row and inserts the new one whole. A Device
                // saved with a null deviceName therefore stores NULL rather than keeping the old
                // name.
                return "INSERT OR REPLACE INTO `Device` (`deviceId`,`iotDeviceId`,`serviceId`,`deviceType`,`deviceSubtype`,`bixbyLocale`,`deviceModel`,`deviceName`,`deviceLocation`,`deviceIcon`,`deviceSubtypeIcon`,`deviceSubtypeDarkIcon`,`deviceSubtypeLightIcon`,`bixbyVersion`,`countryCode`,`csc`,`mcc`,`isCompanion`,`capabilities`,`companionRegistrationTime`,`bixbyRegistrationTime`,`companionDeviceStatus`,`fcmToken`,`sppRegId`,`settingOrder`,`favoritesOrder`,`isNewDevice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Device entity) {
                // A null String getter is bound as SQL NULL, not as an empty or "null" string.
                // Every nullable field below uses this same pattern.
                if (entity.getDeviceId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getDeviceId());
                }
                if (entity.getIotDeviceId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getIotDeviceId());
                }
                if (entity.getServiceId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getServiceId());
                }
                if (entity.getDeviceType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDeviceType());
                }
                if (entity.getDeviceSubtype() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getDeviceSubtype());
                }
                if (entity.getBixbyLocale() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getBixbyLocale());
                }
                if (entity.getDeviceModel() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getDeviceModel());
                }
                if (entity.getDeviceName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getDeviceName());
                }
                if (entity.getDeviceLocation() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getDeviceLocation());
                }
                if (entity.getDeviceIcon() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getDeviceIcon());
                }
                if (entity.getDeviceSubtypeIcon() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getDeviceSubtypeIcon());
                }
                if (entity.getDeviceSubtypeDarkIcon() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getDeviceSubtypeDarkIcon());
                }
                if (entity.getDeviceSubtypeLightIcon() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getDeviceSubtypeLightIcon());
                }
                if (entity.getBixbyVersion() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getBixbyVersion());
                }
                if (entity.getCountryCode() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getCountryCode());
                }
                if (entity.getCsc() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getCsc());
                }
                if (entity.getMcc() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getMcc());
                }
                // The tri-state Boolean becomes 1, 0 or NULL. For example, TRUE binds 1, FALSE
                // binds 0, and null leaves the column NULL. The readers turn any nonzero value
                // back into true.
                Integer companionFlag = entity.isCompanion() == null ? null : (entity.isCompanion() ? 1 : 0);
                if (companionFlag == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, (long) companionFlag);
                }
                // The capabilities list is stored as one JSON text column. Whatever
                // StringTypeConverter.toJson returns is bound, and a null result becomes SQL NULL.
                String capabilitiesJson = StringTypeConverter.toJson(entity.getCapabilities());
                if (capabilitiesJson == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, capabilitiesJson);
                }
                // Both registration times are stored as 64-bit integers and read back with
                // getLong, so the full long range round-trips.
                if (entity.getCompanionRegistrationTime() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, (long) entity.getCompanionRegistrationTime());
                }
                if (entity.getBixbyRegistrationTime() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, (long) entity.getBixbyRegistrationTime());
                }
                if (entity.getCompanionDeviceStatus() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getCompanionDeviceStatus());
                }
                if (entity.getFcmToken() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getFcmToken());
                }
                if (entity.getSppRegId() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.getSppRegId());
                }
                // settingOrder is the column the list queries sort on. favoritesOrder is only
                // written through this insert and updateDeviceOrder.
                if (entity.getSettingOrder() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, (long) entity.getSettingOrder());
                }
                if (entity.getFavoritesOrder() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindLong(26, (long) entity.getFavoritesOrder());
                }
                // Encoded like isCompanion: TRUE becomes 1, FALSE becomes 0, and null becomes
                // NULL.
                Integer newDeviceFlag = entity.isNewDevice() == null ? null : (entity.isNewDevice() ? 1 : 0);
                if (newDeviceFlag == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, (long) newDeviceFlag);
                }
            }
        };
        // Each DeviceSetting becomes one row. Its whole setting item list collapses into a single
        // JSON column, so a save replaces all items at once rather than merging them.
        this.settingInsertAdapter = new EntityInsertionAdapter<DeviceSetting>(roomDatabase) {


            @Override
            public String createQuery() {
                // With REPLACE, a row that clashes with a stored row on a unique key replaces it.
                // Saving the same key twice keeps only the later setting list.
                return "INSERT OR REPLACE INTO `DeviceSetting` (`serviceId`,`setting`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DeviceSetting entity) {
                if (entity.getServiceId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getServiceId());
                }

                // A null result from the serializer is stored as SQL NULL, so the column can be
                // empty even when a DeviceSetting object exists.
                String settingJson = StringTypeConverter.settingItemsToJson(entity.getSettingItemList());
                if (settingJson == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, settingJson);
                }
            }
        };
        // Only serviceId is bound, so the other fields of the passed Device do not matter. Every
        // stored row with that serviceId is removed, not just one.
        this.deviceDeleteAdapter = new EntityDeletionOrUpdateAdapter<Device>(roomDatabase) {


            @Override
            public String createQuery() {
                // A Device with a null serviceId binds NULL. In SQL, `serviceId = NULL` is never
                // true, so such an entry deletes nothing.
                return "DELETE FROM `Device` WHERE `serviceId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Device entity) {
                if (entity.getServiceId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getServiceId());
                }
            }
        };
        // Parameter 1 is the new locale and parameter 2 is the serviceId key. updateLanguage binds
        // them in that order, which is the reverse of its argument order.
        this.bixbyLocaleUpdate = new SharedSQLiteStatement(roomDatabase) {


            @Override
            public String createQuery() {
                return "UPDATE Device SET bixbyLocale = ? WHERE serviceId = ?";
            }
        };
        this.favoritesOrderUpdate = new SharedSQLiteStatement(roomDatabase) {


            @Override
            public String createQuery() {
                return "UPDATE Device SET favoritesOrder = ? WHERE serviceId = ?";
            }
        };
        this.isNewDeviceUpdate = new SharedSQLiteStatement(roomDatabase) {


            @Override
            public String createQuery() {
                return "UPDATE Device SET isNewDevice = ? WHERE serviceId = ?";
            }
        };
        // Used by updateServiceSetting. Only the deviceName column of matching Device rows
        // changes, and the DeviceSetting table is not touched.
        this.deviceNameUpdate = new SharedSQLiteStatement(roomDatabase) {


            @Override
            public String createQuery() {
                return "UPDATE Device SET deviceName = ? WHERE serviceId = ?";
            }
        };
        this.companionUnlinkUpdate = new SharedSQLiteStatement(roomDatabase) {


            @Override
            public String createQuery() {
                // The literal 'UNLINKED' must stay spelled exactly as in the filters of
                // getAllDevicesObservable, getFavoriteDevices, getDevicesByService and
                // getServiceIds. Otherwise rows marked here would no longer be excluded or
                // selected by those queries.
                return "UPDATE Device SET companionDeviceStatus = 'UNLINKED' WHERE serviceId = ?";
            }
        };
    }

    /**
     * Reports no converter classes that must be supplied to the database. StringTypeConverter is
     * reached through static calls in this class instead.
     */
    public static List<Class<?>> requiredConverters() {
        return Collections.emptyList();
    }

    // Marks the device as unlinked; the row itself is kept.
    @Override
    public void deleteDevice(String serviceId) {
        // Room's guard against running this blocking write inside a suspending transaction. It
        // runs before the statement is acquired, so a failed check leaves nothing to release.
        this.database.assertNotSuspendingTransaction();
        // After this update commits, the row drops out of getAllDevicesObservable,
        // getFavoriteDevices and getDevicesByService. It still appears in getAllDevices,
        // getAllDevicesFlow, getDevice and getDeviceByType, and getServiceIds starts returning its
        // serviceId.
        SupportSQLiteStatement stmt = this.companionUnlinkUpdate.acquire();
        // A null serviceId binds NULL, which matches no row, so the call commits without changing
        // anything.
        if (serviceId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, serviceId);
        }
        this.database.beginTransaction();
        try {
            // The changed-row count is dropped here, unlike in updateLanguage, so the caller
            // cannot see whether any row matched.
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // The transaction ends before the statement goes back to the shared slot. Both run in
            // finally, so an exception from execute still rolls back and frees the statement for
            // the next caller.
            this.database.endTransaction();
            this.companionUnlinkUpdate.release(stmt);
        }
    }

    @Override
    public int updateLanguage(String serviceId, String language) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.bixbyLocaleUpdate.acquire();
        // A null language stores NULL in bixbyLocale rather than skipping the update.
        if (language == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, language);
        }
        if (serviceId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, serviceId);
        }
        // Binding happens before the transaction opens. Only execution and commit sit inside the
        // try, so a binding error cannot leave a transaction open.
        this.database.beginTransaction();
        try {
            int _result = stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            // Returning inside the try still runs the finally block. endTransaction therefore
            // commits, because setTransactionSuccessful was already called, and the statement is
            // released before the count reaches the caller.
            return _result;
        } finally {
            this.database.endTransaction();
            this.bixbyLocaleUpdate.release(stmt);
        }
    }

    @Override
    public void updateDeviceList(List<Device> deviceList) {
        this.database.beginTransaction();
        try {
            super.updateDeviceList(deviceList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateServiceSetting(String serviceId, String deviceName) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.deviceNameUpdate.acquire();
        if (deviceName == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, deviceName);
        }
        if (serviceId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, serviceId);
        }
        // A single UPDATE is still wrapped in an explicit transaction. When this runs inside an
        // outer transaction, such as the one from updateDeviceList, it joins that transaction
        // instead of committing on its own.
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deviceNameUpdate.release(stmt);
        }
    }

    @Override
    public void updateDeviceOrder(String serviceId, Integer order) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.favoritesOrderUpdate.acquire();
        if (order == null) {
            stmt.bindNull(1);
        } else {
            // The Integer is unboxed to long for binding. Every int value fits, so no range check
            // is needed.
            stmt.bindLong(1, (long) order);
        }
        if (serviceId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, serviceId);
        }
        this.database.beginTransaction();
        try {
            // As in deleteDevice, the changed-row count is not returned.
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.favoritesOrderUpdate.release(stmt);
        }
    }

    // Deletes the given devices, matched by serviceId.
    @Override
    public void insertDevices(List<Device> devices) {
        // Every element is handled in one transaction. If a delete fails partway, rows already
        // deleted for earlier elements are restored by the rollback.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Runs the serviceId DELETE once per element. An empty list deletes nothing and
            // commits an empty transaction. Unlike deleteDevice, removed rows vanish from every
            // read in this class.
            this.deviceDeleteAdapter.handleMultiple(devices);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Maybe<Device> getDevice(String serviceId) {
        // The query has no ORDER BY. If several rows share a serviceId, the one returned by
        // moveToFirst is whichever SQLite yields first.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Device WHERE serviceId = ?", 1);
        if (serviceId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, serviceId);
        }
        return Maybe.fromCallable(new Callable<Device>() {
            // The bound statement is returned to Room's pool only when this callable is
            // garbage-collected, not after call. It therefore stays usable for repeated
            // subscriptions to the same Maybe.
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public Device call() {
                Boolean isCompanion;
                Boolean isNewDevice;
                String capabilitiesJson;
                // Passes false so the cursor is not copied into memory first, and null so the
                // query has no cancellation signal.
                Cursor _cursor = DBUtil.query(DeviceDaoImpl.this.database, _statement, false, null);
                try {
                    // Indices are looked up by column name once per call, so the column order
                    // produced by SELECT * does not matter. A missing column throws before any row
                    // is read.
                    int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
                    int _cursorIndexOfIotDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "iotDeviceId");
                    int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
                    int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
                    int _cursorIndexOfDeviceSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtype");
                    int _cursorIndexOfBixbyLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyLocale");
                    int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
                    int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
                    int _cursorIndexOfDeviceLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceLocation");
                    int _cursorIndexOfDeviceIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIcon");
                    int _cursorIndexOfDeviceSubtypeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeIcon");
                    int _cursorIndexOfDeviceSubtypeDarkIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeDarkIcon");
                    int _cursorIndexOfDeviceSubtypeLightIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeLightIcon");
                    int _cursorIndexOfBixbyVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyVersion");
                    int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
                    int _cursorIndexOfCsc = CursorUtil.getColumnIndexOrThrow(_cursor, "csc");
                    int _cursorIndexOfMcc = CursorUtil.getColumnIndexOrThrow(_cursor, "mcc");
                    int _cursorIndexOfIsCompanion = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompanion");
                    int _cursorIndexOfCapabilities = CursorUtil.getColumnIndexOrThrow(_cursor, "capabilities");
                    int _cursorIndexOfCompanionRegistrationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "companionRegistrationTime");
                    int _cursorIndexOfBixbyRegistrationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyRegistrationTime");
                    int _cursorIndexOfCompanionDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "companionDeviceStatus");
                    int _cursorIndexOfFcmToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fcmToken");
                    int _cursorIndexOfSppRegId = CursorUtil.getColumnIndexOrThrow(_cursor, "sppRegId");
                    int _cursorIndexOfSettingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "settingOrder");
                    int _cursorIndexOfFavoritesOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritesOrder");
                    int _cursorIndexOfIsNewDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewDevice");
                    Device _result = null;
                    // Only the first row is mapped. An empty cursor leaves _result null, which
                    // produces the empty Maybe.
                    if (_cursor.moveToFirst()) {
                        Device _result2 = new Device();
                        _result2.setDeviceId(_cursor.isNull(_cursorIndexOfDeviceId) ? null : _cursor.getString(_cursorIndexOfDeviceId));
                        _result2.setIotDeviceId(_cursor.isNull(_cursorIndexOfIotDeviceId) ? null : _cursor.getString(_cursorIndexOfIotDeviceId));
                        _result2.setServiceId(_cursor.isNull(_cursorIndexOfServiceId) ? null : _cursor.getString(_cursorIndexOfServiceId));
                        _result2.setDeviceType(_cursor.isNull(_cursorIndexOfDeviceType) ? null : _cursor.getString(_cursorIndexOfDeviceType));
                        _result2.setDeviceSubtype(_cursor.isNull(_cursorIndexOfDeviceSubtype) ? null : _cursor.getString(_cursorIndexOfDeviceSubtype));
                        _result2.setBixbyLocale(_cursor.isNull(_cursorIndexOfBixbyLocale) ? null : _cursor.getString(_cursorIndexOfBixbyLocale));
                        _result2.setDeviceModel(_cursor.isNull(_cursorIndexOfDeviceModel) ? null : _cursor.getString(_cursorIndexOfDeviceModel));
                        _result2.setDeviceName(_cursor.isNull(_cursorIndexOfDeviceName) ? null : _cursor.getString(_cursorIndexOfDeviceName));
                        _result2.setDeviceLocation(_cursor.isNull(_cursorIndexOfDeviceLocation) ? null : _cursor.getString(_cursorIndexOfDeviceLocation));
                        _result2.setDeviceIcon(_cursor.isNull(_cursorIndexOfDeviceIcon) ? null : _cursor.getString(_cursorIndexOfDeviceIcon));
                        _result2.setDeviceSubtypeIcon(_cursor.isNull(_cursorIndexOfDeviceSubtypeIcon) ? null : _cursor.getString(_cursorIndexOfDeviceSubtypeIcon));
                        _result2.setDeviceSubtypeDarkIcon(_cursor.isNull(_cursorIndexOfDeviceSubtypeDarkIcon) ? null : _cursor.getString(_cursorIndexOfDeviceSubtypeDarkIcon));
                        _result2.setDeviceSubtypeLightIcon(_cursor.isNull(_cursorIndexOfDeviceSubtypeLightIcon) ? null : _cursor.getString(_cursorIndexOfDeviceSubtypeLightIcon));
                        _result2.setBixbyVersion(_cursor.isNull(_cursorIndexOfBixbyVersion) ? null : _cursor.getString(_cursorIndexOfBixbyVersion));
                        _result2.setCountryCode(_cursor.isNull(_cursorIndexOfCountryCode) ? null : _cursor.getString(_cursorIndexOfCountryCode));
                        _result2.setCsc(_cursor.isNull(_cursorIndexOfCsc) ? null : _cursor.getString(_cursorIndexOfCsc));
                        _result2.setMcc(_cursor.isNull(_cursorIndexOfMcc) ? null : _cursor.getString(_cursorIndexOfMcc));
                        // Any nonzero stored value reads as true. For example, 1 and 2 both give
                        // TRUE, 0 gives FALSE, and NULL stays null, so the tri-state written by
                        // the insert adapter survives a round trip.
                        Integer companionFlag = _cursor.isNull(_cursorIndexOfIsCompanion) ? null : _cursor.getInt(_cursorIndexOfIsCompanion);
                        if (companionFlag == null) {
                            isCompanion = null;
                        } else {
                            isCompanion = companionFlag != 0;
                        }
                        _result2.setCompanion(isCompanion);
                        capabilitiesJson = _cursor.isNull(_cursorIndexOfCapabilities) ? null : _cursor.getString(_cursorIndexOfCapabilities);
                        // The JSON text, or null, goes through StringTypeConverter.toStringList.
                        // What a null or malformed text turns into depends on that converter.
                        _result2.setCapabilities(StringTypeConverter.toStringList(capabilitiesJson));
                        // getLong is called only after isNull has ruled out NULL, because getLong
                        // on a NULL column would give 0 instead of null.
                        _result2.setCompanionRegistrationTime(_cursor.isNull(_cursorIndexOfCompanionRegistrationTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCompanionRegistrationTime)));
                        _result2.setBixbyRegistrationTime(_cursor.isNull(_cursorIndexOfBixbyRegistrationTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfBixbyRegistrationTime)));
                        _result2.setCompanionDeviceStatus(_cursor.isNull(_cursorIndexOfCompanionDeviceStatus) ? null : _cursor.getString(_cursorIndexOfCompanionDeviceStatus));
                        _result2.setFcmToken(_cursor.isNull(_cursorIndexOfFcmToken) ? null : _cursor.getString(_cursorIndexOfFcmToken));
                        _result2.setSppRegId(_cursor.isNull(_cursorIndexOfSppRegId) ? null : _cursor.getString(_cursorIndexOfSppRegId));
                        _result2.setSettingOrder(_cursor.isNull(_cursorIndexOfSettingOrder) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfSettingOrder)));
                        _result2.setFavoritesOrder(_cursor.isNull(_cursorIndexOfFavoritesOrder) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfFavoritesOrder)));
                        Integer newDeviceFlag = _cursor.isNull(_cursorIndexOfIsNewDevice) ? null : _cursor.getInt(_cursorIndexOfIsNewDevice);
                        if (newDeviceFlag == null) {
                            isNewDevice = null;
                        } else {
                            // Starts at true and resets to false only for 0. That is the same
                            // mapping as for isCompanion: 0 gives FALSE, and 5 gives TRUE.
                            isNewDevice = true;
                            if (newDeviceFlag == 0) {
                                isNewDevice = false;
                            }
                        }
                        _result2.setIsNewDevice(isNewDevice);
                        _result = _result2;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here. The statement stays alive for the finalize
                    // hook above.
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public Maybe<Device> getDeviceByType(String deviceId) {
        // A null deviceId binds NULL and therefore matches no row, so the Maybe completes empty.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Device WHERE deviceId = ?", 1);
        if (deviceId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, deviceId);
        }
        return Maybe.fromCallable(new Callable<Device>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public Device call() {
                Boolean isCompanion;
                Boolean isNewDevice;
                String capabilitiesJson;
                Cursor _cursor = DBUtil.query(DeviceDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
                    int _cursorIndexOfIotDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "iotDeviceId");
                    int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
                    int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
                    int _cursorIndexOfDeviceSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtype");
                    int _cursorIndexOfBixbyLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyLocale");
                    int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
                    int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
                    int _cursorIndexOfDeviceLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceLocation");
                    int _cursorIndexOfDeviceIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIcon");
                    int _cursorIndexOfDeviceSubtypeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeIcon");
                    int _cursorIndexOfDeviceSubtypeDarkIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeDarkIcon");
                    int _cursorIndexOfDeviceSubtypeLightIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeLightIcon");
                    int _cursorIndexOfBixbyVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyVersion");
                    int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
                    int _cursorIndexOfCsc = CursorUtil.getColumnIndexOrThrow(_cursor, "csc");
                    int _cursorIndexOfMcc = CursorUtil.getColumnIndexOrThrow(_cursor, "mcc");
                    int _cursorIndexOfIsCompanion = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompanion");
                    int _cursorIndexOfCapabilities = CursorUtil.getColumnIndexOrThrow(_cursor, "capabilities");
                    int _cursorIndexOfCompanionRegistrationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "companionRegistrationTime");
                    int _cursorIndexOfBixbyRegistrationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyRegistrationTime");
                    int _cursorIndexOfCompanionDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "companionDeviceStatus");
                    int _cursorIndexOfFcmToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fcmToken");
                    int _cursorIndexOfSppRegId = CursorUtil.getColumnIndexOrThrow(_cursor, "sppRegId");
                    int _cursorIndexOfSettingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "settingOrder");
                    int _cursorIndexOfFavoritesOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritesOrder");
                    int _cursorIndexOfIsNewDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewDevice");
                    Device _result = null;
                    // As in getDevice, extra matching rows are ignored, and there is no ORDER BY
                    // to decide which row comes first.
                    if (_cursor.moveToFirst()) {
                        Device _result2 = new Device();
                        _result2.setDeviceId(_cursor.isNull(_cursorIndexOfDeviceId) ? null : _cursor.getString(_cursorIndexOfDeviceId));
                        _result2.setIotDeviceId(_cursor.isNull(_cursorIndexOfIotDeviceId) ? null : _cursor.getString(_cursorIndexOfIotDeviceId));
                        _result2.setServiceId(_cursor.isNull(_cursorIndexOfServiceId) ? null : _cursor.getString(_cursorIndexOfServiceId));
                        _result2.setDeviceType(_cursor.isNull(_cursorIndexOfDeviceType) ? null : _cursor.getString(_cursorIndexOfDeviceType));
                        _result2.setDeviceSubtype(_cursor.isNull(_cursorIndexOfDeviceSubtype) ? null : _cursor.getString(_cursorIndexOfDeviceSubtype));
                        _result2.setBixbyLocale(_cursor.isNull(_cursorIndexOfBixbyLocale) ? null : _cursor.getString(_cursorIndexOfBixbyLocale));
                        _result2.setDeviceModel(_cursor.isNull(_cursorIndexOfDeviceModel) ? null : _cursor.getString(_cursorIndexOfDeviceModel));
                        _result2.setDeviceName(_cursor.isNull(_cursorIndexOfDeviceName) ? null : _cursor.getString(_cursorIndexOfDeviceName));
                        _result2.setDeviceLocation(_cursor.isNull(_cursorIndexOfDeviceLocation) ? null : _cursor.getString(_cursorIndexOfDeviceLocation));
                        _result2.setDeviceIcon(_cursor.isNull(_cursorIndexOfDeviceIcon) ? null : _cursor.getString(_cursorIndexOfDeviceIcon));
                        _result2.setDeviceSubtypeIcon(_cursor.isNull(_cursorIndexOfDeviceSubtypeIcon) ? null : _cursor.getString(_cursorIndexOfDeviceSubtypeIcon));
                        _result2.setDeviceSubtypeDarkIcon(_cursor.isNull(_cursorIndexOfDeviceSubtypeDarkIcon) ? null : _cursor.getString(_cursorIndexOfDeviceSubtypeDarkIcon));
                        _result2.setDeviceSubtypeLightIcon(_cursor.isNull(_cursorIndexOfDeviceSubtypeLightIcon) ? null : _cursor.getString(_cursorIndexOfDeviceSubtypeLightIcon));
                        _result2.setBixbyVersion(_cursor.isNull(_cursorIndexOfBixbyVersion) ? null : _cursor.getString(_cursorIndexOfBixbyVersion));
                        _result2.setCountryCode(_cursor.isNull(_cursorIndexOfCountryCode) ? null : _cursor.getString(_cursorIndexOfCountryCode));
                        _result2.setCsc(_cursor.isNull(_cursorIndexOfCsc) ? null : _cursor.getString(_cursorIndexOfCsc));
                        _result2.setMcc(_cursor.isNull(_cursorIndexOfMcc) ? null : _cursor.getString(_cursorIndexOfMcc));
                        Integer companionFlag = _cursor.isNull(_cursorIndexOfIsCompanion) ? null : _cursor.getInt(_cursorIndexOfIsCompanion);
                        if (companionFlag == null) {
                            isCompanion = null;
                        } else {
                            isCompanion = companionFlag != 0;
                        }
                        _result2.setCompanion(isCompanion);
                        capabilitiesJson = _cursor.isNull(_cursorIndexOfCapabilities) ? null : _cursor.getString(_cursorIndexOfCapabilities);
                        _result2.setCapabilities(StringTypeConverter.toStringList(capabilitiesJson));
                        _result2.setCompanionRegistrationTime(_cursor.isNull(_cursorIndexOfCompanionRegistrationTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCompanionRegistrationTime)));
                        _result2.setBixbyRegistrationTime(_cursor.isNull(_cursorIndexOfBixbyRegistrationTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfBixbyRegistrationTime)));
                        _result2.setCompanionDeviceStatus(_cursor.isNull(_cursorIndexOfCompanionDeviceStatus) ? null : _cursor.getString(_cursorIndexOfCompanionDeviceStatus));
                        _result2.setFcmToken(_cursor.isNull(_cursorIndexOfFcmToken) ? null : _cursor.getString(_cursorIndexOfFcmToken));
                        _result2.setSppRegId(_cursor.isNull(_cursorIndexOfSppRegId) ? null : _cursor.getString(_cursorIndexOfSppRegId));
                        _result2.setSettingOrder(_cursor.isNull(_cursorIndexOfSettingOrder) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfSettingOrder)));
                        _result2.setFavoritesOrder(_cursor.isNull(_cursorIndexOfFavoritesOrder) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfFavoritesOrder)));
                        Integer newDeviceFlag = _cursor.isNull(_cursorIndexOfIsNewDevice) ? null : _cursor.getInt(_cursorIndexOfIsNewDevice);
                        if (newDeviceFlag == null) {
                            isNewDevice = null;
                        } else {
                            isNewDevice = true;
                            if (newDeviceFlag == 0) {
                                isNewDevice = false;
                            }
                        }
                        _result2.setIsNewDevice(isNewDevice);
                        _result = _result2;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public Maybe<List<Device>> getAllDevicesObservable() {
        // Rows are sorted by settingOrder ascending. SQLite sorts NULL before any number in
        // ascending order, so rows with no settingOrder come first.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Device WHERE companionDeviceStatus != 'UNLINKED' ORDER BY settingOrder ASC", 0);
        return Maybe.fromCallable(new Callable<List<Device>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<Device> call() {
                Boolean isCompanion;
                String capabilitiesJson;
                Cursor _cursor = DBUtil.query(DeviceDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
                    int _cursorIndexOfIotDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "iotDeviceId");
                    int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
                    int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
                    int _cursorIndexOfDeviceSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtype");
                    int _cursorIndexOfBixbyLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyLocale");
                    int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
                    int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
                    int _cursorIndexOfDeviceLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceLocation");
                    int _cursorIndexOfDeviceIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIcon");
                    int _cursorIndexOfDeviceSubtypeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeIcon");
                    int _cursorIndexOfDeviceSubtypeDarkIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeDarkIcon");
                    int _cursorIndexOfDeviceSubtypeLightIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeLightIcon");
                    int _cursorIndexOfBixbyVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyVersion");
                    int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
                    int _cursorIndexOfCsc = CursorUtil.getColumnIndexOrThrow(_cursor, "csc");
                    int _cursorIndexOfMcc = CursorUtil.getColumnIndexOrThrow(_cursor, "mcc");
                    int _cursorIndexOfIsCompanion = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompanion");
                    int _cursorIndexOfCapabilities = CursorUtil.getColumnIndexOrThrow(_cursor, "capabilities");
                    int _cursorIndexOfCompanionRegistrationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "companionRegistrationTime");
                    int _cursorIndexOfBixbyRegistrationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyRegistrationTime");
                    int _cursorIndexOfCompanionDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "companionDeviceStatus");
                    int _cursorIndexOfFcmToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fcmToken");
                    int _cursorIndexOfSppRegId = CursorUtil.getColumnIndexOrThrow(_cursor, "sppRegId");
                    int _cursorIndexOfSettingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "settingOrder");
                    int _cursorIndexOfFavoritesOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritesOrder");
                    int _cursorIndexOfIsNewDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewDevice");
                    // The list is sized to the cursor's row count up front, which avoids growing
                    // it while the rows are added.
                    List<Device> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        Device item = new Device();
                        // Declared inside the loop so each row starts from null. A NULL
                        // isNewDevice column then cannot inherit the previous row's value.
                        Boolean isNewDevice = null;
                        item.setDeviceId(_cursor.isNull(_cursorIndexOfDeviceId) ? null : _cursor.getString(_cursorIndexOfDeviceId));
                        item.setIotDeviceId(_cursor.isNull(_cursorIndexOfIotDeviceId) ? null : _cursor.getString(_cursorIndexOfIotDeviceId));
                        item.setServiceId(_cursor.isNull(_cursorIndexOfServiceId) ? null : _cursor.getString(_cursorIndexOfServiceId));
                        item.setDeviceType(_cursor.isNull(_cursorIndexOfDeviceType) ? null : _cursor.getString(_cursorIndexOfDeviceType));
                        item.setDeviceSubtype(_cursor.isNull(_cursorIndexOfDeviceSubtype) ? null : _cursor.getString(_cursorIndexOfDeviceSubtype));
                        item.setBixbyLocale(_cursor.isNull(_cursorIndexOfBixbyLocale) ? null : _cursor.getString(_cursorIndexOfBixbyLocale));
                        item.setDeviceModel(_cursor.isNull(_cursorIndexOfDeviceModel) ? null : _cursor.getString(_cursorIndexOfDeviceModel));
                        item.setDeviceName(_cursor.isNull(_cursorIndexOfDeviceName) ? null : _cursor.getString(_cursorIndexOfDeviceName));
                        item.setDeviceLocation(_cursor.isNull(_cursorIndexOfDeviceLocation) ? null : _cursor.getString(_cursorIndexOfDeviceLocation));
                        item.setDeviceIcon(_cursor.isNull(_cursorIndexOfDeviceIcon) ? null : _cursor.getString(_cursorIndexOfDeviceIcon));
                        item.setDeviceSubtypeIcon(_cursor.isNull(_cursorIndexOfDeviceSubtypeIcon) ? null : _cursor.getString(_cursorIndexOfDeviceSubtypeIcon));
                        item.setDeviceSubtypeDarkIcon(_cursor.isNull(_cursorIndexOfDeviceSubtypeDarkIcon) ? null : _cursor.getString(_cursorIndexOfDeviceSubtypeDarkIcon));
                        item.setDeviceSubtypeLightIcon(_cursor.isNull(_cursorIndexOfDeviceSubtypeLightIcon) ? null : _cursor.getString(_cursorIndexOfDeviceSubtypeLightIcon));
                        item.setBixbyVersion(_cursor.isNull(_cursorIndexOfBixbyVersion) ? null : _cursor.getString(_cursorIndexOfBixbyVersion));
                        item.setCountryCode(_cursor.isNull(_cursorIndexOfCountryCode) ? null : _cursor.getString(_cursorIndexOfCountryCode));
                        item.setCsc(_cursor.isNull(_cursorIndexOfCsc) ? null : _cursor.getString(_cursorIndexOfCsc));
                        item.setMcc(_cursor.isNull(_cursorIndexOfMcc) ? null : _cursor.getString(_cursorIndexOfMcc));
                        Integer companionFlag = _cursor.isNull(_cursorIndexOfIsCompanion) ? null : _cursor.getInt(_cursorIndexOfIsCompanion);
                        if (companionFlag == null) {
                            isCompanion = null;
                        } else {
                            isCompanion = companionFlag != 0;
                        }
                        item.setCompanion(isCompanion);
                        capabilitiesJson = _cursor.isNull(_cursorIndexOfCapabilities) ? null : _cursor.getString(_cursorIndexOfCapabilities);
                        item.setCapabilities(StringTypeConverter.toStringList(capabilitiesJson));
                        item.setCompanionRegistrationTime(_cursor.isNull(_cursorIndexOfCompanionRegistrationTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCompanionRegistrationTime)));
                        item.setBixbyRegistrationTime(_cursor.isNull(_cursorIndexOfBixbyRegistrationTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfBixbyRegistrationTime)));
                        item.setCompanionDeviceStatus(_cursor.isNull(_cursorIndexOfCompanionDeviceStatus) ? null : _cursor.getString(_cursorIndexOfCompanionDeviceStatus));
                        item.setFcmToken(_cursor.isNull(_cursorIndexOfFcmToken) ? null : _cursor.getString(_cursorIndexOfFcmToken));
                        item.setSppRegId(_cursor.isNull(_cursorIndexOfSppRegId) ? null : _cursor.getString(_cursorIndexOfSppRegId));
                        item.setSettingOrder(_cursor.isNull(_cursorIndexOfSettingOrder) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfSettingOrder)));
                        item.setFavoritesOrder(_cursor.isNull(_cursorIndexOfFavoritesOrder) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfFavoritesOrder)));
                        Integer newDeviceFlag = _cursor.isNull(_cursorIndexOfIsNewDevice) ? null : _cursor.getInt(_cursorIndexOfIsNewDevice);
                        // Only a non-NULL flag is converted, with nonzero giving TRUE. Otherwise
                        // the null set just above is stored.
                        if (newDeviceFlag != null) {
                            isNewDevice = Boolean.valueOf(newDeviceFlag != 0);
                        }
                        item.setIsNewDevice(isNewDevice);
                        _result.add(item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public List<Device> getFavoriteDevices() {
        String capabilitiesJson;
        Boolean isNewDevice;
        boolean newDeviceValue;
        // Unlike the Maybe variants, this statement is released right after use on both paths
        // below, because no later subscription can reuse it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Device WHERE companionDeviceStatus != 'UNLINKED' ORDER BY settingOrder ASC", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            int _cursorIndexOfIotDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "iotDeviceId");
            int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
            int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
            int _cursorIndexOfDeviceSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtype");
            int _cursorIndexOfBixbyLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyLocale");
            int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
            int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
            int _cursorIndexOfDeviceLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceLocation");
            int _cursorIndexOfDeviceIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIcon");
            int _cursorIndexOfDeviceSubtypeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeIcon");
            int _cursorIndexOfDeviceSubtypeDarkIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeDarkIcon");
            int _cursorIndexOfDeviceSubtypeLightIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeLightIcon");
            int _cursorIndexOfBixbyVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyVersion");
            int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
            int _cursorIndexOfCsc = CursorUtil.getColumnIndexOrThrow(_cursor, "csc");
            int _cursorIndexOfMcc = CursorUtil.getColumnIndexOrThrow(_cursor, "mcc");
            int _cursorIndexOfIsCompanion = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompanion");
            int _cursorIndexOfCapabilities = CursorUtil.getColumnIndexOrThrow(_cursor, "capabilities");
            int _cursorIndexOfCompanionRegistrationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "companionRegistrationTime");
            int _cursorIndexOfBixbyRegistrationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyRegistrationTime");
            int _cursorIndexOfCompanionDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "companionDeviceStatus");
            int _cursorIndexOfFcmToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fcmToken");
            int _cursorIndexOfSppRegId = CursorUtil.getColumnIndexOrThrow(_cursor, "sppRegId");
            int _cursorIndexOfSettingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "settingOrder");
            int _cursorIndexOfFavoritesOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritesOrder");
            int _cursorIndexOfIsNewDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewDevice");
            List<Device> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Device item = new Device();
                item.setDeviceId(_cursor.isNull(_cursorIndexOfDeviceId) ? null : _cursor.getString(_cursorIndexOfDeviceId));
                item.setIotDeviceId(_cursor.isNull(_cursorIndexOfIotDeviceId) ? null : _cursor.getString(_cursorIndexOfIotDeviceId));
                item.setServiceId(_cursor.isNull(_cursorIndexOfServiceId) ? null : _cursor.getString(_cursorIndexOfServiceId));
                item.setDeviceType(_cursor.isNull(_cursorIndexOfDeviceType) ? null : _cursor.getString(_cursorIndexOfDeviceType));
                item.setDeviceSubtype(_cursor.isNull(_cursorIndexOfDeviceSubtype) ? null : _cursor.getString(_cursorIndexOfDeviceSubtype));
                item.setBixbyLocale(_cursor.isNull(_cursorIndexOfBixbyLocale) ? null : _cursor.getString(_cursorIndexOfBixbyLocale));
                item.setDeviceModel(_cursor.isNull(_cursorIndexOfDeviceModel) ? null : _cursor.getString(_cursorIndexOfDeviceModel));
                item.setDeviceName(_cursor.isNull(_cursorIndexOfDeviceName) ? null : _cursor.getString(_cursorIndexOfDeviceName));
                item.setDeviceLocation(_cursor.isNull(_cursorIndexOfDeviceLocation) ? null : _cursor.getString(_cursorIndexOfDeviceLocation));
                item.setDeviceIcon(_cursor.isNull(_cursorIndexOfDeviceIcon) ? null : _cursor.getString(_cursorIndexOfDeviceIcon));
                item.setDeviceSubtypeIcon(_cursor.isNull(_cursorIndexOfDeviceSubtypeIcon) ? null : _cursor.getString(_cursorIndexOfDeviceSubtypeIcon));
                item.setDeviceSubtypeDarkIcon(_cursor.isNull(_cursorIndexOfDeviceSubtypeDarkIcon) ? null : _cursor.getString(_cursorIndexOfDeviceSubtypeDarkIcon));
                item.setDeviceSubtypeLightIcon(_cursor.isNull(_cursorIndexOfDeviceSubtypeLightIcon) ? null : _cursor.getString(_cursorIndexOfDeviceSubtypeLightIcon));
                item.setBixbyVersion(_cursor.isNull(_cursorIndexOfBixbyVersion) ? null : _cursor.getString(_cursorIndexOfBixbyVersion));
                item.setCountryCode(_cursor.isNull(_cursorIndexOfCountryCode) ? null : _cursor.getString(_cursorIndexOfCountryCode));
                item.setCsc(_cursor.isNull(_cursorIndexOfCsc) ? null : _cursor.getString(_cursorIndexOfCsc));
                item.setMcc(_cursor.isNull(_cursorIndexOfMcc) ? null : _cursor.getString(_cursorIndexOfMcc));
                Integer companionFlag = _cursor.isNull(_cursorIndexOfIsCompanion) ? null : _cursor.getInt(_cursorIndexOfIsCompanion);
                // Same tri-state decoding as the other readers: NULL gives null, 0 gives FALSE,
                // and any other value gives TRUE.
                Boolean isCompanion = companionFlag == null ? null : Boolean.valueOf(companionFlag != 0);
                item.setCompanion(isCompanion);
                // The capability text is read only when the column is non-NULL. Otherwise null
                // goes to the converter.
                if (_cursor.isNull(_cursorIndexOfCapabilities)) {
                    capabilitiesJson = null;
                } else {
                    capabilitiesJson = _cursor.getString(_cursorIndexOfCapabilities);
                }
                item.setCapabilities(StringTypeConverter.toStringList(capabilitiesJson));
                item.setCompanionRegistrationTime(_cursor.isNull(_cursorIndexOfCompanionRegistrationTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCompanionRegistrationTime)));
                item.setBixbyRegistrationTime(_cursor.isNull(_cursorIndexOfBixbyRegistrationTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfBixbyRegistrationTime)));
                item.setCompanionDeviceStatus(_cursor.isNull(_cursorIndexOfCompanionDeviceStatus) ? null : _cursor.getString(_cursorIndexOfCompanionDeviceStatus));
                item.setFcmToken(_cursor.isNull(_cursorIndexOfFcmToken) ? null : _cursor.getString(_cursorIndexOfFcmToken));
                item.setSppRegId(_cursor.isNull(_cursorIndexOfSppRegId) ? null : _cursor.getString(_cursorIndexOfSppRegId));
                item.setSettingOrder(_cursor.isNull(_cursorIndexOfSettingOrder) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfSettingOrder)));
                item.setFavoritesOrder(_cursor.isNull(_cursorIndexOfFavoritesOrder) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfFavoritesOrder)));
                Integer newDeviceFlag = _cursor.isNull(_cursorIndexOfIsNewDevice) ? null : _cursor.getInt(_cursorIndexOfIsNewDevice);
                if (newDeviceFlag == null) {
                    isNewDevice = null;
                } else {
                    // A value such as 3 gives TRUE here. Only exactly 0 gives FALSE.
                    if (newDeviceFlag != 0) {
                        newDeviceValue = true;
                    } else {
                        newDeviceValue = false;
                    }
                    isNewDevice = Boolean.valueOf(newDeviceValue);
                }
                item.setIsNewDevice(isNewDevice);
                _result.add(item);
            }
            // On success the cursor is closed before the statement is released, and then the list
            // is returned.
            _cursor.close();
            _statement.release();
            return _result;
        } catch (Throwable th) {
            _cursor.close();
            _statement.release();
            throw th;
        }
    }

    @Override
    public List<Device> getAllDevices() {
        String capabilitiesJson;
        Boolean isNewDevice;
        boolean newDeviceValue;
        // The only filter is the sort. NULL settingOrder values come first, then ascending
        // numbers, so the list has the same order as getAllDevicesFlow.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Device ORDER BY settingOrder ASC", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            int _cursorIndexOfIotDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "iotDeviceId");
            int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
            int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
            int _cursorIndexOfDeviceSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtype");
            int _cursorIndexOfBixbyLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyLocale");
            int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
            int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
            int _cursorIndexOfDeviceLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceLocation");
            int _cursorIndexOfDeviceIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIcon");
            int _cursorIndexOfDeviceSubtypeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeIcon");
            int _cursorIndexOfDeviceSubtypeDarkIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeDarkIcon");
            int _cursorIndexOfDeviceSubtypeLightIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeLightIcon");
            int _cursorIndexOfBixbyVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyVersion");
            int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
            int _cursorIndexOfCsc = CursorUtil.getColumnIndexOrThrow(_cursor, "csc");
            int _cursorIndexOfMcc = CursorUtil.getColumnIndexOrThrow(_cursor, "mcc");
            int _cursorIndexOfIsCompanion = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompanion");
            int _cursorIndexOfCapabilities = CursorUtil.getColumnIndexOrThrow(_cursor, "capabilities");
            int _cursorIndexOfCompanionRegistrationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "companionRegistrationTime");
            int _cursorIndexOfBixbyRegistrationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyRegistrationTime");
            int _cursorIndexOfCompanionDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "companionDeviceStatus");
            int _cursorIndexOfFcmToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fcmToken");
            int _cursorIndexOfSppRegId = CursorUtil.getColumnIndexOrThrow(_cursor, "sppRegId");
            int _cursorIndexOfSettingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "settingOrder");
            int _cursorIndexOfFavoritesOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritesOrder");
            int _cursorIndexOfIsNewDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewDevice");
            List<Device> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Device item = new Device();
                item.setDeviceId(_cursor.isNull(_cursorIndexOfDeviceId) ? null : _cursor.getString(_cursorIndexOfDeviceId));
                item.setIotDeviceId(_cursor.isNull(_cursorIndexOfIotDeviceId) ? null : _cursor.getString(_cursorIndexOfIotDeviceId));
                item.setServiceId(_cursor.isNull(_cursorIndexOfServiceId) ? null : _cursor.getString(_cursorIndexOfServiceId));
                item.setDeviceType(_cursor.isNull(_cursorIndexOfDeviceType) ? null : _cursor.getString(_cursorIndexOfDeviceType));
                item.setDeviceSubtype(_cursor.isNull(_cursorIndexOfDeviceSubtype) ? null : _cursor.getString(_cursorIndexOfDeviceSubtype));
                item.setBixbyLocale(_cursor.isNull(_cursorIndexOfBixbyLocale) ? null : _cursor.getString(_cursorIndexOfBixbyLocale));
                item.setDeviceModel(_cursor.isNull(_cursorIndexOfDeviceModel) ? null : _cursor.getString(_cursorIndexOfDeviceModel));
                item.setDeviceName(_cursor.isNull(_cursorIndexOfDeviceName) ? null : _cursor.getString(_cursorIndexOfDeviceName));
                item.setDeviceLocation(_cursor.isNull(_cursorIndexOfDeviceLocation) ? null : _cursor.getString(_cursorIndexOfDeviceLocation));
                item.setDeviceIcon(_cursor.isNull(_cursorIndexOfDeviceIcon) ? null : _cursor.getString(_cursorIndexOfDeviceIcon));
                item.setDeviceSubtypeIcon(_cursor.isNull(_cursorIndexOfDeviceSubtypeIcon) ? null : _cursor.getString(_cursorIndexOfDeviceSubtypeIcon));
                item.setDeviceSubtypeDarkIcon(_cursor.isNull(_cursorIndexOfDeviceSubtypeDarkIcon) ? null : _cursor.getString(_cursorIndexOfDeviceSubtypeDarkIcon));
                item.setDeviceSubtypeLightIcon(_cursor.isNull(_cursorIndexOfDeviceSubtypeLightIcon) ? null : _cursor.getString(_cursorIndexOfDeviceSubtypeLightIcon));
                item.setBixbyVersion(_cursor.isNull(_cursorIndexOfBixbyVersion) ? null : _cursor.getString(_cursorIndexOfBixbyVersion));
                item.setCountryCode(_cursor.isNull(_cursorIndexOfCountryCode) ? null : _cursor.getString(_cursorIndexOfCountryCode));
                item.setCsc(_cursor.isNull(_cursorIndexOfCsc) ? null : _cursor.getString(_cursorIndexOfCsc));
                item.setMcc(_cursor.isNull(_cursorIndexOfMcc) ? null : _cursor.getString(_cursorIndexOfMcc));
                Integer companionFlag = _cursor.isNull(_cursorIndexOfIsCompanion) ? null : _cursor.getInt(_cursorIndexOfIsCompanion);
                // A stored isCompanion of 0 gives FALSE, not null. Only a NULL column gives null.
                Boolean isCompanion = companionFlag == null ? null : Boolean.valueOf(companionFlag != 0);
                item.setCompanion(isCompanion);
                if (_cursor.isNull(_cursorIndexOfCapabilities)) {
                    capabilitiesJson = null;
                } else {
                    capabilitiesJson = _cursor.getString(_cursorIndexOfCapabilities);
                }
                item.setCapabilities(StringTypeConverter.toStringList(capabilitiesJson));
                item.setCompanionRegistrationTime(_cursor.isNull(_cursorIndexOfCompanionRegistrationTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCompanionRegistrationTime)));
                item.setBixbyRegistrationTime(_cursor.isNull(_cursorIndexOfBixbyRegistrationTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfBixbyRegistrationTime)));
                item.setCompanionDeviceStatus(_cursor.isNull(_cursorIndexOfCompanionDeviceStatus) ? null : _cursor.getString(_cursorIndexOfCompanionDeviceStatus));
                item.setFcmToken(_cursor.isNull(_cursorIndexOfFcmToken) ? null : _cursor.getString(_cursorIndexOfFcmToken));
                item.setSppRegId(_cursor.isNull(_cursorIndexOfSppRegId) ? null : _cursor.getString(_cursorIndexOfSppRegId));
                item.setSettingOrder(_cursor.isNull(_cursorIndexOfSettingOrder) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfSettingOrder)));
                item.setFavoritesOrder(_cursor.isNull(_cursorIndexOfFavoritesOrder) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfFavoritesOrder)));
                Integer newDeviceFlag = _cursor.isNull(_cursorIndexOfIsNewDevice) ? null : _cursor.getInt(_cursorIndexOfIsNewDevice);
                if (newDeviceFlag == null) {
                    isNewDevice = null;
                } else {
                    if (newDeviceFlag != 0) {
                        newDeviceValue = true;
                    } else {
                        newDeviceValue = false;
                    }
                    isNewDevice = Boolean.valueOf(newDeviceValue);
                }
                item.setIsNewDevice(isNewDevice);
                _result.add(item);
            }
            // Cleanup matches getFavoriteDevices: the cursor is closed first, then the statement
            // is released, on both the success and the failure path.
            _cursor.close();
            _statement.release();
            return _result;
        } catch (Throwable th) {
            _cursor.close();
            _statement.release();
            throw th;
        }
    }

    @Override
    public Maybe<List<Device>> getAllDevicesFlow() {
        // There are no parameters, so nothing is bound before the Maybe is built, and the
        // statement is reused unchanged on each subscription.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Device ORDER BY settingOrder ASC", 0);
        return Maybe.fromCallable(new Callable<List<Device>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<Device> call() {
                Boolean isCompanion;
                String capabilitiesJson;
                Cursor _cursor = DBUtil.query(DeviceDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
                    int _cursorIndexOfIotDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "iotDeviceId");
                    int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
                    int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
                    int _cursorIndexOfDeviceSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtype");
                    int _cursorIndexOfBixbyLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyLocale");
                    int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
                    int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
                    int _cursorIndexOfDeviceLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceLocation");
                    int _cursorIndexOfDeviceIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIcon");
                    int _cursorIndexOfDeviceSubtypeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeIcon");
                    int _cursorIndexOfDeviceSubtypeDarkIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeDarkIcon");
                    int _cursorIndexOfDeviceSubtypeLightIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeLightIcon");
                    int _cursorIndexOfBixbyVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyVersion");
                    int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
                    int _cursorIndexOfCsc = CursorUtil.getColumnIndexOrThrow(_cursor, "csc");
                    int _cursorIndexOfMcc = CursorUtil.getColumnIndexOrThrow(_cursor, "mcc");
                    int _cursorIndexOfIsCompanion = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompanion");
                    int _cursorIndexOfCapabilities = CursorUtil.getColumnIndexOrThrow(_cursor, "capabilities");
                    int _cursorIndexOfCompanionRegistrationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "companionRegistrationTime");
                    int _cursorIndexOfBixbyRegistrationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyRegistrationTime");
                    int _cursorIndexOfCompanionDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "companionDeviceStatus");
                    int _cursorIndexOfFcmToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fcmToken");
                    int _cursorIndexOfSppRegId = CursorUtil.getColumnIndexOrThrow(_cursor, "sppRegId");
                    int _cursorIndexOfSettingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "settingOrder");
                    int _cursorIndexOfFavoritesOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritesOrder");
                    int _cursorIndexOfIsNewDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewDevice");
                    List<Device> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        Device item = new Device();
                        // Reset to null for every row, so a NULL isNewDevice column is not given a
                        // previous row's value.
                        Boolean isNewDevice = null;
                        item.setDeviceId(_cursor.isNull(_cursorIndexOfDeviceId) ? null : _cursor.getString(_cursorIndexOfDeviceId));
                        item.setIotDeviceId(_cursor.isNull(_cursorIndexOfIotDeviceId) ? null : _cursor.getString(_cursorIndexOfIotDeviceId));
                        item.setServiceId(_cursor.isNull(_cursorIndexOfServiceId) ? null : _cursor.getString(_cursorIndexOfServiceId));
                        item.setDeviceType(_cursor.isNull(_cursorIndexOfDeviceType) ? null : _cursor.getString(_cursorIndexOfDeviceType));
                        item.setDeviceSubtype(_cursor.isNull(_cursorIndexOfDeviceSubtype) ? null : _cursor.getString(_cursorIndexOfDeviceSubtype));
                        item.setBixbyLocale(_cursor.isNull(_cursorIndexOfBixbyLocale) ? null : _cursor.getString(_cursorIndexOfBixbyLocale));
                        item.setDeviceModel(_cursor.isNull(_cursorIndexOfDeviceModel) ? null : _cursor.getString(_cursorIndexOfDeviceModel));
                        item.setDeviceName(_cursor.isNull(_cursorIndexOfDeviceName) ? null : _cursor.getString(_cursorIndexOfDeviceName));
                        item.setDeviceLocation(_cursor.isNull(_cursorIndexOfDeviceLocation) ? null : _cursor.getString(_cursorIndexOfDeviceLocation));
                        item.setDeviceIcon(_cursor.isNull(_cursorIndexOfDeviceIcon) ? null : _cursor.getString(_cursorIndexOfDeviceIcon));
                        item.setDeviceSubtypeIcon(_cursor.isNull(_cursorIndexOfDeviceSubtypeIcon) ? null : _cursor.getString(_cursorIndexOfDeviceSubtypeIcon));
                        item.setDeviceSubtypeDarkIcon(_cursor.isNull(_cursorIndexOfDeviceSubtypeDarkIcon) ? null : _cursor.getString(_cursorIndexOfDeviceSubtypeDarkIcon));
                        item.setDeviceSubtypeLightIcon(_cursor.isNull(_cursorIndexOfDeviceSubtypeLightIcon) ? null : _cursor.getString(_cursorIndexOfDeviceSubtypeLightIcon));
                        item.setBixbyVersion(_cursor.isNull(_cursorIndexOfBixbyVersion) ? null : _cursor.getString(_cursorIndexOfBixbyVersion));
                        item.setCountryCode(_cursor.isNull(_cursorIndexOfCountryCode) ? null : _cursor.getString(_cursorIndexOfCountryCode));
                        item.setCsc(_cursor.isNull(_cursorIndexOfCsc) ? null : _cursor.getString(_cursorIndexOfCsc));
                        item.setMcc(_cursor.isNull(_cursorIndexOfMcc) ? null : _cursor.getString(_cursorIndexOfMcc));
                        Integer companionFlag = _cursor.isNull(_cursorIndexOfIsCompanion) ? null : _cursor.getInt(_cursorIndexOfIsCompanion);
                        if (companionFlag == null) {
                            isCompanion = null;
                        } else {
                            isCompanion = companionFlag != 0;
                        }
                        item.setCompanion(isCompanion);
                        capabilitiesJson = _cursor.isNull(_cursorIndexOfCapabilities) ? null : _cursor.getString(_cursorIndexOfCapabilities);
                        item.setCapabilities(StringTypeConverter.toStringList(capabilitiesJson));
                        item.setCompanionRegistrationTime(_cursor.isNull(_cursorIndexOfCompanionRegistrationTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCompanionRegistrationTime)));
                        item.setBixbyRegistrationTime(_cursor.isNull(_cursorIndexOfBixbyRegistrationTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfBixbyRegistrationTime)));
                        item.setCompanionDeviceStatus(_cursor.isNull(_cursorIndexOfCompanionDeviceStatus) ? null : _cursor.getString(_cursorIndexOfCompanionDeviceStatus));
                        item.setFcmToken(_cursor.isNull(_cursorIndexOfFcmToken) ? null : _cursor.getString(_cursorIndexOfFcmToken));
                        item.setSppRegId(_cursor.isNull(_cursorIndexOfSppRegId) ? null : _cursor.getString(_cursorIndexOfSppRegId));
                        item.setSettingOrder(_cursor.isNull(_cursorIndexOfSettingOrder) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfSettingOrder)));
                        item.setFavoritesOrder(_cursor.isNull(_cursorIndexOfFavoritesOrder) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfFavoritesOrder)));
                        Integer newDeviceFlag = _cursor.isNull(_cursorIndexOfIsNewDevice) ? null : _cursor.getInt(_cursorIndexOfIsNewDevice);
                        if (newDeviceFlag != null) {
                            // Nonzero gives TRUE, and 0 gives FALSE.
                            isNewDevice = Boolean.valueOf(newDeviceFlag != 0);
                        }
                        item.setIsNewDevice(isNewDevice);
                        _result.add(item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public Maybe<List<Device>> getDevicesByService(String deviceType) {
        // There is no ORDER BY, so the list order is whatever SQLite returns, unlike the
        // settingOrder-sorted list queries.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Device WHERE companionDeviceStatus != 'UNLINKED' AND deviceType = ?", 1);
        // A null deviceType binds NULL, so the query matches nothing and the Maybe emits an empty
        // list rather than completing empty.
        if (deviceType == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, deviceType);
        }
        return Maybe.fromCallable(new Callable<List<Device>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<Device> call() {
                Boolean isCompanion;
                String capabilitiesJson;
                Cursor _cursor = DBUtil.query(DeviceDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
                    int _cursorIndexOfIotDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "iotDeviceId");
                    int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
                    int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
                    int _cursorIndexOfDeviceSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtype");
                    int _cursorIndexOfBixbyLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyLocale");
                    int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
                    int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
                    int _cursorIndexOfDeviceLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceLocation");
                    int _cursorIndexOfDeviceIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIcon");
                    int _cursorIndexOfDeviceSubtypeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeIcon");
                    int _cursorIndexOfDeviceSubtypeDarkIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeDarkIcon");
                    int _cursorIndexOfDeviceSubtypeLightIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeLightIcon");
                    int _cursorIndexOfBixbyVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyVersion");
                    int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
                    int _cursorIndexOfCsc = CursorUtil.getColumnIndexOrThrow(_cursor, "csc");
                    int _cursorIndexOfMcc = CursorUtil.getColumnIndexOrThrow(_cursor, "mcc");
                    int _cursorIndexOfIsCompanion = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompanion");
                    int _cursorIndexOfCapabilities = CursorUtil.getColumnIndexOrThrow(_cursor, "capabilities");
                    int _cursorIndexOfCompanionRegistrationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "companionRegistrationTime");
                    int _cursorIndexOfBixbyRegistrationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyRegistrationTime");
                    int _cursorIndexOfCompanionDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "companionDeviceStatus");
                    int _cursorIndexOfFcmToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fcmToken");
                    int _cursorIndexOfSppRegId = CursorUtil.getColumnIndexOrThrow(_cursor, "sppRegId");
                    int _cursorIndexOfSettingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "settingOrder");
                    int _cursorIndexOfFavoritesOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritesOrder");
                    int _cursorIndexOfIsNewDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewDevice");
                    List<Device> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        Device item = new Device();
                        Boolean isNewDevice = null;
                        item.setDeviceId(_cursor.isNull(_cursorIndexOfDeviceId) ? null : _cursor.getString(_cursorIndexOfDeviceId));
                        item.setIotDeviceId(_cursor.isNull(_cursorIndexOfIotDeviceId) ? null : _cursor.getString(_cursorIndexOfIotDeviceId));
                        item.setServiceId(_cursor.isNull(_cursorIndexOfServiceId) ? null : _cursor.getString(_cursorIndexOfServiceId));
                        item.setDeviceType(_cursor.isNull(_cursorIndexOfDeviceType) ? null : _cursor.getString(_cursorIndexOfDeviceType));
                        item.setDeviceSubtype(_cursor.isNull(_cursorIndexOfDeviceSubtype) ? null : _cursor.getString(_cursorIndexOfDeviceSubtype));
                        item.setBixbyLocale(_cursor.isNull(_cursorIndexOfBixbyLocale) ? null : _cursor.getString(_cursorIndexOfBixbyLocale));
                        item.setDeviceModel(_cursor.isNull(_cursorIndexOfDeviceModel) ? null : _cursor.getString(_cursorIndexOfDeviceModel));
                        item.setDeviceName(_cursor.isNull(_cursorIndexOfDeviceName) ? null : _cursor.getString(_cursorIndexOfDeviceName));
                        item.setDeviceLocation(_cursor.isNull(_cursorIndexOfDeviceLocation) ? null : _cursor.getString(_cursorIndexOfDeviceLocation));
                        item.setDeviceIcon(_cursor.isNull(_cursorIndexOfDeviceIcon) ? null : _cursor.getString(_cursorIndexOfDeviceIcon));
                        item.setDeviceSubtypeIcon(_cursor.isNull(_cursorIndexOfDeviceSubtypeIcon) ? null : _cursor.getString(_cursorIndexOfDeviceSubtypeIcon));
                        item.setDeviceSubtypeDarkIcon(_cursor.isNull(_cursorIndexOfDeviceSubtypeDarkIcon) ? null : _cursor.getString(_cursorIndexOfDeviceSubtypeDarkIcon));
                        item.setDeviceSubtypeLightIcon(_cursor.isNull(_cursorIndexOfDeviceSubtypeLightIcon) ? null : _cursor.getString(_cursorIndexOfDeviceSubtypeLightIcon));
                        item.setBixbyVersion(_cursor.isNull(_cursorIndexOfBixbyVersion) ? null : _cursor.getString(_cursorIndexOfBixbyVersion));
                        item.setCountryCode(_cursor.isNull(_cursorIndexOfCountryCode) ? null : _cursor.getString(_cursorIndexOfCountryCode));
                        item.setCsc(_cursor.isNull(_cursorIndexOfCsc) ? null : _cursor.getString(_cursorIndexOfCsc));
                        item.setMcc(_cursor.isNull(_cursorIndexOfMcc) ? null : _cursor.getString(_cursorIndexOfMcc));
                        Integer companionFlag = _cursor.isNull(_cursorIndexOfIsCompanion) ? null : _cursor.getInt(_cursorIndexOfIsCompanion);
                        if (companionFlag == null) {
                            isCompanion = null;
                        } else {
                            isCompanion = companionFlag != 0;
                        }
                        item.setCompanion(isCompanion);
                        capabilitiesJson = _cursor.isNull(_cursorIndexOfCapabilities) ? null : _cursor.getString(_cursorIndexOfCapabilities);
                        item.setCapabilities(StringTypeConverter.toStringList(capabilitiesJson));
                        item.setCompanionRegistrationTime(_cursor.isNull(_cursorIndexOfCompanionRegistrationTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCompanionRegistrationTime)));
                        item.setBixbyRegistrationTime(_cursor.isNull(_cursorIndexOfBixbyRegistrationTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfBixbyRegistrationTime)));
                        item.setCompanionDeviceStatus(_cursor.isNull(_cursorIndexOfCompanionDeviceStatus) ? null : _cursor.getString(_cursorIndexOfCompanionDeviceStatus));
                        item.setFcmToken(_cursor.isNull(_cursorIndexOfFcmToken) ? null : _cursor.getString(_cursorIndexOfFcmToken));
                        item.setSppRegId(_cursor.isNull(_cursorIndexOfSppRegId) ? null : _cursor.getString(_cursorIndexOfSppRegId));
                        item.setSettingOrder(_cursor.isNull(_cursorIndexOfSettingOrder) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfSettingOrder)));
                        item.setFavoritesOrder(_cursor.isNull(_cursorIndexOfFavoritesOrder) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfFavoritesOrder)));
                        Integer newDeviceFlag = _cursor.isNull(_cursorIndexOfIsNewDevice) ? null : _cursor.getInt(_cursorIndexOfIsNewDevice);
                        if (newDeviceFlag != null) {
                            // Same decoding as the other list readers, applied row by row.
                            isNewDevice = Boolean.valueOf(newDeviceFlag != 0);
                        }
                        item.setIsNewDevice(isNewDevice);
                        _result.add(item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public Single<List<String>> getServiceIds() {
        // NULL fails both tests under SQL comparison rules. A row whose status is not 'UNLINKED'
        // and whose isCompanion is NULL is therefore left out, because `NULL != 1` is not true.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT serviceId FROM Device WHERE companionDeviceStatus = 'UNLINKED' OR isCompanion != 1", 0);
        // RxRoom.createSingle runs the callable when the Single is subscribed. The callable
        // returns a list every time, possibly an empty one.
        return RxRoom.createSingle(new Callable<List<String>>() {
            // As with the Maybe queries, the statement is released only when the callable is
            // garbage-collected.
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<String> call() {
                Cursor _cursor = DBUtil.query(DeviceDaoImpl.this.database, _statement, false, null);
                try {
                    List<String> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Column 0 is the only selected column, serviceId. A NULL serviceId is
                        // added to the list as a null entry rather than skipped.
                        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public void saveDevices(List<Device> devices) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Each Device goes through the INSERT OR REPLACE statement in list order. If two
            // elements clash on a unique key, the later one is the one stored. Fields left null on
            // an element overwrite the stored values with NULL.
            this.deviceInsertAdapter.insert(devices);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void saveSettings(List<DeviceSetting> deviceSettings) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Runs the two-column insert once per element in list order. An empty list writes
            // nothing and commits an empty transaction.
            this.settingInsertAdapter.insert(deviceSettings);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
