/*
 * Implements the section cache on a Room database: one reusable insert adapter writes all eight
 * Section columns, one shared statement deletes by locale, and both read methods run the same
 * locale-and-type query and map each cursor row back to a Section. Writes run inside a database
 * transaction. fetchSections reads once per subscription, observeSections reads again whenever
 * Room reports a change to the Section table, and replaceSections wraps the base class's
 * delete-then-insert sequence in one outer transaction.
 */
package com.samsung.android.bixby.companion.repository.local.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.Section;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.SectionList;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class SectionDaoImpl extends SectionDao {
  /**
   * Database that every statement, query and transaction in this class runs against; it is passed
   * in once and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insertSections call, so the insert SQL is
   * not rebuilt for each batch.
   */
  private final EntityInsertionAdapter<Section> __insertionAdapterOfSection;

  /**
   * Compiled delete statement shared between calls; each call must acquire it and release it again
   * when it is done.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByLocale;

  public SectionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSection = new EntityInsertionAdapter<Section>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that conflicts on a unique or primary key overwrites the
        // stored row instead of failing the batch.
        return "INSERT OR REPLACE INTO `Section` (`sectionId`,`name`,`iconUrl`,`lightIconUrl`,`darkIconUrl`,`selectedIconUrl`,`bixbyLocale`,`type`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Section value) {
        // Bind indices are 1-based and follow the column order in the INSERT text, so a column
        // added to the query needs a matching bind in the same position.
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
        // The type is bound as a plain number with no null branch, unlike every text column above.
        stmt.bindLong(8, value.getType());
      }
    };
    // The query text is produced by createQuery, and the statement built from it is reused across
    // calls to deleteByLocale.
    this.__preparedStmtOfDeleteByLocale = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQL, comparing with a null parameter never matches, so a null locale deletes no rows.
        final String _query = "DELETE FROM Section WHERE bixbyLocale = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, so this DAO asks Room for no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteByLocale(String bixbyLocale) {
    // Room check that runs before the statement is used; it keeps the blocking call out of a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement and the finally block below hands it back, so the
    // statement can be used again on the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLocale.acquire();
    if (bixbyLocale == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, bixbyLocale);
    }
    // When replaceSections has already opened a transaction, this one is nested inside it and
    // takes part in the same outer transaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, whether the delete succeeded or threw.
      __preparedStmtOfDeleteByLocale.release(_stmt);
    }
  }

  @Override
  public void insertSections(List<Section> SectionList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs the insert once for each element; an empty list writes nothing,
      // and an exception thrown here skips setTransactionSuccessful, so the transaction is not
      // marked successful.
      __insertionAdapterOfSection.insert(SectionList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Observable<List<Section>> observeSections(String bixbyLocale, int type) {
    // With a null locale, the comparison with NULL matches no row, so the result is an empty list
    // rather than the rows whose locale is null.
    final String _sql = "SELECT * FROM Section WHERE bixbyLocale = ? AND type = ?";
    // The query object is acquired with room for two parameters, locale and type, bound below at
    // positions 1 and 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (bixbyLocale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bixbyLocale);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    // The Observable runs the callable when subscribed and again each time Room reports a change
    // to the Section table, so each replaceSections or insert leads to a fresh list being emitted.
    return RxRoom.createObservable(__db, false, new String[]{"Section"}, new Callable<List<Section>>() {
      @Override
      public List<Section> call() throws Exception {
        // Reuses the same bound query object on every run, so the parameters bound above apply to
        // every emission.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column positions are looked up by name once per query; a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfLightIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "lightIconUrl");
          final int _cursorIndexOfDarkIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "darkIconUrl");
          final int _cursorIndexOfSelectedIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedIconUrl");
          final int _cursorIndexOfBixbyLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyLocale");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // The list is sized to the row count before the loop, and a query with no matching rows
          // returns an empty list, not null.
          final List<Section> _result = new ArrayList<Section>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Section _item;
            _item = new Section();
            final String _tmpSectionId;
            // Text columns are checked with isNull first so that a stored NULL becomes a null
            // field instead of a value read by getString.
            if (_cursor.isNull(_cursorIndexOfSectionId)) {
              _tmpSectionId = null;
            } else {
              _tmpSectionId = _cursor.getString(_cursorIndexOfSectionId);
            }
            _item.setSectionId(_tmpSectionId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            _item.setIconUrl(_tmpIconUrl);
            final String _tmpLightIconUrl;
            if (_cursor.isNull(_cursorIndexOfLightIconUrl)) {
              _tmpLightIconUrl = null;
            } else {
              _tmpLightIconUrl = _cursor.getString(_cursorIndexOfLightIconUrl);
            }
            _item.setLightIconUrl(_tmpLightIconUrl);
            final String _tmpDarkIconUrl;
            if (_cursor.isNull(_cursorIndexOfDarkIconUrl)) {
              _tmpDarkIconUrl = null;
            } else {
              _tmpDarkIconUrl = _cursor.getString(_cursorIndexOfDarkIconUrl);
            }
            _item.setDarkIconUrl(_tmpDarkIconUrl);
            final String _tmpSelectedIconUrl;
            if (_cursor.isNull(_cursorIndexOfSelectedIconUrl)) {
              _tmpSelectedIconUrl = null;
            } else {
              _tmpSelectedIconUrl = _cursor.getString(_cursorIndexOfSelectedIconUrl);
            }
            _item.setSelectedIconUrl(_tmpSelectedIconUrl);
            final String _tmpBixbyLocale;
            if (_cursor.isNull(_cursorIndexOfBixbyLocale)) {
              _tmpBixbyLocale = null;
            } else {
              _tmpBixbyLocale = _cursor.getString(_cursorIndexOfBixbyLocale);
            }
            _item.setBixbyLocale(_tmpBixbyLocale);
            // The type column is read with no null check, so it is copied exactly as the cursor
            // reports it.
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is freed on every run even when a column lookup
          // or a row read throws.
          _cursor.close();
        }
      }

      // The shared query object is given back only when the callable itself is collected, since
      // every run of the Observable needs it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Section>> fetchSections(String bixbyLocale, int type) {
    // Same query and same row mapping as observeSections, but the result is read only when the
    // Single is subscribed.
    final String _sql = "SELECT * FROM Section WHERE bixbyLocale = ? AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (bixbyLocale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bixbyLocale);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    // Each subscription runs the callable once against the current table contents; later changes
    // to the table are not sent to that subscriber.
    return RxRoom.createSingle(new Callable<List<Section>>() {
      @Override
      public List<Section> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfLightIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "lightIconUrl");
          final int _cursorIndexOfDarkIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "darkIconUrl");
          final int _cursorIndexOfSelectedIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedIconUrl");
          final int _cursorIndexOfBixbyLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "bixbyLocale");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<Section> _result = new ArrayList<Section>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Section _item;
            _item = new Section();
            final String _tmpSectionId;
            if (_cursor.isNull(_cursorIndexOfSectionId)) {
              _tmpSectionId = null;
            } else {
              _tmpSectionId = _cursor.getString(_cursorIndexOfSectionId);
            }
            _item.setSectionId(_tmpSectionId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            _item.setIconUrl(_tmpIconUrl);
            final String _tmpLightIconUrl;
            if (_cursor.isNull(_cursorIndexOfLightIconUrl)) {
              _tmpLightIconUrl = null;
            } else {
              _tmpLightIconUrl = _cursor.getString(_cursorIndexOfLightIconUrl);
            }
            _item.setLightIconUrl(_tmpLightIconUrl);
            final String _tmpDarkIconUrl;
            if (_cursor.isNull(_cursorIndexOfDarkIconUrl)) {
              _tmpDarkIconUrl = null;
            } else {
              _tmpDarkIconUrl = _cursor.getString(_cursorIndexOfDarkIconUrl);
            }
            _item.setDarkIconUrl(_tmpDarkIconUrl);
            final String _tmpSelectedIconUrl;
            if (_cursor.isNull(_cursorIndexOfSelectedIconUrl)) {
              _tmpSelectedIconUrl = null;
            } else {
              _tmpSelectedIconUrl = _cursor.getString(_cursorIndexOfSelectedIconUrl);
            }
            _item.setSelectedIconUrl(_tmpSelectedIconUrl);
            final String _tmpBixbyLocale;
            if (_cursor.isNull(_cursorIndexOfBixbyLocale)) {
              _tmpBixbyLocale = null;
            } else {
              _tmpBixbyLocale = _cursor.getString(_cursorIndexOfBixbyLocale);
            }
            _item.setBixbyLocale(_tmpBixbyLocale);
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void replaceSections(final SectionList sectionList, final String locale) {
    __db.beginTransaction();
    try {
      // The base method's delete and insert, including the nested transactions each of them opens,
      // run inside this outer transaction and commit together when it ends.
      super.replaceSections(sectionList, locale);
      __db.setTransactionSuccessful();
    } finally {
      // Ends the outer transaction on every path, including an exception thrown from the base
      // method.
      __db.endTransaction();
    }
  }
}
