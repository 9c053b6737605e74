/*
 * Prepares Room write statements for the notices table: an insert-or-replace adapter that maps a
 * Notice onto eighteen columns, an update that sets the read flag of notices matching a record id
 * and locale, and a delete that drops all notices of a locale. Booleans are stored as 0 or 1
 * integers, and nullable strings are stored as SQL NULL. Placeholder indexes in bind follow the
 * column order of the insert query exactly.
 */
package com.samsung.android.bixby.agent.data.companionrepository.notice.local;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.notice.Notice;

@SuppressWarnings({
    "ALL",
    "unchecked"
})
public final class NoticeDao_Impl extends NoticeDao {

  public NoticeDao_Impl(RoomDatabase database) {
    new EntityInsertionAdapter<Notice>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `notices` (`recordId`,`test`,`type`,`startTime`,`endTime`,`priority`,`imageUrl`,`languageCode`,`title`,`description`,`contentUrl`,`noticeText`,`buttonType`,`buttonName`,`actionUri`,`recall`,`isRead`,`bixbyLocale`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notice value) {
        // recordId is bound directly with bindLong, with no null branch unlike the string columns.
        stmt.bindLong(1, value.getRecordId());
        // test is a nullable Boolean, so three states are kept: true becomes 1, false becomes 0,
        // and null stays NULL rather than defaulting to 0.
        final Integer _tmp;
        if (value.getTest() == null) {
          _tmp = null;
        } else {
          _tmp = value.getTest() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        // startTime, endTime and priority go straight into integer columns with no conversion.
        stmt.bindLong(4, value.getStartTime());
        stmt.bindLong(5, value.getEndTime());
        stmt.bindLong(6, value.getPriority());
        if (value.getImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageUrl());
        }
        if (value.getLanguageCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLanguageCode());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }
        if (value.getContentUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getContentUrl());
        }
        if (value.getNoticeText() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getNoticeText());
        }
        stmt.bindLong(13, value.getButtonType());
        if (value.getButtonName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getButtonName());
        }
        if (value.getActionUri() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getActionUri());
        }
        // recall and isRead have no null branch, so they are always stored as 1 or 0.
        final int _tmp_1;
        _tmp_1 = value.isRecall() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getIsRead() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        if (value.getBixbyLocale() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBixbyLocale());
        }
      }
    };
    new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Placeholders take, in order, the new isRead value as 0 or 1, the recordId and the
        // locale; for example, binding 1, 42 and "en_US" marks record 42 as read only for that
        // locale, leaving its rows in other locales unchanged.
        final String _query = "UPDATE notices SET isRead = ? WHERE recordId = ? AND bixbyLocale = ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Removes every notice stored for one locale and leaves rows of other locales untouched.
        final String _query = "DELETE FROM notices WHERE bixbyLocale = ?";
        return _query;
      }
    };
  }
}
