/*
 * Implements ContextSessionDao with Room over the context_session table. Each row stores an id,
 * the session's context list converted to text by ContextSession.Converters, and a timestamp;
 * inserts convert the list to a string and reads convert it back. Write methods open and end their
 * own transaction. The delete and read paths acquire a prepared statement or query object and
 * release it when done. Reads bind inclusive timestamp bounds and return rows oldest first.
 */
package com.samsung.android.bixby.agent.hintsuggestion.repository;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.samsung.android.bixby.agent.common.context.model.TpoSituation;
import com.samsung.android.bixby.agent.hintsuggestion.data.ContextSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContextSessionDaoImpl implements ContextSessionDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<ContextSession> insertionAdapter;

    // One converter instance serves both directions: toString when binding inserts, fromString
    // when reading rows.
    private final ContextSession.Converters converters = new ContextSession.Converters();

    private final SharedSQLiteStatement deleteAllStatement;

    // Reused across calls; every acquire must be paired with a release to hand the statement back.
    private final SharedSQLiteStatement deleteOlderStatement;

    public ContextSessionDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<ContextSession>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next
                // AUTOINCREMENT id. A nonzero id is inserted as given, and OR ABORT fails the
                // statement if that id already exists.
                return "INSERT OR ABORT INTO `context_session` (`id`,`context_list`,`timestamp`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, ContextSession entity) {
                // Indexes are 1-based and follow the column order in the query above: id,
                // context_list, timestamp.
                statement.bindLong(1, entity.getId());
                final String _tmp = converters.toString(entity.getContextList());
                // A null converted list is bound as SQL NULL, which the table's NOT NULL
                // context_list column rejects, failing the insert.
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                statement.bindLong(3, entity.getTimestamp());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM context_session";
                return _query;
            }
        };
        this.deleteOlderStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Inclusive cutoff: a row stamped exactly at the given timestamp is deleted too.
                final String _query = "DELETE FROM context_session WHERE timestamp <= ?";
                return _query;
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }

    @Override
    public void deleteOlderThan(long timestamp) {
        database.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteOlderStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timestamp);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteOlderStatement.release(_stmt);
        }
    }

    @Override
    public List<ContextSession> getSessionsBetween(long fromTimestamp, long toTimestamp) {
        // Both bounds are inclusive, so from 100 to 200 returns rows stamped 100, 150 and 200, in
        // that order.
        final String _sql = "SELECT * FROM context_session WHERE timestamp >= ? AND timestamp <= ? ORDER BY timestamp ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, fromTimestamp);
        _argIndex = 2;
        _statement.bindLong(_argIndex, toTimestamp);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            // Indexes are looked up by name, so the loop does not depend on SELECT * column order;
            // a missing column throws.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfContextList = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "context_list");
            final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final List<ContextSession> _result = new ArrayList<ContextSession>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ContextSession _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final List<TpoSituation> _tmpContextList;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfContextList)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfContextList);
                }
                _tmpContextList = converters.fromString(_tmp);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                _item = new ContextSession(_tmpId, _tmpContextList, _tmpTimestamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even when a conversion throws, so the cursor is always closed and the query
            // object always released.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(ContextSession... contextSession) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // All given sessions go in one transaction, so if one row fails, nothing is committed;
            // an empty call commits nothing.
            insertionAdapter.insert(contextSession);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
