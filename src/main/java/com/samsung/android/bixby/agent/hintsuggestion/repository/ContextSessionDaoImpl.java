package com.samsung.android.bixby.agent.hintsuggestion.repository;

import android.database.Cursor;

import androidx.room.f0;
import androidx.room.r0;
import androidx.room.u0;
import androidx.room.z0;

import com.samsung.android.bixby.agent.common.context.model.TpoSituation;
import com.samsung.android.bixby.agent.hintsuggestion.data.ContextSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContextSessionDaoImpl implements ContextSessionDao {
    private final r0 database;

    private final f0<ContextSession> insertionAdapter;

    private final ContextSession.Converters converters = new ContextSession.Converters();

    private final z0 deleteAllStatement;

    private final z0 deleteOlderStatement;

    public ContextSessionDaoImpl(r0 __db) {
        this.database = __db;
        this.insertionAdapter = new f0<ContextSession>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so AUTOINCREMENT assigns a new id. A nonzero
                // id is stored as given, and OR ABORT fails the insert if that id already exists.
                return "INSERT OR ABORT INTO `context_session` (`id`,`context_list`,`timestamp`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(c.u.a.f_2 statement, ContextSession entity) {
                statement.n0(1, entity.getId());
                final String _tmp = converters.toString(entity.getContextList());
                // context_list is NOT NULL, so a null converter result makes the insert fail.
                if (_tmp == null) {
                    statement.N0(2);
                } else {
                    statement.I(2, _tmp);
                }
                statement.n0(3, entity.getTimestamp());
            }
        };
        this.deleteAllStatement = new z0(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM context_session";
                return _query;
            }
        };
        this.deleteOlderStatement = new z0(__db) {
            @Override
            public String createQuery() {
                // Inclusive: a row whose timestamp equals the bound is deleted too.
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
        final c.u.a.f_2 _stmt = deleteOlderStatement.acquire();
        int _argIndex = 1;
        // The parameter is bound before the transaction opens. The statement is released after the
        // transaction ends, even on failure.
        _stmt.n0(_argIndex, timestamp);
        database.beginTransaction();
        try {
            _stmt.L();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteOlderStatement.release(_stmt);
        }
    }

    @Override
    public List<ContextSession> getSessionsBetween(long fromTimestamp, long toTimestamp) {
        // Both bounds are inclusive and rows come back oldest first. If from is greater than to,
        // the result is an empty list.
        final String _sql = "SELECT * FROM context_session WHERE timestamp >= ? AND timestamp <= ? ORDER BY timestamp ASC";
        final u0 _statement = u0.c(_sql, 2);
        int _argIndex = 1;
        _statement.n0(_argIndex, fromTimestamp);
        _argIndex = 2;
        _statement.n0(_argIndex, toTimestamp);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.c1.c_2.b(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = androidx.room.c1.b_2.e(_cursor, "id");
            final int _cursorIndexOfContextList = androidx.room.c1.b_2.e(_cursor, "context_list");
            final int _cursorIndexOfTimestamp = androidx.room.c1.b_2.e(_cursor, "timestamp");
            final List<ContextSession> _result = new ArrayList<ContextSession>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ContextSession _item;
                final int _tmpId;
                // The id is read as an int even though the column is an INTEGER that can hold
                // larger values.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final List<TpoSituation> _tmpContextList;
                final String _tmp;
                // A SQL NULL reaches the converter as null rather than as an empty string.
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
            _cursor.close();
            _statement.g();
        }
    }

    @Override
    public void insert(ContextSession... contextSession) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // All given sessions go through one transaction. If any row throws, the transaction
            // ends unsuccessfully and none of them are committed.
            insertionAdapter.insert(contextSession);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
