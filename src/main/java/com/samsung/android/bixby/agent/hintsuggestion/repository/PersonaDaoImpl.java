/*
 * Stores Persona rows (id, type, value) in the persona_data table through Room. A pre-built insert
 * adapter and a reusable delete statement are created once in the constructor. Each write runs in
 * its own transaction, which commits only if no exception escapes before setTransactionSuccessful.
 * Reads bind a one-argument query, turn every cursor row into a Persona, and release the cursor
 * and the query in finally. deleteAll passes this DAO to PersonaDao.PersonaSeeder.seedAll.
 */
package com.samsung.android.bixby.agent.hintsuggestion.repository;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.bixby.agent.hintsuggestion.data.Persona;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PersonaDaoImpl implements PersonaDao {
    private final RoomDatabase database;

    /**
     * Built once and reused by every insertAll call; it turns each Persona into one bound INSERT.
     */
    private final EntityInsertionAdapter<Persona> insertionAdapter;

    /**
     * One compiled DELETE statement, shared across calls through acquire and release.
     */
    private final SharedSQLiteStatement deleteAdapter;

    public PersonaDaoImpl(final RoomDatabase database) {
        super();
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Persona>(database) {
            @Override
            public String createQuery() {
                // INSERT OR IGNORE skips a row that breaks a table constraint instead of failing
                // the whole batch. nullif sends an id of 0 to the table as NULL instead of 0.
                return "INSERT OR IGNORE INTO `persona_data` (`id`,`type`,`value`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Persona entity) {
                // Parameters are 1-based and follow the column order in the query: 1 is id, 2 is
                // type and 3 is value.
                statement.bindLong(1, entity.getId());
                if (entity.getType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getType());
                }
                if (entity.getValue() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getValue());
                }
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE from persona_data WHERE type=?";
            }
        };
    }

    @Override
    public void deleteByType(final String type) {
        // Room throws here if the call comes from inside a coroutine-based transaction, which this
        // blocking call would otherwise deadlock or bypass.
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
        // A null type is bound as SQL NULL. Because type=NULL is never true in SQL, no row is
        // deleted in that case.
        if (type == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, type);
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement is released only after the transaction ends, so the next acquire can
            // reuse it.
            deleteAdapter.release(_stmt);
        }
    }

    @Override
    public void insertAll(final List<Persona> personas) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // All personas go in under one transaction: either every row that isn't ignored is
            // committed or none is. An empty list commits nothing.
            insertionAdapter.insert(personas);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // Despite its name, this method only delegates to PersonaDao.PersonaSeeder.seedAll,
        // passing this DAO.
        PersonaDao.PersonaSeeder.seedAll(this);
    }

    @Override
    public List<Persona> getByType(final String type) {
        final String _sql = "SELECT * FROM persona_data WHERE type=?";
        // Takes a pooled query sized for one argument; it goes back to the pool by release in the
        // finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // As in deleteByType, a null type compares with NULL, so the query matches no row and an
        // empty list is returned.
        if (type == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, type);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are resolved once by name before the loop. A missing column throws
            // instead of reading a wrong index.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            // Presized to the row count, so adding the rows never grows the list.
            final List<Persona> _result = new ArrayList<Persona>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Persona _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpType;
                // Type and value keep SQL NULL as Java null. The id is read with getInt, so a NULL
                // id would come back as 0.
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpValue;
                if (_cursor.isNull(_cursorIndexOfValue)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _cursor.getString(_cursorIndexOfValue);
                }
                _item = new Persona(_tmpId,_tmpType,_tmpValue);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Every column maps to an int or a String, so no type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
