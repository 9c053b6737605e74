/*
 * Implements HintDao with Room: each DeviceHintList is one row of the DeviceHintList table, with
 * its hint list and the four fields of its CommonHint flattened into string columns through
 * StringTypeConverter, and is read back by capsuleId as an observable query. Writes go through an
 * insertion adapter inside a transaction, and the read observable re-runs its query whenever Room
 * reports a change to that table, so a save made by updateDeviceHintWithNewList reaches existing
 * subscribers of loadHintList.
 */
package com.samsung.android.bixby.companion.repository.service.hint.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.bixby.companion.repository.pref.StringTypeConverter;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.CommonHint;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.DeviceHintList;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class HintDaoImpl extends HintDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<DeviceHintList> insertionAdapter;
    private final SharedSQLiteStatement deleteStatement;

    public HintDaoImpl(RoomDatabase database) {
        this.database = database;
        // INSERT OR REPLACE makes a write that conflicts with an existing row on a unique or
        // primary key replace that row instead of failing.
        this.insertionAdapter = new EntityInsertionAdapter<DeviceHintList>(database) { // from class: com.samsung.android.bixby.companion.repository.service.hint.dao.HintDaoImpl.1
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `DeviceHintList` (`deviceHintList`,`capsuleId`,`common_mDisplayName`,`common_mHintList`,`common_mSupportedDeviceTypes`,`common_mSupportedDeviceSubtypes`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DeviceHintList deviceHintList) {
                String devHintListToString = StringTypeConverter.deviceHintListToString(deviceHintList.getDeviceHints());
                if (devHintListToString == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, devHintListToString);
                }
                if (deviceHintList.getCapsuleId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, deviceHintList.getCapsuleId());
                }
                // The nested CommonHint has no table of its own; its fields fill columns 3 to 6,
                // and the early returns skip the all-null fallback below.
                CommonHint commonHint = deviceHintList.getCommonHint();
                if (commonHint != null) {
                    if (commonHint.getDisplayName() == null) {
                        supportSQLiteStatement.bindNull(3);
                    } else {
                        supportSQLiteStatement.bindString(3, commonHint.getDisplayName());
                    }
                    String stringListToString = StringTypeConverter.stringListToString(commonHint.getHintList());
                    if (stringListToString == null) {
                        supportSQLiteStatement.bindNull(4);
                    } else {
                        supportSQLiteStatement.bindString(4, stringListToString);
                    }
                    String supportedDeviceTypeListToString = StringTypeConverter.supportedDeviceTypeListToString(commonHint.getSupportedDeviceTypes());
                    if (supportedDeviceTypeListToString == null) {
                        supportSQLiteStatement.bindNull(5);
                    } else {
                        supportSQLiteStatement.bindString(5, supportedDeviceTypeListToString);
                    }
                    String supportedDeviceTypeListToString2 = StringTypeConverter.supportedDeviceTypeListToString(commonHint.getSupportedDeviceSubtypes());
                    if (supportedDeviceTypeListToString2 == null) {
                        supportSQLiteStatement.bindNull(6);
                        return;
                    } else {
                        supportSQLiteStatement.bindString(6, supportedDeviceTypeListToString2);
                        return;
                    }
                }
                // With no CommonHint all four columns are null, which is exactly the shape
                // loadHintList reads back as a null CommonHint.
                supportSQLiteStatement.bindNull(3);
                supportSQLiteStatement.bindNull(4);
                supportSQLiteStatement.bindNull(5);
                supportSQLiteStatement.bindNull(6);
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) { // from class: com.samsung.android.bixby.companion.repository.service.hint.dao.HintDaoImpl.2
            @Override
            public String createQuery() {
                return "DELETE FROM DeviceHintList WHERE capsuleId = ?";
            }
        };
    }

    

    @Override
    public void insertHintList(DeviceHintList deviceHintList) {
        this.database.assertNotSuspendingTransaction();
        // The transaction commits only if insert returns normally; on an exception the finally
        // block ends it without success and the exception still reaches the caller, such as
        // HintDao's SQLiteFullException handler.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(deviceHintList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Observable<DeviceHintList> loadHintList(String capsuleId) {
        // The statement is taken from Room's query pool with room for one argument and bound once
        // here; it stays bound for every re-run of the callable below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DeviceHintList WHERE capsuleId = ?", 1);
        if (capsuleId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, capsuleId);
        }
        // The argument false runs the callable outside a transaction, and the table list makes
        // Room re-run it after each change to DeviceHintList. When no row matches, call returns
        // null, and RxRoom wraps the callable in a Maybe, so that run emits nothing rather than a
        // null item.
        return RxRoom.createObservable(this.database, false, new String[]{"DeviceHintList"}, new Callable<DeviceHintList>() { // from class: com.samsung.android.bixby.companion.repository.service.hint.dao.HintDaoImpl.3
            @Override // java.util.concurrent.Callable
            public DeviceHintList call() {
                CommonHint commonHint;
                DeviceHintList deviceHintList = null;
                Cursor query2 = DBUtil.query(HintDaoImpl.this.database, query, false, null);
                try {
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(query2, "deviceHintList");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query2, "capsuleId");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query2, "common_mDisplayName");
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query2, "common_mHintList");
                    int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query2, "common_mSupportedDeviceTypes");
                    int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query2, "common_mSupportedDeviceSubtypes");
                    // Only the first row is read; any further rows with the same capsuleId are
                    // ignored.
                    if (query2.moveToFirst()) {
                        // When all four CommonHint columns are null the hint is restored as null
                        // rather than as an empty object, so a CommonHint whose four fields were
                        // all null on save comes back as null.
                        if (query2.isNull(columnIndex3) && query2.isNull(columnIndex4) && query2.isNull(columnIndex5) && query2.isNull(columnIndex6)) {
                            commonHint = null;
                        } else {
                            commonHint = new CommonHint();
                            commonHint.setDisplayName(query2.isNull(columnIndex3) ? null : query2.getString(columnIndex3));
                            commonHint.setHintList(StringTypeConverter.stringToStringList(query2.isNull(columnIndex4) ? null : query2.getString(columnIndex4)));
                            commonHint.setSupportedDeviceTypes(StringTypeConverter.stringToSupportedDeviceTypeList(query2.isNull(columnIndex5) ? null : query2.getString(columnIndex5)));
                            commonHint.setSupportedDeviceSubtypes(StringTypeConverter.stringToSupportedDeviceTypeList(query2.isNull(columnIndex6) ? null : query2.getString(columnIndex6)));
                        }
                        DeviceHintList deviceHintList2 = new DeviceHintList();
                        deviceHintList2.setDeviceHints(StringTypeConverter.stringToDeviceHintList(query2.isNull(columnIndex) ? null : query2.getString(columnIndex)));
                        deviceHintList2.setCapsuleId(query2.isNull(columnIndex2) ? null : query2.getString(columnIndex2));
                        deviceHintList2.setCommonHint(commonHint);
                        deviceHintList = deviceHintList2;
                    }
                    return deviceHintList;
                } finally {
                    query2.close();
                }
            }

            // The pooled query is given back only when this callable is garbage collected, because
            // each invalidation re-runs call with the same bound query.
            @Override // java.lang.Object
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override // com.samsung.android.bixby.companion.repository.service.hint.dao.HintDao
    public void updateDeviceHintWithNewList(DeviceHintList deviceHintList, String capsuleId) {
        // The base method's insert opens its own transaction inside this one; if that inner one
        // ends without success, Android rolls back this outer transaction too, even though the
        // SQLiteFullException is caught in between and setTransactionSuccessful is then called
        // here.
        this.database.beginTransaction();
        try {
            super.updateDeviceHintWithNewList(deviceHintList, capsuleId);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * No tables besides its own are reported as needed by this DAO.
     */
    public static List<Class<?>> getRequiredTables() {
        return Collections.emptyList();
    }
}
