/*
 * Room database access implementation for the StaffPick table. The constructor builds three
 * objects: an insert-or-replace adapter for five columns, a statement that deletes one locale's
 * rows, and a reusable statement that deletes every row. Only the database and the last statement
 * are kept in fields. deleteStaffPickAll runs that statement inside a transaction on the stored
 * database.
 */
package com.samsung.android.bixby.agent.data.companionrepository.service.local;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.bixby.agent.data.common.utils.StringTypeConverter;
import com.samsung.android.bixby.agent.data.companionrepository.vo.service.StaffPick;

@SuppressWarnings("unchecked")
public final class ServiceDao_Impl extends ServiceDao {
  public final RoomDatabase __db;

  public final SharedSQLiteStatement __preparedStmtOfDeleteStaffPickAll;

  public ServiceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    new EntityInsertionAdapter<StaffPick>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `StaffPick` (`groupId`,`id`,`title`,`capsuleSimpleList`,`bixbyLocale`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StaffPick value) {
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        // The capsule list has no direct SQL type, so it is first converted to one string. A null
        // result binds SQL NULL in column 4.
        final String _tmp = StringTypeConverter.capsuleSimpleListToStringCompanion(value.getCapsuleSimpleList());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getBixbyLocale() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBixbyLocale());
        }
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM StaffPick WHERE bixbyLocale = ?" ;
        return _query;
      }
    };
    this.__preparedStmtOfDeleteStaffPickAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StaffPick";
        return _query;
      }
    };
  }

  @Override
  public void deleteStaffPickAll() {
    // Room rejects this blocking call when it is made from within a suspending transaction's
    // coroutine context.
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement, or a new one if the cached one is busy. The
    // finally block releases it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStaffPickAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this mark, endTransaction rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteStaffPickAll.release(_stmt);
    }
  }
}
