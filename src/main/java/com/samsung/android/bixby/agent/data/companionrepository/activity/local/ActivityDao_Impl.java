/*
 * Builds the Room statements for the TransActivity table against a given RoomDatabase: an
 * insert-or-replace writer for whole rows, a delete keyed on id, and a reusable delete of every
 * row for one capsuleId. Each entity statement's bind method copies getters into 1-based
 * placeholders in the same order as its column list, turning null strings into SQL NULL.
 */
package com.samsung.android.bixby.agent.data.companionrepository.activity.local;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.activity.TransActivity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityDao_Impl extends ActivityDao {
  public ActivityDao_Impl(RoomDatabase __db) {
    // The statements are built against the database but not kept by this class.
    new EntityInsertionAdapter<TransActivity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that collides with an existing key removes the old row and is
        // inserted instead of failing; sixteen columns map to sixteen placeholders.
        return "INSERT OR REPLACE INTO `TransActivity` (`capsuleId`,`id`,`layoutId`,`terminationCause`,`iconUrl`,`backgroundUrl`,`primary`,`secondary`,`messages`,`state`,`time`,`expireTime`,`createTime`,`lastRefreshTIme`,`requestId`,`capsuleName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransActivity value) {
        // Placeholder indexes follow the column list: capsuleId is 1, id is 2, and capsuleName,
        // the sixteenth column, is 16; reordering either side without the other shifts values into
        // the wrong columns.
        if (value.getCapsuleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCapsuleId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getLayoutId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLayoutId());
        }
        if (value.getTerminationCause() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTerminationCause());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIconUrl());
        }
        if (value.getBackgroundUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBackgroundUrl());
        }
        if (value.getPrimary() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPrimary());
        }
        if (value.getSecondary() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSecondary());
        }
        if (value.getMessages() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMessages());
        }
        if (value.getState() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getState());
        }
        // The four time fields are bound as longs with no null branch.
        stmt.bindLong(11, value.getTime());
        stmt.bindLong(12, value.getExpireTime());
        stmt.bindLong(13, value.getCreateTime());
        stmt.bindLong(14, value.getLastRefreshTIme());
        if (value.getRequestId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRequestId());
        }
        if (value.getCapsuleName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCapsuleName());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<TransActivity>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound; a null id binds NULL, and because id = NULL is never true in SQL,
        // no row is deleted.
        return "DELETE FROM `TransActivity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransActivity value) {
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
        // This statement has no bind method here; the caller supplies the capsuleId for the single
        // placeholder, and every row for that capsule is removed.
        final String _query = "DELETE FROM TransActivity WHERE capsuleId = ?";
        return _query;
      }
    };
  }
}
