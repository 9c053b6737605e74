/*
 * Implements the Preference DAO against a Room database. The constructor keeps the database and
 * one reusable statement that deletes every Preference row. It also builds insert, delete-by-id
 * and update statement objects for Preference and ProposalPreference rows. deletePreferenceAll
 * borrows the shared statement, runs it in a transaction and hands it back, so repeated calls can
 * reuse one compiled statement.
 */
package com.samsung.android.bixby.agent.data.companionrepository.preference.local;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.bixby.agent.data.common.utils.StringTypeConverter;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.Preference;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.ProposalPreference;

public final class PreferenceDao_Impl extends PreferenceDao {
  public final RoomDatabase __db;

  /**
   * Hands out a cached compiled statement while it is free; each acquire must be matched by a
   * release so later calls can reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeletePreferenceAll;

  public PreferenceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    new EntityInsertionAdapter<Preference>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row with an existing id overwrite that row instead of failing
        // on the key conflict.
        return "INSERT OR REPLACE INTO `Preference` (`id`,`group`,`value`,`state`,`timeStamp`,`actionList`,`capsuleId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Preference value) {
        // Bind indexes are 1-based and follow the column order in the query; each null string is
        // bound as SQL NULL instead of going to bindString.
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
        if (value.getState() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getState());
        }
        stmt.bindLong(5, value.getTimeStamp());
        // The action list is converted to one string column first, and a null conversion result is
        // stored as NULL.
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
      }
    };
    new EntityDeletionOrUpdateAdapter<Preference>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Preference` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Preference value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<ProposalPreference>(__db) {
      @Override
      public String createQuery() {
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
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Preference SET state = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePreferenceAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Preference";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Preference WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void deletePreferenceAll() {
    // Fails fast if this blocking call is made inside a suspending coroutine transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePreferenceAll.acquire();
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped, so endTransaction rolls
    // the delete back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The finally block returns the statement to the shared holder even when the delete fails,
      // after the transaction has ended.
      __db.endTransaction();
      __preparedStmtOfDeletePreferenceAll.release(_stmt);
    }
  }
}
