/*
 * Implements UserCategoryDao on a Room database with SQL against the UserCategory table, whose
 * rows hold a categoryId and a capsuleId. Each write opens its own transaction and commits only
 * when its statement returns without throwing. The two composite operations from the base class
 * are wrapped in one outer transaction, so their several writes commit or roll back together.
 * Reads map each cursor row to a UserCategory, and observeCategories re-runs the same query
 * whenever Room reports the table changed.
 */
package com.samsung.android.bixby.companion.repository.service.user.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.UserCategory;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserCategoryDaoImpl extends UserCategoryDao {
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<UserCategory> __deletionAdapterOfUserCategory;
    private final EntityInsertionAdapter<UserCategory> __insertionAdapterOfUserCategory;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByCapsuleId;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByCategoryId;

    public UserCategoryDaoImpl(RoomDatabase db) {
        this.__db = db;
        // INSERT OR REPLACE makes a row that collides with an existing row's unique key overwrite
        // it instead of failing; null ids are bound as SQL NULL.
        this.__insertionAdapterOfUserCategory = new EntityInsertionAdapter<UserCategory>(db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, UserCategory value) {
                if (value.getCategoryId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCategoryId());
                }
                if (value.getCapsuleId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCapsuleId());
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `UserCategory` (`categoryId`,`capsuleId`) VALUES (?,?)";
            }
        };
        // Only categoryId is bound, so deleting one entity removes every row of its category: with
        // rows (c1,x) and (c1,y), deleting (c1,x) removes both.
        this.__deletionAdapterOfUserCategory = new EntityDeletionOrUpdateAdapter<UserCategory>(db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, UserCategory value) {
                if (value.getCategoryId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCategoryId());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `UserCategory` WHERE `categoryId` = ?";
            }
        };
        this.__preparedStmtOfDeleteByCapsuleId = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM UserCategory WHERE capsuleId = ?";
            }
        };
        // Shared statements are compiled once and reused; each acquire must be paired with a
        // release, as deleteByCategoryId does in its finally block.
        this.__preparedStmtOfDeleteByCategoryId = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM UserCategory WHERE categoryId = ?";
            }
        };
    }

    @Override
    public void insertCategory(UserCategory capsule) {
        // Room rejects this blocking call when it is made inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfUserCategory.insert(capsule);
            // Marking success before endTransaction is what commits; if insert throws, this line
            // is skipped and endTransaction rolls the insert back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertCategories(List<UserCategory> capsule) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfUserCategory.insert(capsule);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int deleteCategories(List<UserCategory> capsules) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handleMultiple runs the delete once per list item and sums the rows each removed, so
            // the (c1,x) example above returns 2, and an empty list returns 0.
            int _total = 0 + this.__deletionAdapterOfUserCategory.handleMultiple(capsules);
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int deleteByCategoryId(String categoryId) {
        this.__db.assertNotSuspendingTransaction();
        // The statement is bound before the transaction begins and released only after
        // endTransaction, so it is not handed out again while still in use.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByCategoryId.acquire();
        if (categoryId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, categoryId);
        }
        this.__db.beginTransaction();
        try {
            // Returns the number of deleted rows, 0 when the category has none.
            int num = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return num;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteByCategoryId.release(_stmt);
        }
    }

    @Override
    public Observable<List<UserCategory>> observeCategories() {
        // The query lives as long as the Observable because the callable runs again on every table
        // change, so it is released in finalize rather than after one run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserCategory", 0);
        // The false argument means the query does not run in a transaction; the table-name array
        // is what Room watches for invalidation.
        return RxRoom.createObservable(this.__db, false, new String[]{"UserCategory"}, new Callable<List<UserCategory>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<UserCategory> call() {
                Cursor _cursor = DBUtil.query(UserCategoryDaoImpl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    int _cursorIndexOfCapsuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "capsuleId");
                    // getColumnIndexOrThrow above fails if either column is missing; the list is
                    // sized to the row count, so an empty table gives an empty list, never null.
                    List<UserCategory> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpCapsuleId = null;
                        String _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId);
                        if (!_cursor.isNull(_cursorIndexOfCapsuleId)) {
                            _tmpCapsuleId = _cursor.getString(_cursorIndexOfCapsuleId);
                        }
                        _result.add(new UserCategory(_tmpCategoryId, _tmpCapsuleId));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public List<UserCategory> getCategories() {
        // Unlike the observable query, this one runs once, so its statement is released in finally
        // together with the cursor.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserCategory", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            int _cursorIndexOfCapsuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "capsuleId");
            List<UserCategory> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpCapsuleId = null;
                String _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId);
                if (!_cursor.isNull(_cursorIndexOfCapsuleId)) {
                    _tmpCapsuleId = _cursor.getString(_cursorIndexOfCapsuleId);
                }
                _result.add(new UserCategory(_tmpCategoryId, _tmpCapsuleId));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Runs the base implementation inside a single transaction.
    @Override
    public void updateCategoryCapsule(String categoryId, String capsuleId, boolean enable) {
        // The DAO calls in the base method open nested transactions; on Android an inner
        // transaction that ends without success makes the whole outer one roll back, so a
        // SQLiteFullException caught by the base method still undoes its writes here.
        this.__db.beginTransaction();
        try {
            super.updateCategoryCapsule(categoryId, capsuleId, enable);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    // Runs the base implementation inside a single transaction.
    @Override
    public void replaceWithDefaults(List<UserCategory> newCapsules) {
        this.__db.beginTransaction();
        try {
            // For the defaults, the deletion of the current rows is undone if inserting the new
            // ones fails, instead of leaving the old rows deleted.
            super.replaceWithDefaults(newCapsules);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
