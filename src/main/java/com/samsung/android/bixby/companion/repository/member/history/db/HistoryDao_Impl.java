/*
 * Room-style DAO bound to one RoomDatabase that prepares two statements when it is built. One
 * writes a History entity into the history table, binding each field to its placeholder. The other
 * deletes every row and is a SharedSQLiteStatement that Room can reuse. No type converters are
 * required.
 */
package com.samsung.android.bixby.companion.repository.member.history.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.bixby.companion.repository.memberrepository.vo.conversationhistory.History;

import java.util.Collections;
import java.util.List;

public final class HistoryDao_Impl extends HistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<History> __insertionAdapterOfHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Both statement holders keep a reference to __db and are created once here, so each instance
   * serves only the database passed in.
   */
  public HistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistory = new EntityInsertionAdapter<History>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint violation fail this insert instead of replacing or
        // skipping the row. The fifteen placeholders follow the column list order.
        return "INSERT OR ABORT INTO `history` (`svcId`,`deviceType`,`capsuleHidden`,`conversationId`,`requestId`,`ts`,`tz`,`utterance`,`capsuleId`,`capsuleName`,`nlg`,`locationUsed`,`referenceRequestId`,`capsuleIconUrl`,`deviceLocale`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, History value) {
        if (value.getServiceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getServiceId());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceType());
        }
        // Nullable Booleans are stored as integers: true becomes 1, false becomes 0, and null
        // stays NULL. For example, a hidden capsule binds 1 at position 3.
        final Integer _tmp;
        if (value.isHiddenCapsule() == null) {
          _tmp = null;
        } else {
          _tmp = value.isHiddenCapsule() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getConversationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getConversationId());
        }
        if (value.getRequestId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRequestId());
        }
        if (value.getTimeStamp() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTimeStamp());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTimeZone());
        }
        if (value.getUtterance() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUtterance());
        }
        if (value.getCapsuleId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCapsuleId());
        }
        if (value.getCapsuleName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCapsuleName());
        }
        if (value.getNlg() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNlg());
        }
        // Same 1/0/NULL encoding for the location flag, bound at position 12.
        final Integer _tmp_1;
        if (value.getLocationUsed() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getLocationUsed() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_1);
        }
        if (value.getReferenceRequestId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getReferenceRequestId());
        }
        if (value.getCapsuleIconUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCapsuleIconUrl());
        }
        if (value.getDeviceLocale() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDeviceLocale());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row, with no WHERE clause. SQLite matches the History name to the history
        // table regardless of case.
        final String _query = "DELETE FROM History";
        return _query;
      }
    };
  }

  /**
   * Empty because the Booleans are converted inline in bind, not through a converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
