/*
 * Persists ExecutedCapsuleGoal objects in the executed_capsule_goal table through Room. The
 * constructor builds three statement adapters once, and each write method wraps its work in begin,
 * mark successful and end, so an exception before the mark rolls the write back. The synchronous
 * reads acquire a pooled RoomSQLiteQuery, bind their arguments and copy each cursor row into a new
 * ExecutedCapsuleGoal column by column. They then close the cursor and release the statement in
 * finally. observeByRequestId instead hands RxRoom a callable that reruns the same bound query
 * whenever the table changes.
 */
package com.samsung.android.bixby.agent.common.history;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the executed_capsule_goal table. requestId is the value that delete and update match on,
 * and every query below filters or orders on it.
 */
public final class ExecutedCapsuleGoalDao_Impl extends ExecutedCapsuleGoalDao {
    /**
     * Every adapter and query in this object runs against this one database, and the write methods
     * commit or roll back the transactions they open on it.
     */
    private final RoomDatabase database;

    /**
     * Compiled once from the INSERT OR REPLACE text and reused by insertAndReturnIds; a replaced
     * row keeps none of its old values.
     */
    private final EntityInsertionAdapter<ExecutedCapsuleGoal> insertionAdapter;

    /**
     * Shared by delete and deleteAll, which differ only in running it once or once per list
     * element.
     */
    private final EntityDeletionOrUpdateAdapter<ExecutedCapsuleGoal> deletionAdapter;

    private final EntityDeletionOrUpdateAdapter<ExecutedCapsuleGoal> updateAdapter;

