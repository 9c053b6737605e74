/*
 * A Room-style implementation of ConversationHistoryDao over the `history` table. An insertion
 * adapter maps each History field to one of 15 bound columns, a shared statement deletes all rows,
 * and the read path maps cursor rows back into History objects. Boolean fields are stored as
 * INTEGER 1/0 and null fields as SQL NULL, in both directions. Each write runs in its own
 * transaction, and `refreshWithFailedList` wraps the superclass read, delete and insert in one
 * outer transaction.
 */
package com.samsung.android.bixby.agent.conversationhistoryupdater.local;

import sqlite.DbStatement;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.samsung.android.bixby.agent.conversationhistoryupdater.vo.conversationhistory.History;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cursorutil.CursorHelper;
import queryutil.QueryHelper;

public final class ConversationHistoryDao_Impl extends ConversationHistoryDao {
    /**
     * The database that owns the transactions and compiled statements used by every method here.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<History> __insertionAdapterOfHistory;
    /**
     * A compiled delete reused across calls. It must be acquired and then released in pairs.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteConversationHistoryAll;

    public ConversationHistoryDao_Impl(RoomDatabase database) {
        this.__db = database;
        // Bind indexes are 1-based and follow the column list in `createQuery`. Reordering either
        // one means changing the other to match.
        this.__insertionAdapterOfHistory = new EntityInsertionAdapter<History>(database) {
            @Override
            public void bind(DbStatement statement, History history) {
                // Each nullable field binds NULL explicitly rather than passing null to
                // `bindString`.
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
                Boolean hiddenCapsule = history.isHiddenCapsule();
                // Declared here but assigned only at the `locationUsed` step further down.
                Integer locationUsedValue = null;
                // Boolean becomes 1 or 0, so TRUE binds 1 and FALSE binds 0. A null Boolean stays
                // NULL.
                Integer hiddenCapsuleValue = hiddenCapsule == null ? null : Integer.valueOf(history.isHiddenCapsule().booleanValue() ? 1 : 0);
                if (hiddenCapsuleValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, hiddenCapsuleValue.intValue());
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
                if (history.getTimeStamp() == null) {
                    statement.bindNull(6);
                } else {
                    // `getTimeStamp` returns a boxed Long, which is unboxed for `bindLong` only
                    // after the null check.
                    statement.bindLong(6, history.getTimeStamp());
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
                if (history.getLocationUsed() != null) {
                    // Same 1/0 encoding as `capsuleHidden`.
                    locationUsedValue = Integer.valueOf(history.getLocationUsed().booleanValue() ? 1 : 0);
                }
                if (locationUsedValue == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, locationUsedValue.intValue());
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
                // With OR ABORT, a constraint conflict stops the statement and surfaces as an
                // exception, and the enclosing transaction then rolls back.
                return "INSERT OR ABORT INTO `history` (`svcId`,`deviceType`,`capsuleHidden`,`conversationId`,`requestId`,`ts`,`tz`,`utterance`,`capsuleId`,`capsuleName`,`nlg`,`locationUsed`,`referenceRequestId`,`capsuleIconUrl`,`deviceLocale`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfDeleteConversationHistoryAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // SQLite table names are case-insensitive, so this empties the same `history`
                // table.
                return "DELETE FROM History";
            }
        };
    }

    /**
     * No type converters are needed, because every column binds as a string or an integer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteConversationHistoryAll() {
        // Room's guard against running this blocking method inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        // The statement is borrowed here and returned in the outer finally, even if the
        // transaction throws.
        DbStatement statement = this.__preparedStmtOfDeleteConversationHistoryAll.acquire();
        try {
            // `endTransaction` commits only if `setTransactionSuccessful` was reached. An
            // exception from the delete rolls it back.
            this.__db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteConversationHistoryAll.release(statement);
        }
    }

    @Override
    public List<History> getConversatioinHistoryListAllSync() {
        Boolean locationUsed;
        // Zero bind arguments. The pooled query object is given back by `release` in the finally
        // block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(0, "SELECT * FROM history");
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = QueryHelper.query(this.__db, query);
        try {
            // Columns are located by name once before the loop, so the physical column order of
            // the table does not matter.
            int serviceIdIndex = CursorHelper.getColumnIndex(cursor, "svcId");
            int deviceTypeIndex = CursorHelper.getColumnIndex(cursor, "deviceType");
            int capsuleHiddenIndex = CursorHelper.getColumnIndex(cursor, "capsuleHidden");
            int conversationIdIndex = CursorHelper.getColumnIndex(cursor, "conversationId");
            int requestIdIndex = CursorHelper.getColumnIndex(cursor, "requestId");
            int timeStampIndex = CursorHelper.getColumnIndex(cursor, "ts");
            int timeZoneIndex = CursorHelper.getColumnIndex(cursor, "tz");
            int utteranceIndex = CursorHelper.getColumnIndex(cursor, "utterance");
            int capsuleIdIndex = CursorHelper.getColumnIndex(cursor, "capsuleId");
            int capsuleNameIndex = CursorHelper.getColumnIndex(cursor, "capsuleName");
            int nlgIndex = CursorHelper.getColumnIndex(cursor, "nlg");
            int locationUsedIndex = CursorHelper.getColumnIndex(cursor, "locationUsed");
            int referenceRequestIdIndex = CursorHelper.getColumnIndex(cursor, "referenceRequestId");
            int capsuleIconUrlIndex = CursorHelper.getColumnIndex(cursor, "capsuleIconUrl");
            int deviceLocaleIndex = CursorHelper.getColumnIndex(cursor, "deviceLocale");
            // Presized with the row count so that adding rows does not grow the list.
            ArrayList<History> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                History history = new History();
                history.setServiceId(cursor.isNull(serviceIdIndex) ? null : cursor.getString(serviceIdIndex));
                history.setDeviceType(cursor.isNull(deviceTypeIndex) ? null : cursor.getString(deviceTypeIndex));
                Integer hiddenCapsuleValue = cursor.isNull(capsuleHiddenIndex) ? null : Integer.valueOf(cursor.getInt(capsuleHiddenIndex));
                // Any non-zero integer reads back as true: 1 and 2 both give TRUE, while NULL
                // gives null.
                history.setIsHiddenCapsule(hiddenCapsuleValue == null ? null : Boolean.valueOf(hiddenCapsuleValue.intValue() != 0));
                history.setConversationId(cursor.isNull(conversationIdIndex) ? null : cursor.getString(conversationIdIndex));
                history.setRequestId(cursor.isNull(requestIdIndex) ? null : cursor.getString(requestIdIndex));
                // A NULL timestamp stays null rather than becoming 0.
                history.setTimeStamp(cursor.isNull(timeStampIndex) ? null : Long.valueOf(cursor.getLong(timeStampIndex)));
                history.setTimeZone(cursor.isNull(timeZoneIndex) ? null : cursor.getString(timeZoneIndex));
                history.setUtterance(cursor.isNull(utteranceIndex) ? null : cursor.getString(utteranceIndex));
                history.setCapsuleId(cursor.isNull(capsuleIdIndex) ? null : cursor.getString(capsuleIdIndex));
                history.setCapsuleName(cursor.isNull(capsuleNameIndex) ? null : cursor.getString(capsuleNameIndex));
                history.setNlg(cursor.isNull(nlgIndex) ? null : cursor.getString(nlgIndex));
                // Reads `locationUsed` with the same null-preserving 1/0 decoding as
                // `capsuleHidden`.
                Integer locationUsedValue = cursor.isNull(locationUsedIndex) ? null : Integer.valueOf(cursor.getInt(locationUsedIndex));
                if (locationUsedValue == null) {
                    locationUsed = null;
                } else {
                    locationUsed = Boolean.valueOf(locationUsedValue.intValue() != 0);
                }
                history.setLocationUsed(locationUsed);
                history.setReferenceRequestId(cursor.isNull(referenceRequestIdIndex) ? null : cursor.getString(referenceRequestIdIndex));
                history.setCapsuleIconUrl(cursor.isNull(capsuleIconUrlIndex) ? null : cursor.getString(capsuleIconUrlIndex));
                history.setDeviceLocale(cursor.isNull(deviceLocaleIndex) ? null : cursor.getString(deviceLocaleIndex));
                list.add(history);
            }
            // An empty table yields an empty list, not null.
            return list;
        } finally {
            // The cursor is closed and the query returned to the pool even if mapping a row
            // throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insertConversationHistoryList(List<History> list) {
        // All rows go in under one transaction, so one failing row rolls back the whole list.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfHistory.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void refreshWithFailedList(List<History> list) {
        // The delete and insert called by the superclass open nested transactions on this same
        // database. Under Android SQLite nesting, their changes are committed only when this outer
        // transaction ends successfully.
        this.__db.beginTransaction();
        try {
            super.refreshWithFailedList(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
