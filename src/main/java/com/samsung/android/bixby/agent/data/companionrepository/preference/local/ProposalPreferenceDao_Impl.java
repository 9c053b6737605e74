/*
 * Implements the ProposalPreference DAO against a Room database. The constructor keeps the
 * database and a reusable statement that deletes every ProposalPreference row. It also builds
 * insert, delete-by-id and state-update statement objects for that table. deleteProposalAll
 * borrows the shared statement, runs it inside a transaction, and releases it in a finally block
 * so the next call can reuse it.
 */
package com.samsung.android.bixby.agent.data.companionrepository.preference.local;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.bixby.agent.data.common.utils.StringTypeConverter;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.ProposalPreference;

public final class ProposalPreferenceDao_Impl extends ProposalPreferenceDao {
  public final RoomDatabase __db;

  /**
   * Shared compiled statement; every acquire must be paired with a release, or later calls cannot
   * reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteProposalAll;

  public ProposalPreferenceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    new EntityInsertionAdapter<ProposalPreference>(__db) {
      @Override
      public String createQuery() {
        // Column order differs from Preference: here timeStamp is column 4 and state is column 5,
        // and iconUrl and capsuleName add columns 8 and 9.
        return "INSERT OR REPLACE INTO `ProposalPreference` (`id`,`group`,`value`,`timeStamp`,`state`,`actionList`,`capsuleId`,`iconUrl`,`capsuleName`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProposalPreference value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getGroup() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroup());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        // Index 4 matches the timeStamp position in this table's insert, so swapping it with state
        // would write values into the wrong columns.
        stmt.bindLong(4, value.getTimeStamp());
        if (value.getState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getState());
        }
        // The action list is converted to one string first; a null result is stored as SQL NULL
        // rather than passed to bindString.
        final String _tmp = StringTypeConverter.listedMapToString(value.getActionList());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getCapsuleId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCapsuleId());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIconUrl());
        }
        if (value.getCapsuleName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCapsuleName());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<ProposalPreference>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by primary key alone, so bind supplies only the id.
        return "DELETE FROM `ProposalPreference` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProposalPreference value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteProposalAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ProposalPreference";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ProposalPreference SET state = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void deleteProposalAll() {
    // Rejects this blocking call if it runs inside a suspending coroutine transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProposalAll.acquire();
    // Without setTransactionSuccessful, which an exception from executeUpdateDelete skips,
    // endTransaction rolls the delete back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction ends before the statement is released, and release runs even when the
      // delete throws.
      __db.endTransaction();
      __preparedStmtOfDeleteProposalAll.release(_stmt);
    }
  }
}
