/*
 * Stores response events in a Room database. A prepared insert adapter writes EventEntity rows, a
 * pooled query reads them back in time order, and a shared delete statement removes every event of
 * one request. Each write runs in its own transaction, so a failure part-way leaves the table
 * unchanged. Rows are mapped to and from EventEntity column by column, and responseBytes is the
 * only column checked for NULL.
 */
package com.samsung.android.bixby.agent.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.bixby.agent.db.entity.EventEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventDaoImpl implements EventDao {
       private final RoomDatabase database;

       /**
        * Compiled once and reused for every entity in an insert batch.
        */
       private final EntityInsertionAdapter<EventEntity> insertionAdapter;

       /**
        * Compiled delete reused across calls; each call acquires it, binds it, executes it and
        * hands it back.
        */
       private final SharedSQLiteStatement deleteByRequestIdStatement;

       private final SharedSQLiteStatement deleteOlderStatement;

       public EventDaoImpl(RoomDatabase database) {
         this.database = database;
         this.insertionAdapter = new EntityInsertionAdapter<EventEntity>(database) {
          @Override
          public String createQuery() {
            // nullif turns an eventId of 0 (the int default) into NULL, so a new entity does not
            // store 0 as its key. A nonzero id goes in as given, and OR REPLACE swaps out any row
            // it conflicts with instead of failing.
            return "INSERT OR REPLACE INTO `events` (`eventId`,`requestId`,`responseBytes`,`timestamp`) VALUES (nullif(?, 0),?,?,?)";
          }

          @Override
          public void bind(SupportSQLiteStatement statement,
              EventEntity entity) {
            statement.bindLong(1, entity.getEventId());
            statement.bindLong(2, entity.getRequestId());
            if (entity.getResponseBytes() == null) {
              statement.bindNull(3);
            } else {
              statement.bindBlob(3, entity.getResponseBytes());
            }
            statement.bindLong(4, entity.getTimestamp());
          }
        };
         this.deleteByRequestIdStatement = new SharedSQLiteStatement(database) {
          @Override
          public String createQuery() {
            String _query = "DELETE FROM events WHERE requestId = ?";
            return _query;
          }
        };
         this.deleteOlderStatement = new SharedSQLiteStatement(database) {
          @Override
          public String createQuery() {
            String _query = "DELETE FROM events WHERE requestId < ?";
            return _query;
          }
        };
       }

      public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
      }

      @Override
      public void insertEvents(List<EventEntity> entities) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
          // The whole list goes in one transaction. If the third of five rows throws,
          // setTransactionSuccessful is skipped and endTransaction rolls back the first two as
          // well.
          this.insertionAdapter.insert(entities);
          this.database.setTransactionSuccessful();
        } finally {
          this.database.endTransaction();
        }
      }



      @Override
      public List<EventEntity> getEventsByRequestId(long requestId) {
        // Ascending timestamp gives events in creation order; rows with equal timestamps have no
        // defined order among themselves.
        final String _sql = "SELECT * FROM events WHERE requestId = ?  ORDER BY timestamp ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, requestId);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
         try {
            // Column positions are found once by name, so the loop does not depend on the column
            // order of SELECT *. A missing column throws before any row is read.
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
            final int _cursorIndexOfResponseBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "responseBytes");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            // Sized to the row count so the list does not grow while it fills; an unknown request
            // id gives an empty list, not null.
            final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final EventEntity _item;
              _item = new EventEntity();
              final int _tmpEventId;
              _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
              _item.setEventId(_tmpEventId);
              final long _tmpRequestId;
              _tmpRequestId = _cursor.getLong(_cursorIndexOfRequestId);
              _item.setRequestId(_tmpRequestId);
              final byte[] _tmpResponseBytes;
              // A NULL blob stays null instead of becoming an empty array, so callers can tell the
              // two apart.
              if (_cursor.isNull(_cursorIndexOfResponseBytes)) {
                _tmpResponseBytes = null;
              } else {
                _tmpResponseBytes = _cursor.getBlob(_cursorIndexOfResponseBytes);
              }
              _item.setResponseBytes(_tmpResponseBytes);
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              _item.setTimestamp(_tmpTimestamp);
              _result.add(_item);
            }
          return _result;
        } finally {
          // Both run even if mapping throws. Releasing returns the query object to Room's pool, so
          // it must not be touched afterwards.
          _cursor.close();
          _statement.release();
        }
      }



      @Override
      public void deleteEventsByRequestId(long requestId) {
        this.database.assertNotSuspendingTransaction();
        // The cached compiled statement is handed back in the finally block so the next call can
        // reuse it. Deleting an id with no rows still commits normally.
        final SupportSQLiteStatement _stmt = this.deleteByRequestIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, requestId);
        this.database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          this.database.setTransactionSuccessful();
        } finally {
          this.database.endTransaction();
          this.deleteByRequestIdStatement.release(_stmt);
        }
      }
    }
