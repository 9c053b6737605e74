/*
 * Runs LatencyDao's SQL on the BixbyLatency table through Room's helpers. The constructor prepares
 * one insertion adapter and two reusable statements, one for delete and one for the upload-flag
 * update. The two queries map cursor rows to BixbyLatency objects and set id afterwards.
 * insertWithLimit and takeLatestInfo open a transaction and call the DaoHelpers logic back through
 * this object, so its count, lookup and write steps run inside that outer transaction and commit
 * or roll back together.
 */
package com.samsung.android.bixby.analyzer;

import android.database.Cursor;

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

public final class LatencyDao_Impl implements LatencyDao{

    private final RoomDatabase database;
    /**
     * Uses INSERT OR ABORT, so inserting a row whose non-zero id already exists fails with a
     * constraint error rather than replacing the old row.
     */
    private final EntityInsertionAdapter<BixbyLatency> insertionAdapter;
    private final SharedSQLiteStatement deleteStatement;
    private final SharedSQLiteStatement updateStatement;
    public LatencyDao_Impl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<BixbyLatency>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, BixbyLatency value) {
                // A null field is bound as SQL NULL, which the table's NOT NULL columns reject, so
                // the insert aborts.
                if (value.getLatencyInfo() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getLatencyInfo());
                }
                if (value.getConversationId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getConversationId());
                }
                if (value.getRequestId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getRequestId());
                }
                // Stored as 1 or 0, and reads turn any non-zero value back into true.
                statement.bindLong(4, value.isUpload() ? 1 : 0);
                statement.bindLong(5, value.getId());
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) maps the default id 0 to NULL, so SQLite picks the next
                // AUTOINCREMENT id. For example, a fresh record with id 0 gets one more than the
                // largest id ever used.
                return "INSERT OR ABORT INTO `BixbyLatency` (`latency_info`,`conversation_id`,`request_id`,`is_upload`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            }
        };
        // SharedSQLiteStatement compiles the SQL once and reuses it while no other caller holds
        // it, so each acquire below is paired with a release in finally.
        deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM BixbyLatency WHERE id = ?";
                return query;
            }
        };
        updateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "UPDATE BixbyLatency SET is_upload = ? WHERE id = ?";
                return query;
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<BixbyLatency> findOldest(boolean isUpload) {
        // Selects the smallest id with the given flag, which is the earliest of the
        // SQLite-assigned ids. LIMIT 1 makes the list either empty or one element long.
        final String _sql = "SELECT * FROM BixbyLatency WHERE is_upload = ? ORDER BY id ASC LIMIT 1";
        // Taken from Room's shared query pool with one bind argument, and released in finally to
        // return it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, isUpload ? 1 : 0);
        // Throws if the caller is inside a suspending coroutine transaction, where this blocking
        // query may not run.
        database.assertNotSuspendingTransaction();
        // The false argument means the cursor is read directly rather than first copied into
        // memory.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Columns are found by name, so SELECT * keeps working if their order changes, and a
            // missing column throws.
            final int _cursorIndexOfLatencyInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "latency_info");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
            final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "request_id");
            final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_upload");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Presized from getCount, which is 0 or 1 here.
            final List<BixbyLatency> _result = new ArrayList<BixbyLatency>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpLatencyInfo;
                if (_cursor.isNull(_cursorIndexOfLatencyInfo)) {
                    _tmpLatencyInfo = null;
                } else {
                    _tmpLatencyInfo = _cursor.getString(_cursorIndexOfLatencyInfo);
                }
                final String _tmpConversationId;
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _tmpConversationId = null;
                } else {
                    _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                final String _tmpRequestId;
                if (_cursor.isNull(_cursorIndexOfRequestId)) {
                    _tmpRequestId = null;
                } else {
                    _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
                }
                final boolean _tmpIsUpload;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsUpload);
                _tmpIsUpload = _tmp != 0;
                final BixbyLatency _item;
                _item = new BixbyLatency(_tmpLatencyInfo,_tmpConversationId,_tmpRequestId,_tmpIsUpload);
                final int _tmpId;
                // Set after construction because id is not a constructor argument and plays no
                // part in equals.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(BixbyLatency latency) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(latency);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertWithLimit(BixbyLatency latency) {
        // One transaction spans the count, the delete and the insert. With 101 rows, the pending
        // row with the smallest id is removed and the new row is added, leaving 101. With 100
        // rows, nothing is removed and the table grows to 101. If every row is already uploaded,
        // nothing is deleted and the table keeps growing.
        database.beginTransaction();
        try {
            LatencyDao.DaoHelpers.insertWithLimit(this, latency);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<BixbyLatency> findNewest(boolean isUpload) {
        // Works like findOldest but sorts DESC, so it returns the largest id, which is the latest
        // insert. The lowercase table name still matches because SQLite table names are
        // case-insensitive.
        final String _sql = "SELECT * FROM bixbylatency WHERE is_upload = ? ORDER BY id DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, isUpload ? 1 : 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfLatencyInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "latency_info");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
            final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "request_id");
            final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_upload");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final List<BixbyLatency> _result = new ArrayList<BixbyLatency>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpLatencyInfo;
                if (_cursor.isNull(_cursorIndexOfLatencyInfo)) {
                    _tmpLatencyInfo = null;
                } else {
                    _tmpLatencyInfo = _cursor.getString(_cursorIndexOfLatencyInfo);
                }
                final String _tmpConversationId;
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _tmpConversationId = null;
                } else {
                    _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                final String _tmpRequestId;
                if (_cursor.isNull(_cursorIndexOfRequestId)) {
                    _tmpRequestId = null;
                } else {
                    _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
                }
                final boolean _tmpIsUpload;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsUpload);
                _tmpIsUpload = _tmp != 0;
                final BixbyLatency _item;
                _item = new BixbyLatency(_tmpLatencyInfo,_tmpConversationId,_tmpRequestId,_tmpIsUpload);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteById(int id) {
        database.assertNotSuspendingTransaction();
        // The pooled statement is bound before the transaction starts and released in finally
        // after the transaction ends, so a failure does not leave it held.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        database.beginTransaction();
        try {
            // An id with no matching row changes nothing and raises no error.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(_stmt);
        }
    }

    @Override
    public int updateUploadStatus(int id, boolean isUpload) {
        database.assertNotSuspendingTransaction();
        // Bind order follows the SQL text, with is_upload first and id second, not the method's
        // parameter order.
        final SupportSQLiteStatement _stmt = updateStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, isUpload ? 1 : 0);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        database.beginTransaction();
        try {
            // Returns the number of rows changed: 1 when the id exists, 0 otherwise.
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            updateStatement.release(_stmt);
        }
    }

    @Override
    public String takeLatestInfo() {
        // The lookup and the marking commit together. With no pending rows, the helper returns the
        // empty string and updates nothing. An exception rolls the flag change back.
        database.beginTransaction();
        try {
            final String _result = LatencyDao.DaoHelpers.takeLatestInfo(this);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int count() {
        // id is a NOT NULL primary key, so COUNT(id) counts every row. An aggregate without GROUP
        // BY always yields one row, which makes the else branch a fallback.
        final String _sql = "SELECT COUNT(id) FROM BixbyLatency";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
