/*
 * Room database access implementation for the Section table. The constructor builds an
 * insert-or-replace adapter that binds a Section's eight fields to statement parameters, and a
 * shared statement that deletes rows by locale. Neither object is assigned to a field.
 */
package com.samsung.android.bixby.agent.data.companionrepository.service.local;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.bixby.agent.data.companionrepository.vo.common.Section;

@SuppressWarnings("unchecked")
public final class SectionDao_Impl extends SectionDao {
  public SectionDao_Impl(RoomDatabase __db) {
    new EntityInsertionAdapter<Section>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that clashes on a unique or primary key replaces the
        // existing row instead of failing. The placeholder order fixes the bind indices used
        // below.
        return "INSERT OR REPLACE INTO `Section` (`sectionId`,`name`,`iconUrl`,`lightIconUrl`,`darkIconUrl`,`selectedIconUrl`,`bixbyLocale`,`type`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Section value) {
        // A null getter result binds SQL NULL, because bindString does not accept null. Indices 1
        // to 8 follow the column list in the query.
        if (value.getSectionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSectionId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIconUrl());
        }
        if (value.getLightIconUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLightIconUrl());
        }
        if (value.getDarkIconUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDarkIconUrl());
        }
        if (value.getSelectedIconUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSelectedIconUrl());
        }
        if (value.getBixbyLocale() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBixbyLocale());
        }
        // type is bound as a long with no null check, unlike the string columns above.
        stmt.bindLong(8, value.getType());
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the locale, so the statement removes every Section row whose bixbyLocale
        // matches it.
        String _query = "DELETE FROM Section WHERE bixbyLocale = ?" ;
        return _query;
      }
    };
  }
}
