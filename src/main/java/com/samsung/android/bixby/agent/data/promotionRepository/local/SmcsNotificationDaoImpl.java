/*
 * Implements SmcsNotificationDao over the SmcsNotification table, mapping field by field between
 * flat columns and the nested SmcsNotification and SlotConfig objects. Each write (insert,
 * deleteAll, clearSlotData) runs one statement in its own transaction on the calling thread,
 * reusing statements built once in the constructor. Reads come in three forms. getNotification
 * blocks and returns the first row or null. getRecallTime wraps a one-column query in a Maybe.
 * getSlotConfig wraps the config columns in a Single that fails on an empty table. List-valued
 * fields are stored as text through StringTypeConverter.
 */
package com.samsung.android.bixby.agent.data.promotionRepository.local;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import com.samsung.android.bixby.agent.data.common.utils.StringTypeConverter;
import com.samsung.android.bixby.agent.data.promotionRepository.vo.SlotConfig;
import com.samsung.android.bixby.agent.data.promotionRepository.vo.SmcsNotification;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SmcsNotificationDaoImpl extends SmcsNotificationDao {
    // Database that every statement and transaction goes through, passed in by
    // PromotionDatabase_Impl.smcsNotificationDao.
    private final RoomDatabase __db;

    // Builds the INSERT OR REPLACE statement and binds one SmcsNotification to it.
    private final EntityInsertionAdapter<SmcsNotification> __insertionAdapterOfSmcsNotification;

    // Compiled once and shared; acquire and release around each use let repeated calls reuse the
    // same statement.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Shared statement for clearSlotData, handled in the same acquire and release pattern.
    private final SharedSQLiteStatement __preparedStmtOfClearSlotData;

    public SmcsNotificationDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSmcsNotification = new EntityInsertionAdapter<SmcsNotification>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a notification whose id already exists overwrites that row
                // instead of failing; inserting id 1 twice leaves one row holding the second
                // call's values.
                return "INSERT OR REPLACE INTO `SmcsNotification` (`id`,`slotData`,`displayOrder`,`announcementCount`,`eventCount`,`recallTime`,`serviceYN`,`promotionUpdateDate`,`countryCode`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, SmcsNotification value) {
                // Parameters are 1-based and follow the column order in createQuery; id is bound
                // without a null check.
                stmt.bindLong(1, value.id);
                final String _tmp;
                // slotData is turned into text; a null result from the converter is stored as SQL
                // NULL, which getNotification later passes back to
                // StringTypeConverter.toSlotDataList.
                _tmp = StringTypeConverter.slotDataToJson(value.slotData);
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                final SlotConfig _tmpSlotConfig = value.slotConfig;
                // SlotConfig has no table of its own: its seven fields are flattened into
                // parameters 3 to 9, with displayOrder turned into text first.
                if (_tmpSlotConfig != null) {
                    final String _tmp_1;
                    _tmp_1 = StringTypeConverter.toJson(_tmpSlotConfig.displayOrder);
                    if (_tmp_1 == null) {
                        stmt.bindNull(3);
                    } else {
                        stmt.bindString(3, _tmp_1);
                    }
                    if (_tmpSlotConfig.announcementCount == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindString(4, _tmpSlotConfig.announcementCount);
                    }
                    if (_tmpSlotConfig.eventCount == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, _tmpSlotConfig.eventCount);
                    }
                    if (_tmpSlotConfig.recallTime == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, _tmpSlotConfig.recallTime);
                    }
                    if (_tmpSlotConfig.serviceYN == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, _tmpSlotConfig.serviceYN);
                    }
                    if (_tmpSlotConfig.promotionUpdateDate == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindString(8, _tmpSlotConfig.promotionUpdateDate);
                    }
                    if (_tmpSlotConfig.countryCode == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, _tmpSlotConfig.countryCode);
                    }
                } else {
                    // With no SlotConfig every config column is NULL, and getNotification then
                    // rebuilds slotConfig as null, since it creates a SlotConfig only when at
                    // least one of these columns is non-NULL.
                    stmt.bindNull(3);
                    stmt.bindNull(4);
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every row, after which getSlotConfig fails with EmptyResultSetException
                // and getNotification returns null.
                final String _query = "DELETE FROM SmcsNotification";
                return _query;
            }
        };
        this.__preparedStmtOfClearSlotData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Sets slotData to the text '[]' on every row while keeping id and all config
                // columns, unlike deleteAll.
                final String _query = "UPDATE SmcsNotification SET slotData = '[]'";
                return _query;
            }
        };
    }

    // Read by PromotionDatabase_Impl.getRequiredTypeConverters; the list is empty because this
    // class calls StringTypeConverter's static methods directly.
    public static List<Class<?>> getConverters() {
        return Collections.<Class<?>>emptyList();
    }

    @Override
    public void deleteAll() {
        // Throws if called inside a suspending transaction, since this method blocks the calling
        // thread.
        this.__db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        // The statement is acquired before the transaction begins; the finally block ends the
        // transaction first and only then returns the statement, whether the delete succeeded or
        // threw.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public Maybe<String> getRecallTime() {
        // The whole table is selected, but only the first row the cursor yields is read.
        final String _sql = "SELECT recallTime FROM SmcsNotification";
        // The query object is created once, when the Maybe is built, and released only when the
        // callable is finalized, so the returned Maybe can be subscribed more than once.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // No scheduler is applied here, so the query runs on whichever thread subscribes.
        return Maybe.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final String _result;
                    // An empty table and a NULL recallTime both give null, which makes the Maybe
                    // complete without a value; a single row with recallTime "30" emits "30".
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getString(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<SlotConfig> getSlotConfig() {
        final String _sql = "SELECT * FROM SmcsNotification";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Unlike getRecallTime, an empty table is an error here: EmptyResultSetException is thrown instead of returning
        // null.
        return RxRoom.createSingle(new Callable<SlotConfig>() {
            @Override
            public SlotConfig call() throws Exception {
                // Runs on each subscription, on the subscribing thread.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name, so the column order of SELECT * does not matter;
                    // a missing column throws, and the Single delivers that as an error.
                    final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
                    final int _cursorIndexOfAnnouncementCount = CursorUtil.getColumnIndexOrThrow(_cursor, "announcementCount");
                    final int _cursorIndexOfEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCount");
                    final int _cursorIndexOfRecallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recallTime");
                    final int _cursorIndexOfServiceYN = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceYN");
                    final int _cursorIndexOfPromotionUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionUpdateDate");
                    final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
                    final SlotConfig _result;
                    // Only the first row is mapped; unlike getNotification, a SlotConfig is built
                    // whenever a row exists, even when every config column is NULL, and id and
                    // slotData are not read.
                    if(_cursor.moveToFirst()) {
                        _result = new SlotConfig();
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfDisplayOrder);
                        }
                        // displayOrder is stored as text and turned back into a list; a NULL
                        // column passes null to toStringList.
                        _result.displayOrder = StringTypeConverter.toStringList(_tmp);
                        if (_cursor.isNull(_cursorIndexOfAnnouncementCount)) {
                            _result.announcementCount = null;
                        } else {
                            _result.announcementCount = _cursor.getString(_cursorIndexOfAnnouncementCount);
                        }
                        if (_cursor.isNull(_cursorIndexOfEventCount)) {
                            _result.eventCount = null;
                        } else {
                            _result.eventCount = _cursor.getString(_cursorIndexOfEventCount);
                        }
                        if (_cursor.isNull(_cursorIndexOfRecallTime)) {
                            _result.recallTime = null;
                        } else {
                            _result.recallTime = _cursor.getString(_cursorIndexOfRecallTime);
                        }
                        if (_cursor.isNull(_cursorIndexOfServiceYN)) {
                            _result.serviceYN = null;
                        } else {
                            _result.serviceYN = _cursor.getString(_cursorIndexOfServiceYN);
                        }
                        if (_cursor.isNull(_cursorIndexOfPromotionUpdateDate)) {
                            _result.promotionUpdateDate = null;
                        } else {
                            _result.promotionUpdateDate = _cursor.getString(_cursorIndexOfPromotionUpdateDate);
                        }
                        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                            _result.countryCode = null;
                        } else {
                            _result.countryCode = _cursor.getString(_cursorIndexOfCountryCode);
                        }
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Same deferred release as in getRecallTime.
                _statement.release();
            }
        });
    }

    @Override
    public SmcsNotification getNotification() {
        // Blocking read of the first row; it runs on the caller's thread and hands the query back
        // in finally, so each call acquires its own.
        final String _sql = "SELECT * FROM SmcsNotification";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSlotData = CursorUtil.getColumnIndexOrThrow(_cursor, "slotData");
            final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
            final int _cursorIndexOfAnnouncementCount = CursorUtil.getColumnIndexOrThrow(_cursor, "announcementCount");
            final int _cursorIndexOfEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCount");
            final int _cursorIndexOfRecallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recallTime");
            final int _cursorIndexOfServiceYN = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceYN");
            final int _cursorIndexOfPromotionUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionUpdateDate");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
            final SmcsNotification _result;
            if(_cursor.moveToFirst()) {
                final SlotConfig _tmpSlotConfig;
                // slotConfig is left null only when all seven config columns are NULL, which
                // matches insert writing them all as NULL for a null slotConfig; a row with only
                // recallTime set gives a SlotConfig whose other string fields are null.
                if (_cursor.isNull(_cursorIndexOfDisplayOrder) && _cursor.isNull(_cursorIndexOfAnnouncementCount) && _cursor.isNull(_cursorIndexOfEventCount) && _cursor.isNull(_cursorIndexOfRecallTime) && _cursor.isNull(_cursorIndexOfServiceYN) && _cursor.isNull(_cursorIndexOfPromotionUpdateDate) && _cursor.isNull(_cursorIndexOfCountryCode)) {
                    _tmpSlotConfig = null;
                } else {
                    _tmpSlotConfig = new SlotConfig();
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfDisplayOrder);
                    }
                    _tmpSlotConfig.displayOrder = StringTypeConverter.toStringList(_tmp);
                    if (_cursor.isNull(_cursorIndexOfAnnouncementCount)) {
                        _tmpSlotConfig.announcementCount = null;
                    } else {
                        _tmpSlotConfig.announcementCount = _cursor.getString(_cursorIndexOfAnnouncementCount);
                    }
                    if (_cursor.isNull(_cursorIndexOfEventCount)) {
                        _tmpSlotConfig.eventCount = null;
                    } else {
                        _tmpSlotConfig.eventCount = _cursor.getString(_cursorIndexOfEventCount);
                    }
                    if (_cursor.isNull(_cursorIndexOfRecallTime)) {
                        _tmpSlotConfig.recallTime = null;
                    } else {
                        _tmpSlotConfig.recallTime = _cursor.getString(_cursorIndexOfRecallTime);
                    }
                    if (_cursor.isNull(_cursorIndexOfServiceYN)) {
                        _tmpSlotConfig.serviceYN = null;
                    } else {
                        _tmpSlotConfig.serviceYN = _cursor.getString(_cursorIndexOfServiceYN);
                    }
                    if (_cursor.isNull(_cursorIndexOfPromotionUpdateDate)) {
                        _tmpSlotConfig.promotionUpdateDate = null;
                    } else {
                        _tmpSlotConfig.promotionUpdateDate = _cursor.getString(_cursorIndexOfPromotionUpdateDate);
                    }
                    if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                        _tmpSlotConfig.countryCode = null;
                    } else {
                        _tmpSlotConfig.countryCode = _cursor.getString(_cursorIndexOfCountryCode);
                    }
                }
                _result = new SmcsNotification();
                // Read with getInt without a null check; the schema declares id NOT NULL.
                _result.id = _cursor.getInt(_cursorIndexOfId);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfSlotData)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfSlotData);
                }
                // slotData is converted back from its stored text; after clearSlotData that text
                // is '[]' on every row.
                _result.slotData = StringTypeConverter.toSlotDataList(_tmp_1);
                _result.slotConfig = _tmpSlotConfig;
            } else {
                // Empty table: null is returned, which makes getSlotData complete without a value.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The query returns to the pool only after the cursor is closed.
            _statement.release();
        }
    }

    @Override
    public void insert(SmcsNotification notification) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The adapter acquires and releases its own statement; if bind or the insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
            this.__insertionAdapterOfSmcsNotification.insert(notification);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void clearSlotData() {
        this.__db.assertNotSuspendingTransaction();
        // Same acquire, transaction, release order as deleteAll.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.__preparedStmtOfClearSlotData.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClearSlotData.release(_stmt);
        }
    }
}
