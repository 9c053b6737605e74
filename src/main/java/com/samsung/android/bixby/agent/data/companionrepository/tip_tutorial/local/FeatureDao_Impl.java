/*
 * Builds the SQL statements for the Feature table against a given Room database. One statement
 * inserts or replaces a Feature row; the other updates its read flag only when the flag changes.
 * Both are anonymous Room helpers created in the constructor, and each one's createQuery supplies
 * the SQL text.
 */
package com.samsung.android.bixby.agent.data.companionrepository.tip_tutorial.local;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.bixby.agent.data.companionrepository.vo.common.Feature;

public final class FeatureDao_Impl extends FeatureDao {
  public FeatureDao_Impl(RoomDatabase __db) {
    new EntityInsertionAdapter<Feature>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts with an existing key overwrite the stored row
        // instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `Feature` (`id`,`isRead`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Feature value) {
        // A null id is bound as SQL NULL; placeholder 1 is id and placeholder 2 is isRead,
        // matching the column list above.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final int _tmp;
        // The boolean is stored as an integer, 1 for true and 0 for false, because SQLite has no
        // boolean column type.
        _tmp = value.isRead() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // When the first and third placeholders get the same value, rows that already hold it are
        // skipped, so marking an already-read feature as read changes zero rows.
        final String _query = "UPDATE Feature SET isRead = ? WHERE id = ? AND isRead != ?";
        return _query;
      }
    };
  }
}
