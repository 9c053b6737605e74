/*
 * Reads and writes rows of the requests table through Room with fixed SQL. Writes go through an
 * insertion adapter and a shared delete statement built once in the constructor, each wrapped in
 * its own transaction. The two LiveData loads bind their query once when called and give Room's
 * invalidation tracker a Callable that reruns it whenever the requests table changes while the
 * LiveData is observed. That statement is released only when the Callable is finalized.
 * loadRequestSync runs the same lookup as loadRequest once, on the caller's thread.
 */
package com.samsung.android.bixby.agent.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.bixby.agent.db.entity.RequestEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RequestsDao_Impl implements RequestsDao {
  public final RoomDatabase __db;

  // Binds one RequestEntity into the five-column insert on each execution.
  public final EntityInsertionAdapter<RequestEntity> __insertionAdapterOfRequestEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteRequest;

  public RequestsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRequestEntity = new EntityInsertionAdapter<RequestEntity>(__db) {
      @Override
      public String createQuery() {
        // requestId is bound as given, without the nullif used for events, so 0 is stored as 0;
        // with OR REPLACE, a row conflicting on a unique key is overwritten whole, including
        // fields that are now null.
        return "INSERT OR REPLACE INTO `requests` (`requestId`,`fetchId`,`pageType`,`pageOptionsJsonStr`,`requestBytes`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RequestEntity value) {
        stmt.bindLong(1, value.getRequestId());
        // Each nullable column is checked first so bindString and bindBlob only receive values; a
        // null field becomes SQL NULL.
        if (value.getFetchId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFetchId());
        }
        if (value.getPageType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPageType());
        }
        if (value.getPageOptionsJsonStr() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPageOptionsJsonStr());
        }
        if (value.getRequestBytes() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindBlob(5, value.getRequestBytes());
        }
      }
    };
    // Kept for reuse by deleteRequest, which acquires and releases it per call.
    this.__preparedStmtOfDeleteRequest = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM requests WHERE requestId = ?";
        return _query;
      }
    };
    // Statement for deleting older requests; created but not kept
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM requests WHERE requestId < ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final RequestEntity requestEntity) {
    __db.assertNotSuspendingTransaction();
    // Even a single-row write goes in a transaction, so a failing insert skips
    // setTransactionSuccessful and endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRequestEntity.insert(requestEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRequest(final long requestId) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens and released in finally, so the shared
    // instance is free for the next call even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRequest.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, requestId);
    __db.beginTransaction();
    try {
      // Deleting a requestId that is not present affects zero rows and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRequest.release(_stmt);
    }
  }

  @Override
  public LiveData<List<RequestEntity>> loadAllRequests() {
    // No ORDER BY, so list order is whatever SQLite returns and should not be relied on.
    final String _sql = "SELECT * FROM requests";
    // Acquired once per call to loadAllRequests, not per query run; every rerun of the Callable
    // reuses it until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes only the requests table; passing false runs each rerun without wrapping it in a
    // transaction. Each call returns a new LiveData holding its own statement.
    return __db.getInvalidationTracker().createLiveData(new String[]{"requests"}, false, new Callable<List<RequestEntity>>() {
      @Override
      public List<RequestEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
          final int _cursorIndexOfFetchId = CursorUtil.getColumnIndexOrThrow(_cursor, "fetchId");
          final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
          final int _cursorIndexOfPageOptionsJsonStr = CursorUtil.getColumnIndexOrThrow(_cursor, "pageOptionsJsonStr");
          final int _cursorIndexOfRequestBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "requestBytes");
          // An empty table yields an empty list rather than null.
          final List<RequestEntity> _result = new ArrayList<RequestEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RequestEntity _item;
            _item = new RequestEntity();
            _item.setRequestId(_cursor.getLong(_cursorIndexOfRequestId));
            _item.setFetchId(_cursor.getString(_cursorIndexOfFetchId));
            _item.setPageType(_cursor.getString(_cursorIndexOfPageType));
            _item.setPageOptionsJsonStr(_cursor.getString(_cursorIndexOfPageOptionsJsonStr));
            _item.setRequestBytes(_cursor.getBlob(_cursorIndexOfRequestBytes));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays alive for the next rerun.
          _cursor.close();
        }
      }

      // The statement returns to the pool when the Callable is garbage collected, since the
      // LiveData may rerun the query any number of times before then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<RequestEntity> loadRequest(final long requestId) {
    final String _sql = "SELECT * FROM requests WHERE requestId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // requestId is bound once here, so the LiveData tracks that single id; any change to the
    // requests table, even to other rows, reruns the lookup.
    _statement.bindLong(_argIndex, requestId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"requests"}, false, new Callable<RequestEntity>() {
      @Override
      public RequestEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
          final int _cursorIndexOfFetchId = CursorUtil.getColumnIndexOrThrow(_cursor, "fetchId");
          final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
          final int _cursorIndexOfPageOptionsJsonStr = CursorUtil.getColumnIndexOrThrow(_cursor, "pageOptionsJsonStr");
          final int _cursorIndexOfRequestBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "requestBytes");
          final RequestEntity _result;
          // moveToFirst reads at most one row; when requestId matches nothing the LiveData emits
          // null, e.g. after deleteRequest removes the row it was watching.
          if(_cursor.moveToFirst()) {
            _result = new RequestEntity();
            _result.setRequestId(_cursor.getLong(_cursorIndexOfRequestId));
            _result.setFetchId(_cursor.getString(_cursorIndexOfFetchId));
            _result.setPageType(_cursor.getString(_cursorIndexOfPageType));
            _result.setPageOptionsJsonStr(_cursor.getString(_cursorIndexOfPageOptionsJsonStr));
            _result.setRequestBytes(_cursor.getBlob(_cursorIndexOfRequestBytes));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public RequestEntity loadRequestSync(final long requestId) {
    // Same query as loadRequest but executed immediately on the calling thread, blocking until
    // SQLite answers.
    final String _sql = "SELECT * FROM requests WHERE requestId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, requestId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
      final int _cursorIndexOfFetchId = CursorUtil.getColumnIndexOrThrow(_cursor, "fetchId");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfPageOptionsJsonStr = CursorUtil.getColumnIndexOrThrow(_cursor, "pageOptionsJsonStr");
      final int _cursorIndexOfRequestBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "requestBytes");
      final RequestEntity _result;
      // Returns null when no row has this requestId, so callers must handle a missing request.
      if(_cursor.moveToFirst()) {
        _result = new RequestEntity();
        _result.setRequestId(_cursor.getLong(_cursorIndexOfRequestId));
        _result.setFetchId(_cursor.getString(_cursorIndexOfFetchId));
        _result.setPageType(_cursor.getString(_cursorIndexOfPageType));
        _result.setPageOptionsJsonStr(_cursor.getString(_cursorIndexOfPageOptionsJsonStr));
        _result.setRequestBytes(_cursor.getBlob(_cursorIndexOfRequestBytes));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both cursor and pooled statement are released here because, unlike the LiveData queries,
      // nothing reruns this statement.
      _cursor.close();
      _statement.release();
    }
  }
}
