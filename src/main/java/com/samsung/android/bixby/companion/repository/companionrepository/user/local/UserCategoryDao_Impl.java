/*
 * Implements the UserCategory data access on a Room database holding a two-column table of
 * categoryId and capsuleId. The constructor prepares an insert, a delete by entity and two deletes
 * by column once. Each write method runs one of these inside its own transaction. Both reads map
 * every cursor row to a UserCategory: one returns a blocking list, the other an Observable that
 * re-queries when the table changes. The two composite updates from the base class are wrapped in
 * an outer transaction, so their inner writes all run as part of it.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.user.local;

import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Observable;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.SharedSQLiteStatement;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.UserCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;


@SuppressWarnings("unchecked")
public final class UserCategoryDao_Impl extends UserCategoryDao {
  /**
   * Every statement, transaction and query below runs against this database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUserCategory;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserCategoriesByCapsuleId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserCategoriesByCategoryId;

  public UserCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE: a row that collides with an existing key or unique constraint replaces
    // the old row instead of failing.
    this.__insertionAdapterOfUserCategory = new EntityInsertionAdapter<UserCategory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UserCategory` (`categoryId`,`capsuleId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserCategory value) {
        // Null fields are bound as SQL NULL; positions 1 and 2 follow the column order in the
        // INSERT.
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
    };
    this.__deletionAdapterOfUserCategory = new EntityDeletionOrUpdateAdapter<UserCategory>(__db) {
      @Override
      public String createQuery() {
        // Deletes by categoryId alone, so removing one entity removes every row sharing its
        // categoryId; a null id binds NULL, and since `= NULL` is never true in SQL, it matches
        // nothing.
        return "DELETE FROM `UserCategory` WHERE `categoryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserCategory value) {
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryId());
        }
      }
    };
    // SharedSQLiteStatement compiles its query once and lends the same statement out through
    // acquire, so each caller must release it after use.
    this.__preparedStmtOfDeleteUserCategoriesByCapsuleId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserCategory WHERE capsuleId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserCategoriesByCategoryId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserCategory WHERE categoryId = ?";
        return _query;
      }
    };
  }

  /**
   * Both columns are plain strings, so no type converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertUserCategories(List<UserCategory> userCategoryList) {
    // Room throws here if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction; if any insert throws, setTransactionSuccessful is
      // skipped and none of the list is committed.
      __insertionAdapterOfUserCategory.insert(userCategoryList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertUserCategory(UserCategory userCategory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserCategory.insert(userCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteUserCategories(List<UserCategory> userCategoryList) {
    int _result;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity and returns the summed affected-row count,
      // e.g. two entities matching 1 and 0 rows return 1.
      _result = __deletionAdapterOfUserCategory.handleMultiple(userCategoryList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteUserCategoriesByCapsuleId(String capsuleId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserCategoriesByCapsuleId.acquire();
    // The parameter is bound before the transaction opens; index 1 is the single ? in the DELETE.
    int _argIndex = 1;
    if (capsuleId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, capsuleId);
    }
    // Nested finally: the transaction ends first, then the statement is released, even when
    // executeUpdateDelete throws.
    try {
      __db.beginTransaction();
      try {
        // Number of rows deleted, 0 when no capsuleId matches.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteUserCategoriesByCapsuleId.release(_stmt);
    }
  }

  @Override
  public int deleteUserCategoriesByCategoryId(String categoryId) {
    __db.assertNotSuspendingTransaction();
    // Same pattern as the capsule delete, keyed on categoryId; a null id binds NULL and so deletes
    // no row.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserCategoriesByCategoryId.acquire();
    int _argIndex = 1;
    if (categoryId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, categoryId);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteUserCategoriesByCategoryId.release(_stmt);
    }
  }

  @Override
  public Observable<List<UserCategory>> loadUserCategoryAll() {
    final String _sql = "SELECT * FROM UserCategory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom runs the callable on subscription and again each time a write invalidates the
    // UserCategory table, emitting a fresh list every time.
    return RxRoom.createObservable(__db, false, new String[]{"UserCategory"}, new Callable<List<UserCategory>>() {
      @Override
      public List<UserCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the mapping does not depend on column order in
          // SELECT *; a missing column throws.
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCapsuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "capsuleId");
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<UserCategory> _result = new ArrayList<UserCategory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserCategory _item;
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpCapsuleId;
            if (_cursor.isNull(_cursorIndexOfCapsuleId)) {
              _tmpCapsuleId = null;
            } else {
              _tmpCapsuleId = _cursor.getString(_cursorIndexOfCapsuleId);
            }
            _item = new UserCategory(_tmpCategoryId,_tmpCapsuleId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is shared by every re-run of the callable, so it is released only when
      // the callable is garbage-collected, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<UserCategory> loadUserCategoryAllSync() {
    final String _sql = "SELECT * FROM UserCategory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread and blocks until all rows are read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCapsuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "capsuleId");
      final List<UserCategory> _result = new ArrayList<UserCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserCategory _item;
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpCapsuleId;
        if (_cursor.isNull(_cursorIndexOfCapsuleId)) {
          _tmpCapsuleId = null;
        } else {
          _tmpCapsuleId = _cursor.getString(_cursorIndexOfCapsuleId);
        }
        _item = new UserCategory(_tmpCategoryId,_tmpCapsuleId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object returned to Room's pool on every exit, including
      // a thrown exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateWithNewUserCategoryList(List<UserCategory> newUserCategoryList) {
    // Outer transaction: the delete and insert inside the base method open nested transactions
    // that join this one, making them one unit of work.
    __db.beginTransaction();
    try {
      super.updateWithNewUserCategoryList(newUserCategoryList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserCategory(String categoryId, String capsuleId, boolean isReactive) {
    // Same wrapping for the single insert or delete.
    __db.beginTransaction();
    try {
      super.updateUserCategory(categoryId, capsuleId, isReactive);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
