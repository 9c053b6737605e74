/*
 * Builds the Room machinery for the SupportedDeviceType table from a RoomDatabase: an insertion
 * adapter and a shared delete statement. The adapter pairs an INSERT OR REPLACE query with a bind
 * step that copies eight entity fields into positional parameters. Any null field is written as
 * SQL NULL, and the nullable Boolean is stored as an integer.
 */
package com.samsung.android.bixby.agent.data.companionrepository.configuration.local;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.bixby.agent.data.companionrepository.vo.common.SupportedDeviceType;

public final class DeviceTypeDao_Impl extends DeviceTypeDao {
  public DeviceTypeDao_Impl(RoomDatabase __db) {
    // Insertion adapter: Room compiles createQuery once and calls bind for each entity it writes.
    new EntityInsertionAdapter<SupportedDeviceType>(__db) {
        @Override
        public String createQuery() {
          // OR REPLACE makes a row that conflicts with an existing row's uniqueness constraint
          // overwrite that row instead of failing; the eight placeholders are filled by bind in
          // this column order.
          return "INSERT OR REPLACE INTO `SupportedDeviceType` (`displayName`,`subtypeDisplayName`,`deviceType`,`deviceSubtype`,`iconUrl`,`subtypeIconUrl`,`version`,`isDefaultSubtype`) VALUES (?,?,?,?,?,?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, SupportedDeviceType value) {
          // Parameter indexes are 1-based and must match the column list in createQuery. Each
          // field is null-checked first, so a null becomes SQL NULL instead of reaching
          // bindString.
          if (value.getDisplayName() == null) {
            stmt.bindNull(1);
          } else {
            stmt.bindString(1, value.getDisplayName());
          }
          if (value.getSubtypeDisplayName() == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, value.getSubtypeDisplayName());
          }
          if (value.getDeviceType() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.getDeviceType());
          }
          if (value.getDeviceSubtype() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, value.getDeviceSubtype());
          }
          if (value.getIconUrl() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, value.getIconUrl());
          }
          if (value.getSubtypeIconUrl() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, value.getSubtypeIconUrl());
          }
          if (value.getVersion() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, value.getVersion());
          }
          final Integer _tmp;
          // Boolean-to-integer mapping: true gives 1, false gives 0, and null stays null so column
          // 8 is bound as SQL NULL.
          _tmp = value.isDefaultSubtype() == null ? null : (value.isDefaultSubtype() ? 1 : 0);
          if (_tmp == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmp);
          }
        }
      };
    // Removes every row of SupportedDeviceType; as a SharedSQLiteStatement, one compiled statement
    // can be reused across executions.
    new SharedSQLiteStatement(__db) {
        @Override
        public String createQuery() {
          String _query = "DELETE FROM SupportedDeviceType";
          return _query;
        }
      };
  }
}
