/*
 * Prepares the Tip table statements for a given Room database. They cover insert-or-replace of a
 * full Tip row, deletion of one Tip by group id and id, and deletion of every Tip. Each is an
 * anonymous Room helper created in the constructor. Its createQuery gives the SQL, and bind copies
 * the Tip's getters onto the numbered placeholders in column order.
 */
package com.samsung.android.bixby.agent.data.companionrepository.tip_tutorial.local;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.bixby.agent.data.companionrepository.vo.tips.Tip;

@SuppressWarnings("unchecked")
public final class TipDao_Impl extends TipDao {
  public TipDao_Impl(RoomDatabase __db) {
    new EntityInsertionAdapter<Tip>(__db) {
      @Override
      public String createQuery() {
        // Fifteen placeholders map one-to-one, in this order, to the bind calls below, so adding a
        // column means editing both this list and bind. Conflicting rows are replaced rather than
        // rejected.
        return "INSERT OR REPLACE INTO `Tip` (`groupId`,`id`,`ordering`,`imageUrl`,`imageUrl2`,`deepLink`,`displayTarget`,`test`,`textColor`,`textColor2`,`languageCode`,`title`,`description`,`mStartTime`,`mEndTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tip value) {
        // groupId, ordering, displayTarget and both times are bound directly as longs. Every
        // reference-typed field is null-checked first, so a missing value becomes SQL NULL.
        stmt.bindLong(1, value.getGroupId());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        stmt.bindLong(3, value.getOrdering());
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
        if (value.getImageUrl2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageUrl2());
        }
        if (value.getDeepLink() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeepLink());
        }
        stmt.bindLong(7, value.getDisplayTarget());
        final Integer _tmp;
        // The nullable Boolean test flag keeps three states: null stays NULL, true becomes 1 and
        // false becomes 0.
        _tmp = value.getTest() == null ? null : (value.getTest() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        if (value.getTextColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTextColor());
        }
        if (value.getTextColor2() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTextColor2());
        }
        if (value.getLanguageCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLanguageCode());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDescription());
        }
        // getStartTime and getEndTime feed the mStartTime and mEndTime columns at positions 14 and
        // 15.
        stmt.bindLong(14, value.getStartTime());
        stmt.bindLong(15, value.getEndTime());
      }
    };
    new EntityDeletionOrUpdateAdapter<Tip>(__db) {
      @Override
      public String createQuery() {
        // Only the row matching both groupId and id is removed; a Tip with the same id in another
        // group is untouched.
        return "DELETE FROM `Tip` WHERE `groupId` = ? AND `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tip value) {
        stmt.bindLong(1, value.getGroupId());
        // With a null id the condition id = NULL is never true in SQL, so this delete removes no
        // row.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this statement empties the whole Tip table.
        final String _query = "DELETE FROM Tip";
        return _query;
      }
    };
  }
}
