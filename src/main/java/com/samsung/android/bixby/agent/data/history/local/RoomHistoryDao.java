/*
 * Backs HistoryDao with Room on a single history table of fifteen columns. Inserts bind each
 * History to the fifteen placeholders of one prepared statement, reads map each cursor row back
 * into a new History, and the delete uses a shared statement that is reused across calls. Nullable
 * Boolean fields are stored as 1, 0 or NULL and read back the same way. Every write runs in a
 * transaction, and replaceAll opens an outer one so the delete and insert of the base class commit
 * or roll back together.
 */
package com.samsung.android.bixby.agent.data.history.local;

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
import java.util.Collections;
import java.util.List;

public final class RoomHistoryDao extends HistoryDao {
    /**
     * Database that every method uses for its transactions, its thread checks and the read query.
     */
    private final RoomDatabase __db;
    /**
     * Holds the INSERT statement; its insert(list) binds and executes that statement once for each
     * History in the list.
     */
    private final EntityInsertionAdapter<History> __insertionAdapterOfHistory;
    /**
     * Delete statement shared across calls: each deleteAll acquires it and must release it
     * afterwards.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public RoomHistoryDao(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfHistory = new EntityInsertionAdapter<History>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, History history) {
                // Placeholders 1 to 15 follow the column order in createQuery below, so a column
                // that is added or moved must change in both places together.
                if (history.getServiceId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, history.getServiceId());
                }
                if (history.getDeviceType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, history.getDeviceType());
                }
                Boolean isHiddenCapsule = history.isHiddenCapsule();
                Integer locationUsedValue = null;
                // A nullable Boolean becomes 1 for true, 0 for false and NULL for null; position
                // 12 encodes locationUsed by the same rule.
                Integer hiddenCapsuleValue = isHiddenCapsule == null ? null : Integer.valueOf(history.isHiddenCapsule() ? 1 : 0);
                if (hiddenCapsuleValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, (long) hiddenCapsuleValue.intValue());
                }
                if (history.getConversationId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, history.getConversationId());
                }
                if (history.getRequestId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, history.getRequestId());
                }
                // The Long timestamp is stored as a plain integer in column ts.
                if (history.getTimeStamp() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, history.getTimeStamp().longValue());
                }
                if (history.getTimeZone() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, history.getTimeZone());
                }
                if (history.getUtterance() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, history.getUtterance());
                }
                if (history.getCapsuleId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, history.getCapsuleId());
                }
                if (history.getCapsuleName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, history.getCapsuleName());
                }
                if (history.getNlg() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, history.getNlg());
                }
                // locationUsedValue was set to null up front, so a missing value is bound as NULL
                // rather than as 0.
                if (history.getLocationUsed() != null) {
                    locationUsedValue = Integer.valueOf(history.getLocationUsed().booleanValue() ? 1 : 0);
                }
                if (locationUsedValue == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, (long) locationUsedValue.intValue());
                }
                if (history.getReferenceRequestId() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, history.getReferenceRequestId());
                }
                if (history.getCapsuleIconUrl() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, history.getCapsuleIconUrl());
                }
                if (history.getDeviceLocale() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, history.getDeviceLocale());
                }
            }

            @Override
            public String createQuery() {
                // With OR ABORT, a row that breaks a table constraint aborts this statement and
                // throws, and insertAll's transaction then discards the rows inserted before it.
                return "INSERT OR ABORT INTO `history` (`svcId`,`deviceType`,`capsuleHidden`,`conversationId`,`requestId`,`ts`,`tz`,`utterance`,`capsuleId`,`capsuleName`,`nlg`,`locationUsed`,`referenceRequestId`,`capsuleIconUrl`,`deviceLocale`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row of the history table is removed; SQLite
                // matches the table name regardless of case.
                return "DELETE FROM History";
            }
        };
    }

    /**
     * Returns a shared immutable empty list, so callers must not try to add to it.
     */
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }

    @Override // com.samsung.android.bixby.agent.data.history.local.HistoryDao
    public void deleteAll() {
        // Room's guard that fails fast when this blocking call is made inside a suspending
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        // The statement is taken before the transaction opens and handed back in the finally
        // block, so a failing delete still returns it for reuse.
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of deleted rows, but the count is not used.
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            // If the success mark above was never set, endTransaction rolls the delete back.
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(statement);
        }
    }

    @Override // com.samsung.android.bixby.agent.data.history.local.HistoryDao
    public List<History> getAll() {
        // Reset to true before each row, and only a stored 0 turns it false. A stored 1 or 5 gives
        // the row true, a stored 0 gives false, and NULL leaves the field null.
        boolean isLocationUsed = true;
        // The query has no bind arguments and no ORDER BY, so the whole table comes back in the
        // order SQLite chooses.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM history", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Indexes are looked up by name once; a missing column throws IllegalArgumentException
            // before any row is read.
            int indexOfServiceId = CursorUtil.getColumnIndexOrThrow(cursor, "svcId");
            int indexOfDeviceType = CursorUtil.getColumnIndexOrThrow(cursor, "deviceType");
            int indexOfCapsuleHidden = CursorUtil.getColumnIndexOrThrow(cursor, "capsuleHidden");
            int indexOfConversationId = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
            int indexOfRequestId = CursorUtil.getColumnIndexOrThrow(cursor, "requestId");
            int indexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "ts");
            int indexOfTimeZone = CursorUtil.getColumnIndexOrThrow(cursor, "tz");
            int indexOfUtterance = CursorUtil.getColumnIndexOrThrow(cursor, "utterance");
            int indexOfCapsuleId = CursorUtil.getColumnIndexOrThrow(cursor, "capsuleId");
            int indexOfCapsuleName = CursorUtil.getColumnIndexOrThrow(cursor, "capsuleName");
            int indexOfNlg = CursorUtil.getColumnIndexOrThrow(cursor, "nlg");
            int indexOfLocationUsed = CursorUtil.getColumnIndexOrThrow(cursor, "locationUsed");
            int indexOfReferenceRequestId = CursorUtil.getColumnIndexOrThrow(cursor, "referenceRequestId");
            int indexOfCapsuleIconUrl = CursorUtil.getColumnIndexOrThrow(cursor, "capsuleIconUrl");
            int indexOfDeviceLocale = CursorUtil.getColumnIndexOrThrow(cursor, "deviceLocale");
            // Sized to the row count so the list does not have to grow while it is filled.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                History history = new History();
                Boolean locationUsed = null;
                history.setServiceId(cursor.isNull(indexOfServiceId) ? null : cursor.getString(indexOfServiceId));
                history.setDeviceType(cursor.isNull(indexOfDeviceType) ? null : cursor.getString(indexOfDeviceType));
                // Any non-zero stored value reads as true: 2 gives true, 0 gives false and NULL
                // gives null.
                Integer hiddenCapsuleValue = cursor.isNull(indexOfCapsuleHidden) ? null : Integer.valueOf(cursor.getInt(indexOfCapsuleHidden));
                history.setIsHiddenCapsule(hiddenCapsuleValue == null ? null : Boolean.valueOf(hiddenCapsuleValue.intValue() != 0));
                history.setConversationId(cursor.isNull(indexOfConversationId) ? null : cursor.getString(indexOfConversationId));
                history.setRequestId(cursor.isNull(indexOfRequestId) ? null : cursor.getString(indexOfRequestId));
                history.setTimeStamp(cursor.isNull(indexOfTimeStamp) ? null : Long.valueOf(cursor.getLong(indexOfTimeStamp)));
                history.setTimeZone(cursor.isNull(indexOfTimeZone) ? null : cursor.getString(indexOfTimeZone));
                history.setUtterance(cursor.isNull(indexOfUtterance) ? null : cursor.getString(indexOfUtterance));
                history.setCapsuleId(cursor.isNull(indexOfCapsuleId) ? null : cursor.getString(indexOfCapsuleId));
                history.setCapsuleName(cursor.isNull(indexOfCapsuleName) ? null : cursor.getString(indexOfCapsuleName));
                history.setNlg(cursor.isNull(indexOfNlg) ? null : cursor.getString(indexOfNlg));
                Integer locationUsedValue = cursor.isNull(indexOfLocationUsed) ? null : Integer.valueOf(cursor.getInt(indexOfLocationUsed));
                if (locationUsedValue != null) {
                    if (locationUsedValue.intValue() == 0) {
                        isLocationUsed = false;
                    }
                    locationUsed = Boolean.valueOf(isLocationUsed);
                }
                history.setLocationUsed(locationUsed);
                history.setReferenceRequestId(cursor.isNull(indexOfReferenceRequestId) ? null : cursor.getString(indexOfReferenceRequestId));
                history.setCapsuleIconUrl(cursor.isNull(indexOfCapsuleIconUrl) ? null : cursor.getString(indexOfCapsuleIconUrl));
                history.setDeviceLocale(cursor.isNull(indexOfDeviceLocale) ? null : cursor.getString(indexOfDeviceLocale));
                arrayList.add(history);
                // Restores the default so that a 0 in this row does not carry over to the next
                // one.
                isLocationUsed = true;
            }
            return arrayList;
        } finally {
            // Runs on success and on error: the cursor is closed and the query object goes back to
            // Room's pool.
            cursor.close();
            query.release();
        }
    }

    @Override // com.samsung.android.bixby.agent.data.history.local.HistoryDao
    public void insertAll(List<History> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Each element is bound and inserted in turn. An exception skips
            // setTransactionSuccessful, so endTransaction drops every row inserted by this call.
            this.__insertionAdapterOfHistory.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.samsung.android.bixby.agent.data.history.local.HistoryDao
    public void replaceAll(List<History> list) {
        // Outer transaction around the base replaceAll: the transactions opened in deleteAll and
        // insertAll nest inside it, so the delete and the insert commit together at the final
        // endTransaction.
        this.__db.beginTransaction();
        try {
            // If the base method swallows a SQLiteFullException, the nested step that threw ended
            // without its success mark. Under Android's nested-transaction rule the whole
            // replacement then rolls back and the old rows stay, even though the next line marks
            // success.
            super.replaceAll(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
