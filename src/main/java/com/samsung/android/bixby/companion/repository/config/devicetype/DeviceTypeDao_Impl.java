/*
 * Room implementation that stores SupportedDeviceType rows in one eight-column table. Writes bind
 * entity fields to positional placeholders, mapping null to SQL NULL and the Boolean
 * isDefaultSubtype to 1, 0 or NULL; reads map each cursor row back with the same conversions.
 * getAll wraps its query in an RxRoom observable that runs again when the table changes.
 * updateWithNewList wraps the base class's delete-then-insert in an outer transaction, so the
 * nested transactions of deleteAll and insertAll commit only when that outer one ends.
 */
package com.samsung.android.bixby.companion.repository.config.devicetype;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.SupportedDeviceType;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class DeviceTypeDao_Impl extends DeviceTypeDao {
    /**
     * Every statement runs on this one database, so transactions opened on it from the same thread
     * nest inside one another.
     */
    private final RoomDatabase __db;
    /**
     * Built once and reused; its INSERT OR REPLACE lets a row that clashes on a unique or primary
     * key replace the stored row instead of failing.
     */
    private final EntityInsertionAdapter<SupportedDeviceType> __insertionAdapterOfSupportedDeviceType;
    /**
     * Holds one compiled DELETE that is handed out by acquire and must be returned by release
     * after each use.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public DeviceTypeDao_Impl(RoomDatabase database) {
        __db = database;
        __insertionAdapterOfSupportedDeviceType =
            new EntityInsertionAdapter<SupportedDeviceType>(database) {
                @Override
                public void bind(SupportSQLiteStatement _object, SupportedDeviceType entity) {
                    if (entity.getDisplayName() == null) {
                        _object.bindNull(1);
                    } else {
                        _object.bindString(1, entity.getDisplayName());
                    }
                    if (entity.getSubtypeDisplayName() == null) {
                        _object.bindNull(2);
                    } else {
                        _object.bindString(2, entity.getSubtypeDisplayName());
                    }
                    if (entity.getDeviceType() == null) {
                        _object.bindNull(3);
                    } else {
                        _object.bindString(3, entity.getDeviceType());
                    }
                    if (entity.getDeviceSubtype() == null) {
                        _object.bindNull(4);
                    } else {
                        _object.bindString(4, entity.getDeviceSubtype());
                    }
                    if (entity.getIconUrl() == null) {
                        _object.bindNull(5);
                    } else {
                        _object.bindString(5, entity.getIconUrl());
                    }
                    if (entity.getSubtypeIconUrl() == null) {
                        _object.bindNull(6);
                    } else {
                        _object.bindString(6, entity.getSubtypeIconUrl());
                    }
                    if (entity.getVersion() == null) {
                        _object.bindNull(7);
                    } else {
                        _object.bindString(7, entity.getVersion());
                    }
                    // Example: TRUE binds 1, FALSE binds 0, and null binds NULL, which getAll
                    // reads back, turning any nonzero value into true.
                    Integer valueOf = entity.isDefaultSubtype() == null ? null : entity.isDefaultSubtype().booleanValue() ?
                        1 :
                        0;
                    if (valueOf == null) {
                        _object.bindNull(8);
                    } else {
                        _object.bindLong(8, valueOf.intValue());
                    }
                }

                @Override
                public String createQuery() {
                    return "INSERT OR REPLACE INTO `SupportedDeviceType` (`displayName`,`subtypeDisplayName`,`deviceType`,`deviceSubtype`,`iconUrl`,`subtypeIconUrl`,`version`,`isDefaultSubtype`) VALUES (?,?,?,?,?,?,?,?)";
                }
            };
        __preparedStmtOfDeleteAll =
            new SharedSQLiteStatement(database) {
                @Override
                public String createQuery() {
                    // There is no WHERE clause, so every row is removed.
                    return "DELETE FROM SupportedDeviceType";
                }
            };
    }

    /**
     * The list is empty because every column is a String or an integer-backed Boolean handled
     * inline, so no type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertAll(List<SupportedDeviceType> list) {
        // Rejects calls made from inside Room's coroutine-based transaction before this blocking
        // transaction is opened.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the insert once per element inside this transaction; an exception skips
            // setTransactionSuccessful, so endTransaction rolls back every row of the batch.
            __insertionAdapterOfSupportedDeviceType.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Observable<List<SupportedDeviceType>> getAll() {
        // The pooled query, which takes zero bind arguments, is released in finalize and not after
        // one run, because the callable runs again on each table change.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SupportedDeviceType", 0);

        Callable<List<SupportedDeviceType>> callable = new Callable<List<SupportedDeviceType>>() {

            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<SupportedDeviceType> call() {
                // The cursor is read directly instead of being copied into memory first, and null
                // means no cancellation signal is used.
                Cursor _cursor = DBUtil.query(__db, _statement, false, null);

                try {
                    // Column indexes are looked up once by name and throw if a column is missing,
                    // so the order of the SELECT * columns does not matter.
                    int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
                    int _cursorIndexOfSubtypeDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "subtypeDisplayName");
                    int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
                    int _cursorIndexOfDeviceSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtype");
                    int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
                    int _cursorIndexOfSubtypeIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subtypeIconUrl");
                    int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    int _cursorIndexOfIsDefaultSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefaultSubtype");

                    // Sized to the row count; an empty table yields an empty list, never null, and
                    // ConfigRepositoryImpl treats that empty list as a cue to reset its throttle.
                    final List<SupportedDeviceType> _result = new ArrayList<SupportedDeviceType>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SupportedDeviceType _item;
                        // Built with the no-arg constructor and then filled through setters, one
                        // column at a time.
                        _item = new SupportedDeviceType();

                        final String _tmpDisplayName;
                        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                            _tmpDisplayName = null;
                        } else {
                            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                        }
                        _item.setDisplayName(_tmpDisplayName);
                        final String _tmpSubtypeDisplayName;
                        if (_cursor.isNull(_cursorIndexOfSubtypeDisplayName)) {
                            _tmpSubtypeDisplayName = null;
                        } else {
                            _tmpSubtypeDisplayName = _cursor.getString(_cursorIndexOfSubtypeDisplayName);
                        }
                        _item.setSubtypeDisplayName(_tmpSubtypeDisplayName);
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
                        final String _tmpIconUrl;
                        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
                            _tmpIconUrl = null;
                        } else {
                            _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                        }
                        _item.setIconUrl(_tmpIconUrl);
                        final String _tmpSubtypeIconUrl;
                        if (_cursor.isNull(_cursorIndexOfSubtypeIconUrl)) {
                            _tmpSubtypeIconUrl = null;
                        } else {
                            _tmpSubtypeIconUrl = _cursor.getString(_cursorIndexOfSubtypeIconUrl);
                        }
                        _item.setSubtypeIconUrl(_tmpSubtypeIconUrl);
                        final String _tmpVersion;
                        if (_cursor.isNull(_cursorIndexOfVersion)) {
                            _tmpVersion = null;
                        } else {
                            _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
                        }
                        _item.setVersion(_tmpVersion);
                        final Integer _tmpIsDefaultSubtype;
                        // isNull is checked first because getInt would return 0 for NULL, which
                        // would turn an unknown value into false.
                        if (_cursor.isNull(_cursorIndexOfIsDefaultSubtype)) {
                            _tmpIsDefaultSubtype = null;
                        } else {
                            _tmpIsDefaultSubtype = _cursor.getInt(_cursorIndexOfIsDefaultSubtype);
                        }
                        // Example: stored 1 gives true, 0 gives false, 2 gives true, and NULL
                        // stays null.
                        _item.setIsDefaultSubtype(_tmpIsDefaultSubtype == null ? null : _tmpIsDefaultSubtype != 0);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally releases the cursor even when mapping a row throws.
                    _cursor.close();
                }
            }
        };

        // The query is not wrapped in a transaction when it runs.
        boolean inTransaction = false;
        // RxRoom watches these tables; any write to SupportedDeviceType, including deleteAll and
        // insertAll here, makes it run the callable again and emit a new list.
        String[] tableNames = { "SupportedDeviceType" };

        // The callable runs once on subscription and again after each change to the watched table.
        return RxRoom.createObservable(__db, inTransaction, tableNames, callable);
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction opens, and the finally block
        // returns it after endTransaction even when the delete throws.
        SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // The returned count of deleted rows is not used.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void updateWithNewList(List<SupportedDeviceType> insertNewData) {
        // This outer transaction makes the nested delete and insert visible only together, when it
        // ends.
        __db.beginTransaction();
        try {
            // The base method catches SQLiteFullException, so that error does not prevent
            // setTransactionSuccessful from being reached.
            super.updateWithNewList(insertNewData);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
