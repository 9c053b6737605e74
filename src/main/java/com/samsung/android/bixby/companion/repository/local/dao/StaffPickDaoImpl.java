/*
 * Implements the staff pick store on a Room database, keeping a reusable insert adapter and two
 * compiled delete statements. deleteAll is the only operation declared by the base class; it
 * clears the whole table inside a transaction, acquiring the shared statement first and releasing
 * it after the transaction ends.
 */
package com.samsung.android.bixby.companion.repository.local.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.bixby.companion.repository.pref.StringTypeConverter;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.StaffPick;

import java.util.Collections;
import java.util.List;

public final class StaffPickDaoImpl extends StaffPickDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StaffPick> __insertionAdapterOfStaffPick;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByLocale;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StaffPickDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStaffPick = new EntityInsertionAdapter<StaffPick>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE lets a row that conflicts on a unique or primary key overwrite the
        // stored row.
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
        // The capsule list is turned into a single string by StringTypeConverter before binding,
        // and a null result is stored as NULL.
        final String _tmp = StringTypeConverter.capsuleListToString(value.getCapsuleSimpleList());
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
    this.__preparedStmtOfDeleteByLocale = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StaffPick WHERE bixbyLocale = ?";
        return _query;
      }
    };
    // Deletes every row regardless of locale.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StaffPick";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, so this DAO asks Room for no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // Room check that runs before the shared statement is acquired.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Runs inside its own transaction, so the table is either cleared completely or left
      // unchanged if the delete throws.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, after the transaction ends, so the shared statement is returned even
      // when the delete fails.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
