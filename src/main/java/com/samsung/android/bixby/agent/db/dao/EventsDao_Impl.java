/*
 * Implements the event DAO over a Room database with fixed SQL against the events table. The
 * constructor builds one insertion adapter and one shared delete statement, which the write
 * methods borrow inside their own transactions. The read builds a pooled query on each call.
 * Writes commit only when their statement finishes without throwing, and all three methods run on
 * the caller's thread.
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
import java.util.List;

@SuppressWarnings("unchecked")
public final class EventsDao_Impl implements EventsDao {
  public final RoomDatabase __db;

  /**
   * Binds one EventEntity per execution of the insert SQL; insert(list) runs it once for each
   * element.
   */
  public final EntityInsertionAdapter<EventEntity> __insertionAdapterOfBixbyEventEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteEvents;

  public EventsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBixbyEventEntity = new EntityInsertionAdapter<EventEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an eventId of 0 as NULL and any other id as given, e.g. eventId 0
        // goes in as NULL while 7 goes in as 7; OR REPLACE deletes a row that conflicts on a
        // unique key before inserting the new one.
        return "INSERT OR REPLACE INTO `events` (`eventId`,`requestId`,`responseBytes`,`timestamp`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventEntity value) {
        stmt.bindLong(1, value.getEventId());
        stmt.bindLong(2, value.getRequestId());
        // A null payload is bound explicitly as SQL NULL instead of being passed to bindBlob.
        if (value.getResponseBytes() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindBlob(3, value.getResponseBytes());
        }
        stmt.bindLong(4, value.getTimestamp());
      }
    };
    // Held so deleteEvents can borrow and release the same compiled statement across calls instead
    // of compiling it each time.
    this.__preparedStmtOfDeleteEvents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM events WHERE requestId = ?";
        return _query;
      }
    };
    // Statement for deleting older events; created but not kept
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM events WHERE requestId < ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<EventEntity> events) {
    __db.assertNotSuspendingTransaction();
    // One transaction around the whole list makes the insert all-or-nothing: if any row throws,
    // setTransactionSuccessful is skipped and endTransaction rolls every row back. An empty list
    // commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBixbyEventEntity.insert(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEvents(final long requestId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached statement when it is free; it is bound before execution and
    // released in the finally block so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEvents.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, requestId);
    __db.beginTransaction();
    try {
      // A requestId with no rows deletes zero rows without error; the affected-row count is
      // discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEvents.release(_stmt);
    }
  }

  @Override
  public List<EventEntity> loadEventsSync(final long requestId) {
    // Oldest timestamp first; rows with equal timestamps come back in no guaranteed order.
    final String _sql = "SELECT * FROM events WHERE requestId = ?  ORDER BY timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, requestId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
      final int _cursorIndexOfResponseBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "responseBytes");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // Always returns a list, empty when no event matches requestId, never null.
      final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EventEntity _item;
        _item = new EventEntity();
        _item.setEventId(_cursor.getInt(_cursorIndexOfEventId));
        _item.setRequestId(_cursor.getLong(_cursorIndexOfRequestId));
        _item.setResponseBytes(_cursor.getBlob(_cursorIndexOfResponseBytes));
        _item.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
