/*
 * Room-style implementation of ConversationHistoryDao that stores History objects in the history
 * table through a RoomDatabase. Inserts go through an EntityInsertionAdapter that binds fifteen
 * columns in the order of its INSERT statement. Deletes use one shared prepared DELETE statement,
 * and reads map every column of a SELECT back onto a new History. Each write runs in its own
 * transaction, and refreshWithFailedList opens an outer transaction so the inherited
 * delete-then-insert sequence commits or rolls back as one unit. Nullable Boolean and Long fields
 * round-trip as SQL NULL rather than a default value.
 */
package com.samsung.android.bixby.agent.data.memberrepository.conversationhistory.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.bixby.agent.data.memberrepository.vo.conversationhistory.History;

import java.util.ArrayList;
import java.util.List;

public final class ConversationHistoryDao_Impl extends ConversationHistoryDao {
    /**
     * Database that every method runs its transactions and queries against; the two statement
     * helpers below are built from it in the constructor.
     */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<History> __insertionAdapterOfHistory;
    /**
     * Reused DELETE statement; each use must acquire it and release it afterwards so later calls
     * can reuse the compiled statement.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteConversationHistoryAll;

    public ConversationHistoryDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfHistory = new EntityInsertionAdapter<History>(database) {

            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // With OR ABORT, a row that breaks a table constraint fails the statement with an
                // exception; insertConversationHistoryList then skips setTransactionSuccessful, so
                // the whole batch rolls back.
                return "INSERT OR ABORT INTO `history` (`svcId`,`deviceType`,`capsuleHidden`,`conversationId`,`requestId`,`ts`,`tz`,`utterance`,`capsuleId`,`capsuleName`,`nlg`,`locationUsed`,`referenceRequestId`,`capsuleIconUrl`,`deviceLocale`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, History value) {
                // Placeholder numbers 1 to 15 must follow the column list in createQuery; each
                // String field binds NULL when absent instead of failing.
                if (value.getServiceId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getServiceId());
                }
                if (value.getDeviceType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDeviceType());
                }
                Integer _tmp = null;
                // A Boolean is stored as an integer: TRUE binds 1, FALSE binds 0 and null binds
                // NULL, so all three states survive the round trip.
                Integer _tmp2 = value.isHiddenCapsule() == null ? null : Integer.valueOf(value.isHiddenCapsule().booleanValue() ? 1 : 0);
                if (_tmp2 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, (long) _tmp2.intValue());
                }
                if (value.getConversationId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getConversationId());
                }
                if (value.getRequestId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRequestId());
                }
                if (value.getTimeStamp() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getTimeStamp().longValue());
                }
                if (value.getTimeZone() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTimeZone());
                }
                if (value.getUtterance() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getUtterance());
                }
                if (value.getCapsuleId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCapsuleId());
                }
                if (value.getCapsuleName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCapsuleName());
                }
                if (value.getNlg() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getNlg());
                }
                // _tmp is still null from its declaration and is set only here, so a null
                // locationUsed binds NULL for column 12.
                if (value.getLocationUsed() != null) {
                    _tmp = Integer.valueOf(value.getLocationUsed().booleanValue() ? 1 : 0);
                }
                if (_tmp == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, (long) _tmp.intValue());
                }
                if (value.getReferenceRequestId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getReferenceRequestId());
                }
                if (value.getCapsuleIconUrl() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getCapsuleIconUrl());
                }
                if (value.getDeviceLocale() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getDeviceLocale());
                }
            }
        };
        this.__preparedStmtOfDeleteConversationHistoryAll = new SharedSQLiteStatement(database) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // SQLite matches table names without regard to case, so this clears the same table
                // the other queries name as history.
                return "DELETE FROM History";
            }
        };
    }

    @Override
    public void insertConversationHistoryList(List<History> hList) {
        // Room rejects this blocking call when the thread is inside a coroutine-based transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The adapter executes its statement once per element; an empty list inserts nothing
            // but still commits.
            this.__insertionAdapterOfHistory.insert(hList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void refreshWithFailedList(List<History> hList) {
        // The inherited read, delete and insert each open their own transactions, which nest
        // inside this one; if any step throws, this outer transaction is never marked successful
        // and every change rolls back together.
        this.__db.beginTransaction();
        try {
            super.refreshWithFailedList(hList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteConversationHistoryAll() {
        this.__db.assertNotSuspendingTransaction();
        // Releasing in finally after endTransaction returns the shared statement to the helper
        // even when the delete throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteConversationHistoryAll.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteConversationHistoryAll.release(_stmt);
        }
    }

    @Override
    public List<History> getConversatioinHistoryListAllSync() {
        // The query has no placeholders, so it is acquired with zero arguments; with no ORDER BY,
        // row order is whatever SQLite returns.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM history", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Each column index is looked up once before the loop; a missing column throws instead
            // of reading the wrong position.
            int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "svcId");
            int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
            int _cursorIndexOfIsHiddenCapsule = CursorUtil.getColumnIndexOrThrow(_cursor, "capsuleHidden");
            int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
            int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
            int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "tz");
            int _cursorIndexOfUtterance = CursorUtil.getColumnIndexOrThrow(_cursor, "utterance");
            int _cursorIndexOfCapsuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "capsuleId");
            int _cursorIndexOfCapsuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "capsuleName");
            int _cursorIndexOfNlg = CursorUtil.getColumnIndexOrThrow(_cursor, "nlg");
            int _cursorIndexOfLocationUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "locationUsed");
            int _cursorIndexOfReferenceRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceRequestId");
            int _cursorIndexOfCapsuleIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "capsuleIconUrl");
            int _cursorIndexOfDeviceLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceLocale");
            // Presizes the list to the row count; zero rows yields an empty list, never null.
            List<History> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                History _item = new History();
                _item.setServiceId(_cursor.getString(_cursorIndexOfServiceId));
                _item.setDeviceType(_cursor.getString(_cursorIndexOfDeviceType));
                Integer _tmp = null;
                // Reverses the bind mapping: NULL gives null, 0 gives FALSE and any other value,
                // such as 2, gives TRUE.
                Integer _tmp2 = _cursor.isNull(_cursorIndexOfIsHiddenCapsule) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsHiddenCapsule));
                _item.setIsHiddenCapsule(_tmp2 == null ? null : Boolean.valueOf(_tmp2.intValue() != 0));
                _item.setConversationId(_cursor.getString(_cursorIndexOfConversationId));
                _item.setRequestId(_cursor.getString(_cursorIndexOfRequestId));
                // Checks isNull first because getLong would read a NULL timestamp as 0.
                Long _tmp3 = _cursor.isNull(_cursorIndexOfTimeStamp) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfTimeStamp));
                _item.setTimeStamp(_tmp3);
                _item.setTimeZone(_cursor.getString(_cursorIndexOfTimeZone));
                _item.setUtterance(_cursor.getString(_cursorIndexOfUtterance));
                _item.setCapsuleId(_cursor.getString(_cursorIndexOfCapsuleId));
                _item.setCapsuleName(_cursor.getString(_cursorIndexOfCapsuleName));
                _item.setNlg(_cursor.getString(_cursorIndexOfNlg));
                // As in bind, _tmp stays null unless the column holds a value, so NULL maps back
                // to a null locationUsed.
                if (!_cursor.isNull(_cursorIndexOfLocationUsed)) {
                    _tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfLocationUsed));
                }
                _item.setLocationUsed(_tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0));
                _item.setReferenceRequestId(_cursor.getString(_cursorIndexOfReferenceRequestId));
                _item.setCapsuleIconUrl(_cursor.getString(_cursorIndexOfCapsuleIconUrl));
                _item.setDeviceLocale(_cursor.getString(_cursorIndexOfDeviceLocale));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor and returns the query object to its pool even if mapping a row
            // throws.
            _cursor.close();
            _statement.release();
        }
    }
}
