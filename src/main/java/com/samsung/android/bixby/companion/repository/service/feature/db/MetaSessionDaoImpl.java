/*
 * Implements MetaSessionDao over a RoomDatabase. Inserts go through an EntityInsertionAdapter
 * using INSERT OR REPLACE, read-flag updates through one reusable SharedSQLiteStatement, and
 * lookups through pooled RoomSQLiteQuery objects. Each write runs in its own transaction.
 * updateWithNewList opens an outer one, so the delete and insert calls it makes through the base
 * class nest inside it and commit together.
 */
package com.samsung.android.bixby.companion.repository.service.feature.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.Feature;

import java.util.Collections;
import java.util.List;

public final class MetaSessionDaoImpl  extends MetaSessionDao  {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Feature> __insertionAdapterOfFeature;

    private final SharedSQLiteStatement __preparedStmtOfSetFeatureRead;

    public MetaSessionDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Binds the id to the first placeholder and isRead as 1 or 0 to the second; an existing
        // row with the same key is replaced.
        this.__insertionAdapterOfFeature = new EntityInsertionAdapter<Feature>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Feature` (`id`,`isRead`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Feature value) {
                // A null id is bound as SQL NULL instead of being passed to bindString.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                final int _tmp = value.isRead() ? 1 : 0;
                stmt.bindLong(2, _tmp);
            }
        };
        this.__preparedStmtOfSetFeatureRead = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The isRead != ? guard skips rows that already hold the requested value, so a
                // no-op update touches no row; the same flag is bound to the first and third
                // placeholders.
                final String _query = "UPDATE Feature SET isRead = ? WHERE id = ? AND isRead != ?";
                return _query;
            }
        };
    }

    /**
     * No type converters are needed, since both columns are bound directly as string and integer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteByIds(List<String> ids) {
        __db.assertNotSuspendingTransaction();
        // The IN list gets one placeholder per id, e.g. three ids give IN (?,?,?), and the ids are
        // bound in list order starting at index 1.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM Feature WHERE id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The statement is compiled before the transaction; only its execution runs inside it.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<Feature> featureList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFeature.insert(featureList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public boolean isFeatureRead(String featureId) {
        // Returns false both when the stored flag is 0 and when no row has that id.
        final String _sql = "SELECT isRead FROM Feature WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (featureId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, featureId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final boolean _result;
            if(_cursor.moveToFirst()) {
                final int _tmp;
                // Any non-zero integer counts as read.
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query returns it to Room's pool; both run even
            // if reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void setFeatureRead(String featureId, boolean isRead) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is reused across calls and is released in finally, after the
        // transaction ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetFeatureRead.acquire();
        int _argIndex = 1;
        final int _tmp = isRead ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (featureId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, featureId);
        }
        _argIndex = 3;
        final int _tmp_1 = isRead ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfSetFeatureRead.release(_stmt);
        }
    }

    @Override
    public void updateWithNewList(List<Feature> featureList) {
        // Wraps the base class's read, delete and insert steps in one transaction; their own begin
        // and end calls nest inside it.
        __db.beginTransaction();
        try {
            super.updateWithNewList(featureList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
