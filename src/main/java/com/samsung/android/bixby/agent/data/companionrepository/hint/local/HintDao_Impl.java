/*
 * Sets up Room write statements for the hint tables on the given RoomDatabase: two
 * insert-or-replace adapters that turn SectionHint and DeviceHintList objects into table rows, and
 * two shared delete statements. Each adapter's bind fills the placeholders in the same order as
 * the column list in its createQuery, binding SQL NULL for any null value. List-valued fields go
 * through StringTypeConverter so that each is stored in a single string column.
 */
package com.samsung.android.bixby.agent.data.companionrepository.hint.local;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.bixby.agent.data.common.utils.StringTypeConverter;
import com.samsung.android.bixby.agent.data.companionrepository.vo.hint.CommonHint;
import com.samsung.android.bixby.agent.data.companionrepository.vo.hint.DeviceHintList;
import com.samsung.android.bixby.agent.data.companionrepository.vo.hint.SectionHint;

/**
 * Class for Hint DB Dao
 */
@SuppressWarnings({
    "ALL",
    "unchecked"
})
public final class HintDao_Impl extends HintDao {

  public HintDao_Impl(RoomDatabase database) {
    new EntityInsertionAdapter<SectionHint>(database) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that conflicts on a unique or primary key overwrite the
        // existing one instead of raising an error.
        return "INSERT OR REPLACE INTO `SectionHint` (`sectionId`,`name`,`iconUrl`,`capsuleHintList`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SectionHint value) {
        // Placeholder indexes are 1-based and must match the column order in createQuery above;
        // each nullable string needs its own bindNull branch because bindString takes no null.
        if (value.getSectionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSectionId());
        }
        if (value.getSectionName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSectionName());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIconUrl());
        }
        // The capsule hint list is flattened to one string; a null result from the converter is
        // stored as NULL.
        final String _tmp = StringTypeConverter.capsuleHintToString(value.getCapsuleHintList());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    new EntityInsertionAdapter<DeviceHintList>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DeviceHintList` (`deviceHintList`,`capsuleId`,`common_mDisplayName`,`common_mHintList`,`common_mSupportedDeviceTypes`,`common_mSupportedDeviceSubtypes`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceHintList value) {
        // Unlike the section adapter, the first column here is the serialized device hint list and
        // capsuleId comes second, following this statement's column order.
        final String _tmp = StringTypeConverter.deviceHintToString(value.getDeviceHints());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getCapsuleId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCapsuleId());
        }
        // The common hint is embedded in the same row, its fields filling the common_-prefixed
        // columns 3 to 6 rather than a separate table.
        final CommonHint _tmpCommon = value.getCommonHint();
        if (_tmpCommon != null) {
          if (_tmpCommon.getDisplayName() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpCommon.getDisplayName());
          }
          final String _tmp_1 = StringTypeConverter.listToString(_tmpCommon.getHintList());
          if (_tmp_1 == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmp_1);
          }
          final String _tmp_2 = StringTypeConverter.supportedDeviceTypeListToString(_tmpCommon.getSupportedDeviceTypes());
          if (_tmp_2 == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmp_2);
          }
          final String _tmp_3 = StringTypeConverter.supportedDeviceTypeListToString(_tmpCommon.getSupportedDeviceSubtypes());
          if (_tmp_3 == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmp_3);
          }
        } else {
          // With no common hint, all four embedded columns are bound to NULL, so every placeholder
          // is still bound whether or not the embedded object exists.
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
      }
    };
    // SharedSQLiteStatement lets repeated calls reuse one compiled statement instead of
    // recompiling the SQL each time.
    new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Clears every row of SectionHint and takes no bound arguments.
        final String _query = "DELETE FROM SectionHint";
        return _query;
      }
    };
    new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Deletes only the device hints of one capsule; the caller binds the capsuleId to the
        // single placeholder before executing.
        final String _query = "DELETE FROM DeviceHintList WHERE capsuleId = ?";
        return _query;
      }
    };
  }
}