    /**
     * Each anonymous adapter supplies its SQL through createQuery and fills the placeholders in
     * bind. Placeholder indexes are 1-based and follow the column order written in that SQL, so
     * reordering columns in one place without the other binds values to the wrong columns.
     */
    public ExecutedCapsuleGoalDao_Impl(final RoomDatabase database) {
        this.database = database;
        // INSERT OR REPLACE means a row that breaks a uniqueness constraint replaces the existing
        // row instead of raising an error.
        this.insertionAdapter = new EntityInsertionAdapter<ExecutedCapsuleGoal>(database) {
            @Override
            public String createQuery() {
                // Placeholder n takes the n-th listed column: 1 goal, 2 requestId, 3 capsuleId, 4
                // actionUri, 5 utterance, 6 intent, 7 error, 8 isPrompt.
                return "INSERT OR REPLACE INTO `executed_capsule_goal` (`goal`,`requestId`,`capsuleId`,`actionUri`,`utterance`,`intent`,`error`,`isPrompt`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final ExecutedCapsuleGoal value) {
                // Each nullable text field takes bindNull for a null value and bindString
                // otherwise, so a null field survives a round trip through the table.
                if (value.goal == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.goal);
                }
                // requestId is bound with no null check on every write, and the delete and update
                // statements key on this same field.
                stmt.bindLong(2, value.requestId);
                if (value.capsuleId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.capsuleId);
                }
                if (value.actionUri == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.actionUri);
                }
                if (value.utterance == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.utterance);
                }
                if (value.intent == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.intent);
                }
                if (value.error == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.error);
                }
                // isPrompt is stored as an integer: true becomes 1 and false becomes 0. The
                // readers below treat any non-zero value as true.
                final int _tmp;
                _tmp = value.isPrompt ? 1 : 0;
                stmt.bindLong(8, _tmp);
            }
        };
        // Deletion matches on requestId only. The other fields of the passed object play no part.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ExecutedCapsuleGoal>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `executed_capsule_goal` WHERE `requestId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final ExecutedCapsuleGoal value) {
                stmt.bindLong(1, value.requestId);
            }
        };
        // UPDATE OR ABORT rolls back the statement and throws on a constraint violation. requestId
        // is both written (index 2) and matched (index 9) from the same field, so an update never
        // moves a row to another requestId.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ExecutedCapsuleGoal>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `executed_capsule_goal` SET `goal` = ?,`requestId` = ?,`capsuleId` = ?,`actionUri` = ?,`utterance` = ?,`intent` = ?,`error` = ?,`isPrompt` = ? WHERE `requestId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final ExecutedCapsuleGoal value) {
                // The bind order here must match the SET list of the UPDATE, which repeats the
                // column order of the INSERT, so the same index-to-column table applies.
                if (value.goal == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.goal);
                }
                // Writing requestId back to itself leaves the key unchanged and keeps the SET list
                // covering every column.
                stmt.bindLong(2, value.requestId);
                if (value.capsuleId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.capsuleId);
                }
                if (value.actionUri == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.actionUri);
                }
                if (value.utterance == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.utterance);
                }
                if (value.intent == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.intent);
                }
                if (value.error == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.error);
                }
                final int _tmp;
                _tmp = value.isPrompt ? 1 : 0;
                stmt.bindLong(8, _tmp);
                // Index 9 is the WHERE key and always holds the same value as index 2.
                stmt.bindLong(9, value.requestId);
            }
        };
    }

    /**
     * The list is empty because every column is read and written with plain string, long or int
     * calls, so no type converter is needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Runs the inherited insert-and-prune work inside one transaction, so the insert and the
     * pruning commit together or not at all. If super throws, setTransactionSuccessful is skipped
     * and endTransaction rolls everything back.
     */
    @Override
    public void insertAndPrune(final ExecutedCapsuleGoal goal) {
        database.beginTransaction();
        try {
            // If super calls this class's own transactional methods, their begin and end pairs
            // nest inside this transaction on the same database. A nested end without success
            // makes the whole transaction roll back.
            super.insertAndPrune(goal);
            // Success is marked only after super returns, so endTransaction commits; without this
            // call endTransaction rolls back even a run that raised nothing.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts all goals in one transaction and returns their row ids in the order of the input
     * list. A failure part way leaves none of them inserted.
     */
    @Override
    public List<Long> insertAndReturnIds(final List<ExecutedCapsuleGoal> goals) {
        // Guards against running this blocking write inside a suspending transaction; the same
        // check comes before the other blocking writes and queries below.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // One statement is compiled and then executed once per goal, and each result is the
            // SQLite row id of the inserted row; REPLACE still yields an id when a conflicting row
            // was replaced.
            final List<Long> _result = this.insertionAdapter.insertAndReturnIdsList(goals);
            // Reached only when every insert has returned, so partial results are never committed.
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes each goal by requestId in one transaction. A goal whose requestId has no row is
     * passed over without error.
     */
    @Override
    public void delete(final ExecutedCapsuleGoal executedGoal) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle returns the count of removed rows, which this void method drops.
            this.deletionAdapter.handle(executedGoal);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll(final List<ExecutedCapsuleGoal> executedGoals) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handleMultiple runs the DELETE once per element, and all of them share this
            // transaction, so an exception part way leaves every row of the list in place.
            this.deletionAdapter.handleMultiple(executedGoals);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Selects rows whose requestId is strictly greater than the argument, oldest first. A null
     * argument binds NULL, and "requestId > NULL" matches no row, so the list is then empty.
     */
    @Override
    public io.reactivex.Flowable<List<ExecutedCapsuleGoal>> observeByRequestId(final Long requestId) {
        // Example: with rows whose requestId is 99, 100, 101 and 105, an argument of 100 emits
        // [101, 105].
        final String _sql = "SELECT * FROM executed_capsule_goal WHERE requestId > ? ORDER BY requestId ASC";
        // The statement is acquired and bound once, outside the callable, so every rerun uses the
        // argument passed here.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null argument takes the bindNull path rather than being unboxed, so passing null does
        // not throw here.
        if (requestId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindLong(1, requestId);
        }
        // false says the query needs no transaction. The table array is the invalidation set, so
        // only writes to executed_capsule_goal make RxRoom rerun the callable and emit a new list.
        return RxRoom.createFlowable(this.database, false, new String[]{"executed_capsule_goal"}, new Callable<List<ExecutedCapsuleGoal>>() {
            @Override
            public List<ExecutedCapsuleGoal> call() {
                // The query runs inside the callable, so every invocation executes it again and
                // opens and closes its own cursor.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Indexes are looked up by name on each run; getColumnIndexOrThrow throws when
                    // a column is missing, so a renamed column fails here instead of reading the
                    // wrong position.
                    final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
                    final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
                    final int _cursorIndexOfCapsuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "capsuleId");
                    final int _cursorIndexOfActionUri = CursorUtil.getColumnIndexOrThrow(_cursor, "actionUri");
                    final int _cursorIndexOfUtterance = CursorUtil.getColumnIndexOrThrow(_cursor, "utterance");
                    final int _cursorIndexOfIntent = CursorUtil.getColumnIndexOrThrow(_cursor, "intent");
                    final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
                    final int _cursorIndexOfIsPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrompt");
                    // The list is presized to the row count. A query with no matches gives an
                    // empty list, never null.
                    final List<ExecutedCapsuleGoal> _result = new ArrayList<ExecutedCapsuleGoal>(_cursor.getCount());
                    // The cursor starts before the first row, so the first moveToNext lands on row
                    // one and the loop visits each row exactly once.
                    while (_cursor.moveToNext()) {
                        final ExecutedCapsuleGoal _item;
                        // A fresh object per row, so list elements never share state and callers
                        // may change them.
                        _item = new ExecutedCapsuleGoal();
                        // Nullable text columns are checked with isNull first, so a NULL column
                        // maps to a null field.
                        if (_cursor.isNull(_cursorIndexOfGoal)) {
                            _item.goal = null;
                        } else {
                            _item.goal = _cursor.getString(_cursorIndexOfGoal);
                        }
                        // requestId is read with getLong and no isNull check, unlike the text
                        // columns.
                        _item.requestId = _cursor.getLong(_cursorIndexOfRequestId);
                        if (_cursor.isNull(_cursorIndexOfCapsuleId)) {
                            _item.capsuleId = null;
                        } else {
                            _item.capsuleId = _cursor.getString(_cursorIndexOfCapsuleId);
                        }
                        if (_cursor.isNull(_cursorIndexOfActionUri)) {
                            _item.actionUri = null;
                        } else {
                            _item.actionUri = _cursor.getString(_cursorIndexOfActionUri);
                        }
                        if (_cursor.isNull(_cursorIndexOfUtterance)) {
                            _item.utterance = null;
                        } else {
                            _item.utterance = _cursor.getString(_cursorIndexOfUtterance);
                        }
                        if (_cursor.isNull(_cursorIndexOfIntent)) {
                            _item.intent = null;
                        } else {
                            _item.intent = _cursor.getString(_cursorIndexOfIntent);
                        }
                        if (_cursor.isNull(_cursorIndexOfError)) {
                            _item.error = null;
                        } else {
                            _item.error = _cursor.getString(_cursorIndexOfError);
                        }
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsPrompt);
                        _item.isPrompt = _tmp != 0;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor closes in finally on every run, even when mapping throws, while
                    // the statement stays acquired for later runs.
                    _cursor.close();
                }
            }

            // The bound statement has to outlive each single run because the callable may be
            // invoked again. The call below is deferred until the callable itself is garbage
            // collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public List<ExecutedCapsuleGoal> getAll() {
        // Returns at most the 7 rows with the highest requestId, newest first.
        final String _sql = "SELECT * FROM executed_capsule_goal ORDER BY requestId DESC LIMIT 7";
        // Zero arguments, because the SQL has no placeholders; the statement comes from the shared
        // pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        // false hands back the cursor without copying it into memory first, and null means no
        // cancellation signal is used.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
            final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
            final int _cursorIndexOfCapsuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "capsuleId");
            final int _cursorIndexOfActionUri = CursorUtil.getColumnIndexOrThrow(_cursor, "actionUri");
            final int _cursorIndexOfUtterance = CursorUtil.getColumnIndexOrThrow(_cursor, "utterance");
            final int _cursorIndexOfIntent = CursorUtil.getColumnIndexOrThrow(_cursor, "intent");
            final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
            final int _cursorIndexOfIsPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrompt");
            // Example: with requestIds 1 to 10 the list is 10, 9, 8, 7, 6, 5, 4; with fewer than 7
            // rows it holds them all, newest first.
            final List<ExecutedCapsuleGoal> _result = new ArrayList<ExecutedCapsuleGoal>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ExecutedCapsuleGoal _item;
                _item = new ExecutedCapsuleGoal();
                if (_cursor.isNull(_cursorIndexOfGoal)) {
                    _item.goal = null;
                } else {
                    _item.goal = _cursor.getString(_cursorIndexOfGoal);
                }
                _item.requestId = _cursor.getLong(_cursorIndexOfRequestId);
                if (_cursor.isNull(_cursorIndexOfCapsuleId)) {
                    _item.capsuleId = null;
                } else {
                    _item.capsuleId = _cursor.getString(_cursorIndexOfCapsuleId);
                }
                if (_cursor.isNull(_cursorIndexOfActionUri)) {
                    _item.actionUri = null;
                } else {
                    _item.actionUri = _cursor.getString(_cursorIndexOfActionUri);
                }
                if (_cursor.isNull(_cursorIndexOfUtterance)) {
                    _item.utterance = null;
                } else {
                    _item.utterance = _cursor.getString(_cursorIndexOfUtterance);
                }
                if (_cursor.isNull(_cursorIndexOfIntent)) {
                    _item.intent = null;
                } else {
                    _item.intent = _cursor.getString(_cursorIndexOfIntent);
                }
                if (_cursor.isNull(_cursorIndexOfError)) {
                    _item.error = null;
                } else {
                    _item.error = _cursor.getString(_cursorIndexOfError);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsPrompt);
                _item.isPrompt = _tmp != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Release returns the statement to the shared RoomSQLiteQuery pool. It comes last,
            // after the cursor no longer needs the statement, and sits in finally so an exception
            // cannot skip it.
            _statement.release();
        }
    }

    /**
     * The goal argument is matched against the intent column, not the goal column. requestId >=
     * time keeps rows exactly at the boundary. A null goal binds NULL, which matches no row, so
     * the result is empty.
     */
    @Override
    public List<ExecutedCapsuleGoal> findByGoalAndTime(final String goal, final long time) {
        // Example: goal "x" and time 50 return every row with intent "x" and a requestId of 50 or
        // more; with no ORDER BY, the row order is whatever SQLite yields.
        final String _sql = "SELECT * FROM executed_capsule_goal WHERE intent = ? AND requestId >= ?";
        // Two placeholders, filled in order: 1 takes goal for intent, 2 takes time for requestId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (goal == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, goal);
        }
        _statement.bindLong(2, time);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
            final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
            final int _cursorIndexOfCapsuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "capsuleId");
            final int _cursorIndexOfActionUri = CursorUtil.getColumnIndexOrThrow(_cursor, "actionUri");
            final int _cursorIndexOfUtterance = CursorUtil.getColumnIndexOrThrow(_cursor, "utterance");
            final int _cursorIndexOfIntent = CursorUtil.getColumnIndexOrThrow(_cursor, "intent");
            final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
            final int _cursorIndexOfIsPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrompt");
            final List<ExecutedCapsuleGoal> _result = new ArrayList<ExecutedCapsuleGoal>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ExecutedCapsuleGoal _item;
                _item = new ExecutedCapsuleGoal();
                if (_cursor.isNull(_cursorIndexOfGoal)) {
                    _item.goal = null;
                } else {
                    _item.goal = _cursor.getString(_cursorIndexOfGoal);
                }
                _item.requestId = _cursor.getLong(_cursorIndexOfRequestId);
                if (_cursor.isNull(_cursorIndexOfCapsuleId)) {
                    _item.capsuleId = null;
                } else {
                    _item.capsuleId = _cursor.getString(_cursorIndexOfCapsuleId);
                }
                if (_cursor.isNull(_cursorIndexOfActionUri)) {
                    _item.actionUri = null;
                } else {
                    _item.actionUri = _cursor.getString(_cursorIndexOfActionUri);
                }
                if (_cursor.isNull(_cursorIndexOfUtterance)) {
                    _item.utterance = null;
                } else {
                    _item.utterance = _cursor.getString(_cursorIndexOfUtterance);
                }
                if (_cursor.isNull(_cursorIndexOfIntent)) {
                    _item.intent = null;
                } else {
                    _item.intent = _cursor.getString(_cursorIndexOfIntent);
                }
                if (_cursor.isNull(_cursorIndexOfError)) {
                    _item.error = null;
                } else {
                    _item.error = _cursor.getString(_cursorIndexOfError);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsPrompt);
                _item.isPrompt = _tmp != 0;
                _result.add(_item);
            }
            // Unlike getAll, this list has no size cap, so every matching row is returned.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the row with the highest requestId, or null when the table is empty.
     */
    @Override
    public ExecutedCapsuleGoal getLatest() {
        // DESC with LIMIT 1 picks the highest requestId; if two rows share that value, which one
        // comes back is not defined.
        final String _sql = "SELECT * FROM executed_capsule_goal ORDER BY requestId DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        // Same query path as getAll; only the LIMIT differs.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
            final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
            final int _cursorIndexOfCapsuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "capsuleId");
            final int _cursorIndexOfActionUri = CursorUtil.getColumnIndexOrThrow(_cursor, "actionUri");
            final int _cursorIndexOfUtterance = CursorUtil.getColumnIndexOrThrow(_cursor, "utterance");
            final int _cursorIndexOfIntent = CursorUtil.getColumnIndexOrThrow(_cursor, "intent");
            final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
            final int _cursorIndexOfIsPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrompt");
            // Stays null unless moveToFirst finds a row.
            ExecutedCapsuleGoal _result = null;
            // LIMIT 1 yields at most one row, so a single moveToFirst covers every case without a
            // loop.
            if (_cursor.moveToFirst()) {
                _result = new ExecutedCapsuleGoal();
                if (_cursor.isNull(_cursorIndexOfGoal)) {
                    _result.goal = null;
                } else {
                    _result.goal = _cursor.getString(_cursorIndexOfGoal);
                }
                _result.requestId = _cursor.getLong(_cursorIndexOfRequestId);
                if (_cursor.isNull(_cursorIndexOfCapsuleId)) {
                    _result.capsuleId = null;
                } else {
                    _result.capsuleId = _cursor.getString(_cursorIndexOfCapsuleId);
                }
                if (_cursor.isNull(_cursorIndexOfActionUri)) {
                    _result.actionUri = null;
                } else {
                    _result.actionUri = _cursor.getString(_cursorIndexOfActionUri);
                }
                if (_cursor.isNull(_cursorIndexOfUtterance)) {
                    _result.utterance = null;
                } else {
                    _result.utterance = _cursor.getString(_cursorIndexOfUtterance);
                }
                if (_cursor.isNull(_cursorIndexOfIntent)) {
                    _result.intent = null;
                } else {
                    _result.intent = _cursor.getString(_cursorIndexOfIntent);
                }
                if (_cursor.isNull(_cursorIndexOfError)) {
                    _result.error = null;
                } else {
                    _result.error = _cursor.getString(_cursorIndexOfError);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsPrompt);
                _result.isPrompt = _tmp != 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Selects rows strictly below expiredTimestamp, so a row whose requestId equals the timestamp
     * is kept.
     */
    @Override
    List<ExecutedCapsuleGoal> findOlderThan(final long expiredTimestamp) {
        // Example: expiredTimestamp 100 with rows 99, 100 and 101 returns only 99; there is no
        // ORDER BY, so the order is unspecified.
        final String _sql = "SELECT * FROM executed_capsule_goal WHERE requestId < ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // expiredTimestamp is compared with requestId as it is, with no unit conversion, so
        // callers must pass it in the same units as requestId.
        _statement.bindLong(1, expiredTimestamp);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
            final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
            final int _cursorIndexOfCapsuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "capsuleId");
            final int _cursorIndexOfActionUri = CursorUtil.getColumnIndexOrThrow(_cursor, "actionUri");
            final int _cursorIndexOfUtterance = CursorUtil.getColumnIndexOrThrow(_cursor, "utterance");
            final int _cursorIndexOfIntent = CursorUtil.getColumnIndexOrThrow(_cursor, "intent");
            final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
            final int _cursorIndexOfIsPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrompt");
            final List<ExecutedCapsuleGoal> _result = new ArrayList<ExecutedCapsuleGoal>(_cursor.getCount());
            // Each row is mapped with the same column-by-column code as in the other queries, so a
            // column added to the table needs a matching read here and in each of them.
            while (_cursor.moveToNext()) {
                final ExecutedCapsuleGoal _item;
                _item = new ExecutedCapsuleGoal();
                if (_cursor.isNull(_cursorIndexOfGoal)) {
                    _item.goal = null;
                } else {
                    _item.goal = _cursor.getString(_cursorIndexOfGoal);
                }
                _item.requestId = _cursor.getLong(_cursorIndexOfRequestId);
                if (_cursor.isNull(_cursorIndexOfCapsuleId)) {
                    _item.capsuleId = null;
                } else {
                    _item.capsuleId = _cursor.getString(_cursorIndexOfCapsuleId);
                }
                if (_cursor.isNull(_cursorIndexOfActionUri)) {
                    _item.actionUri = null;
                } else {
                    _item.actionUri = _cursor.getString(_cursorIndexOfActionUri);
                }
                if (_cursor.isNull(_cursorIndexOfUtterance)) {
                    _item.utterance = null;
                } else {
                    _item.utterance = _cursor.getString(_cursorIndexOfUtterance);
                }
                if (_cursor.isNull(_cursorIndexOfIntent)) {
                    _item.intent = null;
                } else {
                    _item.intent = _cursor.getString(_cursorIndexOfIntent);
                }
                if (_cursor.isNull(_cursorIndexOfError)) {
                    _item.error = null;
                } else {
                    _item.error = _cursor.getString(_cursorIndexOfError);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsPrompt);
                _item.isPrompt = _tmp != 0;
                _result.add(_item);
            }
            // An empty list, not null, when no row is older.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every row after the 999 most recent ones.
    @Override
    List<ExecutedCapsuleGoal> findAll() {
        // In SQLite, LIMIT -1 means no limit, so only the offset trims the result. Example: with
        // 1005 rows this returns the 6 oldest. With 999 rows or fewer it returns an empty list.
        final String _sql = "SELECT * FROM executed_capsule_goal ORDER BY requestId DESC LIMIT -1 OFFSET 999";
        // No arguments: the offset and the -1 limit are fixed in the SQL text, so changing how
        // many rows are kept means editing that string.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
            final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
            final int _cursorIndexOfCapsuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "capsuleId");
            final int _cursorIndexOfActionUri = CursorUtil.getColumnIndexOrThrow(_cursor, "actionUri");
            final int _cursorIndexOfUtterance = CursorUtil.getColumnIndexOrThrow(_cursor, "utterance");
            final int _cursorIndexOfIntent = CursorUtil.getColumnIndexOrThrow(_cursor, "intent");
            final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
            final int _cursorIndexOfIsPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrompt");
            // Example: 1000 rows give a one-element list that holds the row with the lowest
            // requestId.
            final List<ExecutedCapsuleGoal> _result = new ArrayList<ExecutedCapsuleGoal>(_cursor.getCount());
            // Rows arrive newest first, so the list runs from the 1000th newest row down to the
            // oldest.
            while (_cursor.moveToNext()) {
                final ExecutedCapsuleGoal _item;
                _item = new ExecutedCapsuleGoal();
                if (_cursor.isNull(_cursorIndexOfGoal)) {
                    _item.goal = null;
                } else {
                    _item.goal = _cursor.getString(_cursorIndexOfGoal);
                }
                _item.requestId = _cursor.getLong(_cursorIndexOfRequestId);
                if (_cursor.isNull(_cursorIndexOfCapsuleId)) {
                    _item.capsuleId = null;
                } else {
                    _item.capsuleId = _cursor.getString(_cursorIndexOfCapsuleId);
                }
                if (_cursor.isNull(_cursorIndexOfActionUri)) {
                    _item.actionUri = null;
                } else {
                    _item.actionUri = _cursor.getString(_cursorIndexOfActionUri);
                }
                if (_cursor.isNull(_cursorIndexOfUtterance)) {
                    _item.utterance = null;
                } else {
                    _item.utterance = _cursor.getString(_cursorIndexOfUtterance);
                }
                if (_cursor.isNull(_cursorIndexOfIntent)) {
                    _item.intent = null;
                } else {
                    _item.intent = _cursor.getString(_cursorIndexOfIntent);
                }
                if (_cursor.isNull(_cursorIndexOfError)) {
                    _item.error = null;
                } else {
                    _item.error = _cursor.getString(_cursorIndexOfError);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsPrompt);
                _item.isPrompt = _tmp != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Released after close, as in the other one-shot queries, which returns the statement
            // to the shared pool.
            _statement.release();
        }
    }
}
