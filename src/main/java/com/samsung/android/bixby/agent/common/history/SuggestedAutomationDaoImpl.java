/*
 * Implements the suggested-automation DAO against the suggested_automation table of a Room
 * database. The constructor prepares three entity adapters and one shared statement once, and
 * every method reuses them. Each write first checks that it is not running inside a suspending
 * transaction. It then runs inside its own transaction, which commits only if the work finishes
 * without throwing. getByIntent reads rows back by column name into SuggestedAutomation objects.
 * Deletes and the full-row update identify a row by its suggestedTime alone.
 */
package com.samsung.android.bixby.agent.common.history;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SuggestedAutomationDaoImpl extends SuggestedAutomationDao {
    private final RoomDatabase database;

    /**
     * Uses INSERT OR REPLACE, so a row that conflicts on a table constraint is replaced instead of
     * making the insert fail.
     */
    private final EntityInsertionAdapter<SuggestedAutomation> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<SuggestedAutomation> deletionAdapter;

    private final EntityDeletionOrUpdateAdapter<SuggestedAutomation> updateAdapter;

    /**
     * Compiled once and handed out through acquire and release, so repeated confirmType updates
     * reuse one prepared statement.
     */
    private final SharedSQLiteStatement updateConfirmStatement;

    public SuggestedAutomationDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SuggestedAutomation>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `suggested_automation` (`suggestedTime`,`updatedTime`,`capsuleId`,`goal`,`intent`,`repeatType`,`confirmType`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final SuggestedAutomation value) {
                // Placeholder positions follow the column list in the query above: 1
                // suggestedTime, 2 updatedTime, then capsuleId, goal, intent, repeatType and
                // confirmType.
                stmt.bindLong(1, value.suggestedTime);
                stmt.bindLong(2, value.updatedTime);
                // Each nullable string is bound as SQL NULL when the field is null, rather than
                // being passed to bindString.
                if (value.capsuleId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.capsuleId);
                }
                if (value.goal == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.goal);
                }
                if (value.intent == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.intent);
                }
                // repeatType is bound as a string here, so this entity stores it as text, unlike
                // the int field on AutomationDraft.
                if (value.repeatType == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.repeatType);
                }
                if (value.confirmType == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.confirmType);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SuggestedAutomation>(database) {
            @Override
            public String createQuery() {
                // Only suggestedTime is bound, so the other fields of the passed item do not
                // affect which row is removed.
                return "DELETE FROM `suggested_automation` WHERE `suggestedTime` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final SuggestedAutomation value) {
                stmt.bindLong(1, value.suggestedTime);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SuggestedAutomation>(database) {
            @Override
            public String createQuery() {
                // Overwrites all seven columns. OR ABORT makes a constraint violation fail the
                // statement instead of replacing a row.
                return "UPDATE OR ABORT `suggested_automation` SET `suggestedTime` = ?,`updatedTime` = ?,`capsuleId` = ?,`goal` = ?,`intent` = ?,`repeatType` = ?,`confirmType` = ? WHERE `suggestedTime` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final SuggestedAutomation value) {
                stmt.bindLong(1, value.suggestedTime);
                stmt.bindLong(2, value.updatedTime);
                if (value.capsuleId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.capsuleId);
                }
                if (value.goal == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.goal);
                }
                if (value.intent == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.intent);
                }
                if (value.repeatType == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.repeatType);
                }
                if (value.confirmType == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.confirmType);
                }
                // The WHERE key is bound from the same suggestedTime as column 1. An item with
                // suggestedTime 100 therefore rewrites the row whose suggestedTime is 100, and
                // this adapter cannot change a row's key.
                stmt.bindLong(8, value.suggestedTime);
            }
        };
        this.updateConfirmStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Touches only confirmType and updatedTime and leaves the other columns as stored.
                return "UPDATE suggested_automation SET confirmType = ?, updatedTime = ? WHERE suggestedTime = ?";
            }
        };
    }

    /**
     * No type converters are needed, because every column maps directly to a long or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<SuggestedAutomation> getByIntent(final String intent) {
        final String _sql = "SELECT * FROM suggested_automation WHERE intent = ?";
        // Acquires a pooled query with one argument slot; the finally block below returns it to
        // the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null intent binds NULL. In SQL, intent = NULL is never true, so a null argument
        // returns an empty list rather than the rows whose intent is NULL.
        if (intent == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, intent);
        }
        // Room's guard that this blocking call is not made inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        // false asks DBUtil not to copy the cursor into memory, and null means no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Indexes are resolved by column name once, before the loop, so the column order of
            // SELECT * does not matter. A missing column throws here rather than producing wrong
            // values.
            final int _cursorIndexOfSuggestedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedTime");
            final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
            final int _cursorIndexOfCapsuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "capsuleId");
            final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
            final int _cursorIndexOfIntent = CursorUtil.getColumnIndexOrThrow(_cursor, "intent");
            final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
            final int _cursorIndexOfConfirmType = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmType");
            // Pre-sized to the row count so the list does not grow while the rows are read.
            final List<SuggestedAutomation> _result = new ArrayList<SuggestedAutomation>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SuggestedAutomation _item;
                final long _tmpSuggestedTime;
                _tmpSuggestedTime = _cursor.getLong(_cursorIndexOfSuggestedTime);
                final long _tmpUpdatedTime;
                _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
                final String _tmpCapsuleId;
                // String columns are checked with isNull first, so a stored NULL comes back as
                // null instead of being converted.
                if (_cursor.isNull(_cursorIndexOfCapsuleId)) {
                    _tmpCapsuleId = null;
                } else {
                    _tmpCapsuleId = _cursor.getString(_cursorIndexOfCapsuleId);
                }
                final String _tmpGoal;
                if (_cursor.isNull(_cursorIndexOfGoal)) {
                    _tmpGoal = null;
                } else {
                    _tmpGoal = _cursor.getString(_cursorIndexOfGoal);
                }
                final String _tmpIntent;
                if (_cursor.isNull(_cursorIndexOfIntent)) {
                    _tmpIntent = null;
                } else {
                    _tmpIntent = _cursor.getString(_cursorIndexOfIntent);
                }
                final String _tmpRepeatType;
                if (_cursor.isNull(_cursorIndexOfRepeatType)) {
                    _tmpRepeatType = null;
                } else {
                    _tmpRepeatType = _cursor.getString(_cursorIndexOfRepeatType);
                }
                final String _tmpConfirmType;
                if (_cursor.isNull(_cursorIndexOfConfirmType)) {
                    _tmpConfirmType = null;
                } else {
                    _tmpConfirmType = _cursor.getString(_cursorIndexOfConfirmType);
                }
                // Constructor arguments follow the column order used throughout: suggestedTime,
                // updatedTime, capsuleId, goal, intent, repeatType, confirmType.
                _item = new SuggestedAutomation(_tmpSuggestedTime, _tmpUpdatedTime, _tmpCapsuleId, _tmpGoal, _tmpIntent, _tmpRepeatType, _tmpConfirmType);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query happen even when reading a row
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateConfirmType(final long suggestedTime, final String confirmCase,
            final long updatedTime) {
        this.database.assertNotSuspendingTransaction();
        // The arguments are bound in the order of the SQL placeholders, not the method's parameter
        // order. For example, updateConfirmType(100, "done", 200) sets confirmType to "done" and
        // updatedTime to 200 on the row whose suggestedTime is 100.
        final SupportSQLiteStatement _stmt = this.updateConfirmStatement.acquire();
        if (confirmCase == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, confirmCase);
        }
        _stmt.bindLong(2, updatedTime);
        _stmt.bindLong(3, suggestedTime);
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls back. A suggestedTime that matches no row updates zero rows without any error.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The shared statement is released only after the transaction ends, so another call
            // can acquire and rebind it.
            this.updateConfirmStatement.release(_stmt);
        }
    }

    @Override
    public Long insert(final SuggestedAutomation suggestedAutomation) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the row id that the insertion adapter reports for the inserted or replacing
            // row. That id is committed only once setTransactionSuccessful runs.
            final Long _result = this.insertionAdapter.insertAndReturnId(suggestedAutomation);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<Long> insertAndReturnIds(final List<SuggestedAutomation> items) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns one id per item, in list order. All inserts share a single transaction, so a
            // failure part-way commits none of them.
            final List<Long> _result = this.insertionAdapter.insertAndReturnIdsList(items);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(final SuggestedAutomation item) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Deletes by suggestedTime; an item whose key matches no row removes nothing.
            this.deletionAdapter.handle(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll(final List<SuggestedAutomation> items) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Each item is deleted by its own suggestedTime inside the one transaction, so the
            // whole batch commits or rolls back together.
            this.deletionAdapter.handleMultiple(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
