/*
 * Implements the context-event DAO against a Room database table named context_event with columns
 * id, type, graph and timestamp. Reads build a one-off RoomSQLiteQuery, bind parameters, and map
 * cursor rows back to ContextEventData through the entity's Converters for the type column. Writes
 * reuse prepared statements that are created once in the constructor. Each write is acquired,
 * bound, run inside its own transaction, and then released.
 */
package com.samsung.android.bixby.agent.hintsuggestion.engine.contextevent.repository;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.bixby.agent.hintsuggestion.engine.contextevent.data.ContextEventData;
import com.samsung.android.bixby.agent.hintsuggestion.engine.contextevent.data.ContextEventDataType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ContextEventDaoImpl implements ContextEventDao {
    private final RoomDatabase database;

    /**
     * Writes whole entities. Its bind order must follow the column list in its INSERT text.
     */
    private final EntityInsertionAdapter<ContextEventData> insertionAdapter;

    /**
     * Translates between ContextEventDataType and the string stored in the type column, in both
     * directions. Reads and inserts both depend on it.
     */
    private final ContextEventData.Converters converters = new ContextEventData.Converters();

    private final SharedSQLiteStatement deleteByTypeStatement;

    private final SharedSQLiteStatement deleteOlderThanStatement;

    private final SharedSQLiteStatement deleteByIdStatement;

    private final SharedSQLiteStatement deleteAllStatement;

    private final SharedSQLiteStatement updateGraphStatement;

    /**
     * Every statement object is only a query holder. Nothing is compiled or run until acquire() is
     * called on it.
     */
    public ContextEventDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ContextEventData>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so id 0 is stored as NULL and id 7 as
                // 7. OR ABORT makes a constraint conflict fail the statement with an exception.
                return "INSERT OR ABORT INTO `context_event` (`id`,`type`,`graph`,`timestamp`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ContextEventData contextEventData) {
                statement.bindLong(1, contextEventData.getId());
                // A null result from the converter is bound as SQL NULL, not as a string.
                String typeName = ContextEventDaoImpl.this.converters.toString(contextEventData.getType());
                if (typeName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, typeName);
                }
                if (contextEventData.getGraph() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, contextEventData.getGraph());
                }
                statement.bindLong(4, contextEventData.getTimestamp());
            }
        };
        this.deleteByTypeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM context_event WHERE type = ?";
            }
        };
        this.deleteOlderThanStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM context_event WHERE type = ? AND timestamp < ?";
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM context_event WHERE id = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM context_event";
            }
        };
        this.updateGraphStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Rows are found by type plus their current timestamp. The placeholders are
                // ordered graph, new timestamp, type, old timestamp, and updateGraph binds them in
                // that order.
                return "UPDATE context_event SET graph = ?, timestamp = ? WHERE type = ? AND timestamp = ?";
            }
        };
    }

    public static List<Class<?>> getDependencies() {
        // Returns an empty list.
        return Collections.emptyList();
    }

    @Override
    public void deleteByType(String type) {
        // Room's guard against running this blocking call inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteByTypeStatement.acquire();
        // A null type binds NULL, and `type = NULL` is never true in SQL, so no rows are deleted.
        if (type == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, type);
        }
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByTypeStatement.release(statement);
        }
    }

    @Override
    public void deleteOlderThan(String type, long before) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteOlderThanStatement.acquire();
        if (type == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, type);
        }
        // The comparison is strict: with before = 1000, a row at 999 is removed and a row at 1000
        // is kept.
        statement.bindLong(2, before);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteOlderThanStatement.release(statement);
        }
    }

    @Override
    public ContextEventData getLatestByType(String type) {
        // The last argument is the number of bind slots. It must match the single placeholder in
        // this SQL.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM context_event WHERE type = ? ORDER BY timestamp DESC LIMIT 1", 1);
        if (type == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, type);
        }
        this.database.assertNotSuspendingTransaction();
        ContextEventData contextEventData = null;
        String graph = null;
        // With a null type no row matches, so the method returns null, just as it does for a type
        // that has no events.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int graphIndex = CursorUtil.getColumnIndexOrThrow(cursor, "graph");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            // Only the first row is read. Because of DESC LIMIT 1, it is the row with the greatest
            // timestamp.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idIndex);
                String typeName = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                ContextEventDataType eventType = this.converters.fromString(typeName);
                if (!cursor.isNull(graphIndex)) {
                    graph = cursor.getString(graphIndex);
                }
                contextEventData = new ContextEventData(id, eventType, graph, cursor.getLong(timestampIndex));
            }
            return contextEventData;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<ContextEventData> getEventsBetween(String type, long start, long end) {
        // Both bounds are inclusive. If start is greater than end, no row can match and an empty
        // list comes back.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM context_event WHERE type = ? AND timestamp >= ? AND timestamp <= ? ORDER BY timestamp DESC", 3);
        if (type == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, type);
        }
        query.bindLong(2, start);
        query.bindLong(3, end);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int graphIndex = CursorUtil.getColumnIndexOrThrow(cursor, "graph");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            // The list is pre-sized to the row count. Rows are added in cursor order, so the
            // newest event comes first.
            ArrayList<ContextEventData> events = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                events.add(new ContextEventData(cursor.getInt(idIndex), this.converters.fromString(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex)), cursor.isNull(graphIndex) ? null : cursor.getString(graphIndex), cursor.getLong(timestampIndex)));
            }
            return events;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insertAll(ContextEventData... eventData) {
        this.database.assertNotSuspendingTransaction();
        // All entities go in as one transaction. If one insert aborts, setTransactionSuccessful is
        // skipped and the whole batch is rolled back.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(eventData);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateGraph(String type, long oldTimestamp, String newGraph, long newTimestamp) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.updateGraphStatement.acquire();
        if (newGraph == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, newGraph);
        }
        statement.bindLong(2, newTimestamp);
        if (type == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, type);
        }
        statement.bindLong(4, oldTimestamp);
        this.database.beginTransaction();
        try {
            // If no row has this type and old timestamp, nothing changes and no error is raised.
            // Every row that matches both gets the new graph and timestamp.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateGraphStatement.release(statement);
        }
    }
}
