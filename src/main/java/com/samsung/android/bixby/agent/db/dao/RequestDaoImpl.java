/*
 * Stores requests in a Room database, mapping RequestEntity to the requests table and back. Writes
 * go through a prepared insert adapter and a shared delete statement, each inside its own
 * transaction. Reads come in two forms. Blocking lookups run the query at once and release it.
 * LiveData queries are re-run by Room's invalidation tracker whenever the requests table changes,
 * and they keep one bound query alive for as long as their callable lives. Every read path copies
 * the same five columns, and all but requestId may be NULL.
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
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class RequestDaoImpl implements RequestDao {
       private final RoomDatabase database;

       /**
        * Holds the compiled insert, reused on every insert call.
        */
       private final EntityInsertionAdapter<RequestEntity> insertionAdapter;

       /**
        * Compiled delete reused across calls; callers must release what they acquire so the cached
        * statement can be handed out again.
        */
       private final SharedSQLiteStatement deleteByRequestIdStatement;

       private final SharedSQLiteStatement deleteOlderStatement;

       public RequestDaoImpl(RoomDatabase database) {
         this.database = database;
         this.insertionAdapter = new EntityInsertionAdapter<RequestEntity>(database) {
          @Override
          public String createQuery() {
            // requestId is bound as given, with no nullif, so the caller's id becomes the stored
            // value. OR REPLACE turns a uniqueness conflict into removal of the old row, so it
            // never raises an error.
            return "INSERT OR REPLACE INTO `requests` (`requestId`,`fetchId`,`pageType`,`pageOptionsJsonStr`,`requestBytes`) VALUES (?,?,?,?,?)";
          }

          @Override
          public void bind(SupportSQLiteStatement statement,
              RequestEntity entity) {
            statement.bindLong(1, entity.getRequestId());
            // Each of the four reference fields is bound as SQL NULL when null; the string and
            // blob binders only ever get non-null values.
            if (entity.getFetchId() == null) {
              statement.bindNull(2);
            } else {
              statement.bindString(2, entity.getFetchId());
            }
            if (entity.getPageType() == null) {
              statement.bindNull(3);
            } else {
              statement.bindString(3, entity.getPageType());
            }
            if (entity.getPageOptionsJsonStr() == null) {
              statement.bindNull(4);
            } else {
              statement.bindString(4, entity.getPageOptionsJsonStr());
            }
            if (entity.getRequestBytes() == null) {
              statement.bindNull(5);
            } else {
              statement.bindBlob(5, entity.getRequestBytes());
            }
          }
        };
         this.deleteByRequestIdStatement = new SharedSQLiteStatement(database) {
          @Override
          public String createQuery() {
            String _query = "DELETE FROM requests WHERE requestId = ?";
            return _query;
          }
        };
         this.deleteOlderStatement = new SharedSQLiteStatement(database) {
          @Override
          public String createQuery() {
            String _query = "DELETE FROM requests WHERE requestId < ?";
            return _query;
          }
        };
       }

      /**
       * Empty because every column maps to long, String or byte[] without a converter.
       */
      public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
      }

      @Override
      public void insert(RequestEntity entity) {
        this.database.assertNotSuspendingTransaction();
        // Even a single-row insert gets a transaction, so a failure leaves nothing half-written.
        this.database.beginTransaction();
        try {
          this.insertionAdapter.insert(entity);
          this.database.setTransactionSuccessful();
        } finally {
          // endTransaction commits only if setTransactionSuccessful ran; after an exception it
          // rolls back.
          this.database.endTransaction();
        }
      }

      /**
       * Returns every request, in no set order, as LiveData; with no rows it gives an empty list.
       * The query does not run here. Room runs the callable when the LiveData becomes active, and
       * again after any write to the requests table, such as insert or deleteByRequestId.
       */
      @Override
      public LiveData<List<RequestEntity>> getAllRequests() {
        final String _sql = "SELECT * FROM requests";
        // Acquired once with no arguments and reused by every re-run of the callable below, so it
        // cannot be released inside call().
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Observes only the requests table; false means the query is not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"requests"}, false, new Callable<List<RequestEntity>>() {
          @Override
          public List<RequestEntity> call() throws Exception {
            // Runs on Room's background executor at each refresh, opening a fresh cursor every
            // time.
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
              // Indices are resolved by name before the loop; a missing column makes the whole
              // refresh fail.
              final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
              final int _cursorIndexOfFetchId = CursorUtil.getColumnIndexOrThrow(_cursor, "fetchId");
              final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
              final int _cursorIndexOfPageOptionsJsonStr = CursorUtil.getColumnIndexOrThrow(_cursor, "pageOptionsJsonStr");
              final int _cursorIndexOfRequestBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "requestBytes");
              // Capacity comes from the row count, so for three rows the list starts with room for
              // three and never resizes.
              final List<RequestEntity> _result = new ArrayList<RequestEntity>(_cursor.getCount());
              while(_cursor.moveToNext()) {
                final RequestEntity _item;
                _item = new RequestEntity();
                final long _tmpRequestId;
                _tmpRequestId = _cursor.getLong(_cursorIndexOfRequestId);
                _item.setRequestId(_tmpRequestId);
                final String _tmpFetchId;
                // Each text column maps NULL to null instead of calling getString, so absent
                // values stay distinct from empty strings.
                if (_cursor.isNull(_cursorIndexOfFetchId)) {
                  _tmpFetchId = null;
                } else {
                  _tmpFetchId = _cursor.getString(_cursorIndexOfFetchId);
                }
                _item.setFetchId(_tmpFetchId);
                final String _tmpPageType;
                if (_cursor.isNull(_cursorIndexOfPageType)) {
                  _tmpPageType = null;
                } else {
                  _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
                }
                _item.setPageType(_tmpPageType);
                final String _tmpPageOptionsJsonStr;
                if (_cursor.isNull(_cursorIndexOfPageOptionsJsonStr)) {
                  _tmpPageOptionsJsonStr = null;
                } else {
                  _tmpPageOptionsJsonStr = _cursor.getString(_cursorIndexOfPageOptionsJsonStr);
                }
                _item.setPageOptionsJsonStr(_tmpPageOptionsJsonStr);
                final byte[] _tmpRequestBytes;
                if (_cursor.isNull(_cursorIndexOfRequestBytes)) {
                  _tmpRequestBytes = null;
                } else {
                  _tmpRequestBytes = _cursor.getBlob(_cursorIndexOfRequestBytes);
                }
                _item.setRequestBytes(_tmpRequestBytes);
                _result.add(_item);
              }
              return _result;
            } finally {
              // Only the cursor is closed; the query stays bound for the next refresh.
              _cursor.close();
            }
          }

          // The pooled query goes back only when the garbage collector finalizes this callable,
          // because every LiveData refresh reuses it.
          @Override
          protected void finalize() {
            _statement.release();
          }
        });
      }



      /**
       * Observable form of getRequestById: it emits the matching entity or null. Because tracking
       * is per table, it re-runs after any change to requests, including changes to other ids.
       */
      @Override
      public LiveData<RequestEntity> getRequestLiveData(long requestId) {
        final String _sql = "SELECT * FROM requests WHERE requestId = ?";
        // Bound once here, so every re-run reuses the same requestId and the LiveData always
        // tracks that one id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, requestId);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"requests"}, false, new Callable<RequestEntity>() {
          @Override
          public RequestEntity call() throws Exception {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
              final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
              final int _cursorIndexOfFetchId = CursorUtil.getColumnIndexOrThrow(_cursor, "fetchId");
              final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
              final int _cursorIndexOfPageOptionsJsonStr = CursorUtil.getColumnIndexOrThrow(_cursor, "pageOptionsJsonStr");
              final int _cursorIndexOfRequestBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "requestBytes");
              final RequestEntity _result;
              // Only the first row is read; if no row matches, the emitted value is null rather
              // than an empty entity.
              if (_cursor.moveToFirst()) {
                _result = new RequestEntity();
                final long _tmpRequestId;
                _tmpRequestId = _cursor.getLong(_cursorIndexOfRequestId);
                _result.setRequestId(_tmpRequestId);
                final String _tmpFetchId;
                if (_cursor.isNull(_cursorIndexOfFetchId)) {
                  _tmpFetchId = null;
                } else {
                  _tmpFetchId = _cursor.getString(_cursorIndexOfFetchId);
                }
                _result.setFetchId(_tmpFetchId);
                final String _tmpPageType;
                if (_cursor.isNull(_cursorIndexOfPageType)) {
                  _tmpPageType = null;
                } else {
                  _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
                }
                _result.setPageType(_tmpPageType);
                final String _tmpPageOptionsJsonStr;
                if (_cursor.isNull(_cursorIndexOfPageOptionsJsonStr)) {
                  _tmpPageOptionsJsonStr = null;
                } else {
                  _tmpPageOptionsJsonStr = _cursor.getString(_cursorIndexOfPageOptionsJsonStr);
                }
                _result.setPageOptionsJsonStr(_tmpPageOptionsJsonStr);
                final byte[] _tmpRequestBytes;
                if (_cursor.isNull(_cursorIndexOfRequestBytes)) {
                  _tmpRequestBytes = null;
                } else {
                  _tmpRequestBytes = _cursor.getBlob(_cursorIndexOfRequestBytes);
                }
                _result.setRequestBytes(_tmpRequestBytes);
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



      /**
       * Blocking lookup that runs the query on the calling thread and returns the entity or null.
       * Unlike getRequestLiveData, it sees only the state at the moment of the call.
       */
      @Override
      public RequestEntity getRequestById(long requestId) {
        final String _sql = "SELECT * FROM requests WHERE requestId = ?";
        // Pooled query with one argument, released in the finally block, so the call holds nothing
        // afterwards.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, requestId);
        // Guards against calling this blocking read from inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
         try {
            final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
            final int _cursorIndexOfFetchId = CursorUtil.getColumnIndexOrThrow(_cursor, "fetchId");
            final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
            final int _cursorIndexOfPageOptionsJsonStr = CursorUtil.getColumnIndexOrThrow(_cursor, "pageOptionsJsonStr");
            final int _cursorIndexOfRequestBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "requestBytes");
            final RequestEntity _result;
            if (_cursor.moveToFirst()) {
              _result = new RequestEntity();
              final long _tmpRequestId;
              _tmpRequestId = _cursor.getLong(_cursorIndexOfRequestId);
              _result.setRequestId(_tmpRequestId);
              final String _tmpFetchId;
              if (_cursor.isNull(_cursorIndexOfFetchId)) {
                _tmpFetchId = null;
              } else {
                _tmpFetchId = _cursor.getString(_cursorIndexOfFetchId);
              }
              _result.setFetchId(_tmpFetchId);
              final String _tmpPageType;
              if (_cursor.isNull(_cursorIndexOfPageType)) {
                _tmpPageType = null;
              } else {
                _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
              }
              _result.setPageType(_tmpPageType);
              final String _tmpPageOptionsJsonStr;
              if (_cursor.isNull(_cursorIndexOfPageOptionsJsonStr)) {
                _tmpPageOptionsJsonStr = null;
              } else {
                _tmpPageOptionsJsonStr = _cursor.getString(_cursorIndexOfPageOptionsJsonStr);
              }
              _result.setPageOptionsJsonStr(_tmpPageOptionsJsonStr);
              final byte[] _tmpRequestBytes;
              if (_cursor.isNull(_cursorIndexOfRequestBytes)) {
                _tmpRequestBytes = null;
              } else {
                _tmpRequestBytes = _cursor.getBlob(_cursorIndexOfRequestBytes);
              }
              _result.setRequestBytes(_tmpRequestBytes);
            } else {
              // Unknown id: for example, requestId 42 with no stored row returns null, so callers
              // must handle it.
              _result = null;
            }
          return _result;
        } finally {
          // The cursor closes before the query is released, and both happen even when mapping
          // throws.
          _cursor.close();
          _statement.release();
        }
      }



      /**
       * Removes the request row with this id; an id with no row deletes nothing and still commits.
       */
      @Override
      public void deleteByRequestId(long requestId) {
        this.database.assertNotSuspendingTransaction();
        // Bound before the transaction begins and released only after it ends.
        final SupportSQLiteStatement _stmt = this.deleteByRequestIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, requestId);
        this.database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          this.database.setTransactionSuccessful();
        } finally {
          this.database.endTransaction();
          // Released in finally so the statement is handed back even if the delete or the commit
          // throws.
          this.deleteByRequestIdStatement.release(_stmt);
        }
      }
    }
