/*
 * Builds the Room statements for the banneritem table against a given RoomDatabase: an
 * insert-or-replace writer for whole rows, a delete matching a row by groupId, id and bixbyLocale
 * together, and two reusable updates over that same key, one marking an item read and one counting
 * displays of pinned items. Entity bind methods copy getters into 1-based placeholders in
 * column-list order, mapping null values to SQL NULL and booleans to 1 or 0.
 */
package com.samsung.android.bixby.agent.data.companionrepository.bannerdeck.local;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.bixby.agent.data.companionrepository.vo.bannerdeck.BannerItem;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BannerDeckDao_Impl extends BannerDeckDao {
  public BannerDeckDao_Impl(RoomDatabase __db) {
    // The statements are built against the database but not kept by this class.
    new EntityInsertionAdapter<BannerItem>(__db) {
      @Override
      public String createQuery() {
        // Twenty-nine columns pair with twenty-nine placeholders; a row colliding with an existing
        // key replaces it rather than failing the insert.
        return "INSERT OR REPLACE INTO `banneritem` (`groupId`,`id`,`title`,`startTime`,`endTime`,`status`,`itemOrder`,`imageUrl`,`imageUrl2`,`detailUrl`,`detailUrl2`,`deepLink`,`displayTarget`,`test`,`textColor`,`textColor2`,`text`,`languageCode`,`description`,`tag`,`pinOrder`,`type`,`subType`,`section`,`condition`,`deckId`,`bixbyLocale`,`read`,`displayed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BannerItem value) {
        // groupId, id, startTime, itemOrder and displayTarget are bound with no null branch, while
        // endTime and pinOrder are nullable numbers that fall back to NULL.
        stmt.bindLong(1, value.getGroupId());
        stmt.bindLong(2, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        stmt.bindLong(4, value.getStartTime());
        if (value.getEndTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getEndTime());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        stmt.bindLong(7, value.getItemOrder());
        if (value.getImageUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImageUrl());
        }
        if (value.getImageUrl2() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImageUrl2());
        }
        if (value.getDetailUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDetailUrl());
        }
        if (value.getDetailUrl2() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDetailUrl2());
        }
        if (value.getDeepLink() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDeepLink());
        }
        stmt.bindLong(13, value.getDisplayTarget());
        final int _tmp;
        // SQLite has no boolean type, so the test flag is stored as 1 for true and 0 for false;
        // the read flag at index 28 follows the same rule.
        _tmp = value.isTest() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        if (value.getTextColor() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTextColor());
        }
        if (value.getTextColor2() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTextColor2());
        }
        if (value.getText() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getText());
        }
        if (value.getLanguageCode() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLanguageCode());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDescription());
        }
        if (value.getTag() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTag());
        }
        if (value.getPinOrder() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getPinOrder());
        }
        if (value.getType() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getType());
        }
        if (value.getSubType() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSubType());
        }
        if (value.getSection() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSection());
        }
        if (value.getCondition() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCondition());
        }
        if (value.getDeckId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDeckId());
        }
        // bixbyLocale sits at index 27 here but at index 3 in the delete and update statements,
        // where it completes the row key.
        if (value.getBixbyLocale() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getBixbyLocale());
        }
        final int _tmp_1;
        _tmp_1 = value.getRead() ? 1 : 0;
        stmt.bindLong(28, _tmp_1);
        // displayed is a count bound as a number rather than a flag; the second update statement
        // increments it in place.
        stmt.bindLong(29, value.getDisplayed());
      }
    };
    new EntityDeletionOrUpdateAdapter<BannerItem>(__db) {
      @Override
      public String createQuery() {
        // All three parts must match; with a null bixbyLocale the bound NULL never equals
        // anything, so no row is deleted.
        return "DELETE FROM `banneritem` WHERE `groupId` = ? AND `id` = ? AND `bixbyLocale` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BannerItem value) {
        stmt.bindLong(1, value.getGroupId());
        stmt.bindLong(2, value.getId());
        if (value.getBixbyLocale() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBixbyLocale());
        }
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The read = 0 guard makes this idempotent: the first call changes the matching row, and
        // any later call changes none because read is already 1.
        final String _query = "UPDATE banneritem SET read = 1 WHERE groupId = ? AND id = ? AND bixbyLocale = ? AND read = 0";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only pinned items are counted: a row with displayed 2 and pinOrder 1 becomes 3, while
        // pinOrder 0 or NULL fails the comparison and leaves displayed unchanged.
        final String _query = "UPDATE banneritem SET displayed = displayed + 1 WHERE groupId = ? AND id = ? AND bixbyLocale = ? AND pinOrder > 0";
        return _query;
      }
    };
  }
}
