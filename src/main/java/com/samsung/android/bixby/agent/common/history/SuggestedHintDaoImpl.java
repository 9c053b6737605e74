/*
 * Room DAO for the suggested_hint table that maps each row to an AutomationDraft and back. Three
 * adapters built in the constructor perform insert, delete and update, and each write method wraps
 * its work in a transaction on the shared RoomDatabase. The five queries share one cursor-to-draft
 * mapping: the blocking ones run at once and release their pooled statement when done, while the
 * two Maybe ones defer the query to subscription. Fields pair with columns by position, not by
 * name: sortOrder is id, capsuleId engineType, goal cardType, intent categoryId, confirmType goal,
 * updatedTime timeStamp, repeatType index, isDirty hasFeedback.
 */
package com.samsung.android.bixby.agent.common.history;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Its only state is the database and three adapters, each final and set once in the constructor.
 */
@SuppressWarnings("all")
public final class SuggestedHintDaoImpl extends SuggestedHintDaoBase {
  /**
   * Queries run against this database, and every write method brackets its adapter call with begin
   * and end transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement; only insertAndReturnIds uses it.
   */
  private final EntityInsertionAdapter<AutomationDraft> __insertionAdapterOfAutomationDraft;

  /**
   * Binds just the draft's sortOrder as the id to delete; delete and deleteAll use it.
   */
  private final EntityDeletionOrUpdateAdapter<AutomationDraft> __deletionAdapterOfAutomationDraft;

  /**
   * Rewrites every column of the row whose id equals the draft's sortOrder; update and updateAll
   * use it.
   */
  private final EntityDeletionOrUpdateAdapter<AutomationDraft> __updateAdapterOfAutomationDraft;

  /**
   * Takes the Room database that owns suggested_hint and builds the three adapters against it; no
   * SQL runs here.
   */
  public SuggestedHintDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAutomationDraft = new EntityInsertionAdapter<AutomationDraft>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a sortOrder of 0 into NULL for id, so such a draft is inserted
        // without an explicit id. A sortOrder of 7 is written as id 7 and, under OR REPLACE,
        // replaces any existing row it conflicts with.
        return "INSERT OR REPLACE INTO `suggested_hint` (`id`,`engineType`,`cardType`,`categoryId`,`goal`,`timeStamp`,`index`,`hasFeedback`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AutomationDraft entity) {
        // Bind positions follow the column list above: 1 id, 2 engineType, 3 cardType, 4
        // categoryId, 5 goal, 6 timeStamp, 7 index, 8 hasFeedback.
        statement.bindLong(1, entity.sortOrder);
        // Java null strings are written as SQL NULL through bindNull instead of bindString.
        if (entity.capsuleId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.capsuleId);
        }
        if (entity.goal == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.goal);
        }
        if (entity.intent == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.intent);
        }
        if (entity.confirmType == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.confirmType);
        }
        // Primitive fields are bound as longs with no null check, so these three columns never
        // receive NULL from this insert.
        statement.bindLong(6, entity.updatedTime);
        statement.bindLong(7, entity.repeatType);
        statement.bindLong(8, entity.isDirty);
      }
    };
    this.__deletionAdapterOfAutomationDraft = new EntityDeletionOrUpdateAdapter<AutomationDraft>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id only. A draft whose sortOrder matches no row deletes nothing and raises no
        // error.
        return "DELETE FROM `suggested_hint` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AutomationDraft entity) {
        // Only sortOrder matters for deletion: a draft with sortOrder 7 removes the row with id 7,
        // whatever its other fields hold.
        statement.bindLong(1, entity.sortOrder);
      }
    };
    this.__updateAdapterOfAutomationDraft = new EntityDeletionOrUpdateAdapter<AutomationDraft>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement with an exception. That
        // exception then unwinds the caller's transaction without marking it successful.
        return "UPDATE OR ABORT `suggested_hint` SET `id` = ?,`engineType` = ?,`cardType` = ?,`categoryId` = ?,`goal` = ?,`timeStamp` = ?,`index` = ?,`hasFeedback` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AutomationDraft entity) {
        // Positions 1 to 8 are bound as for insert, except that id gets the raw sortOrder with no
        // nullif, so a sortOrder of 0 targets id 0.
        statement.bindLong(1, entity.sortOrder);
        if (entity.capsuleId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.capsuleId);
        }
        if (entity.goal == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.goal);
        }
        if (entity.intent == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.intent);
        }
        if (entity.confirmType == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.confirmType);
        }
        statement.bindLong(6, entity.updatedTime);
        statement.bindLong(7, entity.repeatType);
        statement.bindLong(8, entity.isDirty);
        // Position 9 feeds the WHERE clause, so SET id and WHERE id receive the same value and an
        // update never moves a row to a new id; for example, sortOrder 7 rewrites only row 7.
        statement.bindLong(9, entity.sortOrder);
      }
    };
  }

  /**
   * Empty because every mapped field is a String or a primitive bound and read directly, with no
   * type conversion.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts all drafts in one transaction and returns their row ids in the order of items. Either
   * every draft is written or, on an exception, none is.
   */
  @Override
  public List<Long> insertAndReturnIds(final List<AutomationDraft> items) {
    // This is Room's check that this blocking call is not made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfAutomationDraft.insertAndReturnIdsList(items);
      // Marking success before the finally lets endTransaction commit. If the adapter throws, this
      // line is skipped and endTransaction rolls the whole batch back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction always runs, closing the transaction whether the insert succeeded or threw.
      __db.endTransaction();
    }
  }

  /**
   * Returns a lazy Maybe: the arguments are bound now, but the query runs on each subscription, on
   * the subscribing thread. It emits the matching drafts, or an empty list when none match.
   */
  @Override
  public Maybe<List<AutomationDraft>> observeByEngineAndCategory(final String engineType,
      final String categoryId) {
    final String _sql = "SELECT * FROM suggested_hint WHERE engineType = ? AND categoryId = ?";
    // acquire draws a statement sized for two arguments from Room's pool; release gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null engineType is bound as SQL NULL. Since engineType = NULL is never true, it yields no
    // rows rather than drafts with a null engine; the same holds for categoryId.
    if (engineType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, engineType);
    }
    _argIndex = 2;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // The callable captures the bound statement and reuses it on every subscription, so it is not
    // released after each run.
    return Maybe.fromCallable(new Callable<List<AutomationDraft>>() {
      @Override
      public List<AutomationDraft> call() throws Exception {
        // Opens a fresh cursor on each subscription; the finally below closes it even if mapping
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per cursor, and a missing column throws
          // before any row is read. The local names follow the entity fields, so the SortOrder
          // index points at id, CapsuleId at engineType, and so on.
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCapsuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "engineType");
          final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
          final int _cursorIndexOfIntent = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfConfirmType = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
          final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFeedback");
          // The list is presized to getCount. With no rows it is empty but not null, so the Maybe
          // still succeeds.
          final List<AutomationDraft> _result = new ArrayList<AutomationDraft>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpCapsuleId;
            // Each text column is tested with isNull first, so SQL NULL comes back as a Java null
            // string.
            if (_cursor.isNull(_cursorIndexOfCapsuleId)) {
              _tmpCapsuleId = null;
            } else {
              _tmpCapsuleId = _cursor.getString(_cursorIndexOfCapsuleId);
            }
            final String _tmpGoal;
            if (_cursor.isNull(_cursorIndexOfGoal)) {
              _tmpGoal = null;
            } else {
              _tmpGoal = _cursor.getString(_cursorIndexOfGoal);
            }
            final String _tmpIntent;
            if (_cursor.isNull(_cursorIndexOfIntent)) {
              _tmpIntent = null;
            } else {
              _tmpIntent = _cursor.getString(_cursorIndexOfIntent);
            }
            final String _tmpConfirmType;
            if (_cursor.isNull(_cursorIndexOfConfirmType)) {
              _tmpConfirmType = null;
            } else {
              _tmpConfirmType = _cursor.getString(_cursorIndexOfConfirmType);
            }
            final long _tmpUpdatedTime;
            // timeStamp is read as a long and index as an int, the types the constructor takes for
            // updatedTime and repeatType.
            _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
            final int _tmpRepeatType;
            _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
            final AutomationDraft _item;
            // Constructor order differs from column order. It takes capsuleId, updatedTime, goal,
            // intent, repeatType and confirmType, which are engineType, timeStamp, cardType,
            // categoryId, index and goal.
            _item = new AutomationDraft(_tmpCapsuleId,_tmpUpdatedTime,_tmpGoal,_tmpIntent,_tmpRepeatType,_tmpConfirmType);
            // sortOrder and isDirty are not constructor arguments, so they are set on the new
            // object afterwards. sortOrder takes the row's id, which later drives update and
            // delete.
            _item.sortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpIsDirty;
            _tmpIsDirty = _cursor.getInt(_cursorIndexOfIsDirty);
            _item.isDirty = _tmpIsDirty;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the shared statement outlives this run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back only when the callable is garbage collected, so it stays
        // bound as long as the Maybe can still be subscribed.
        _statement.release();
      }
    });
  }

  /**
   * Reads every row of the table synchronously on the calling thread; an empty table gives an
   * empty list.
   */
  @Override
  public List<AutomationDraft> getAll() {
    final String _sql = "SELECT * FROM suggested_hint";
    // With zero bind arguments, the pooled statement needs no binding before the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCapsuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "engineType");
      final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
      final int _cursorIndexOfIntent = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfConfirmType = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFeedback");
      final List<AutomationDraft> _result = new ArrayList<AutomationDraft>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpCapsuleId;
        if (_cursor.isNull(_cursorIndexOfCapsuleId)) {
          _tmpCapsuleId = null;
        } else {
          _tmpCapsuleId = _cursor.getString(_cursorIndexOfCapsuleId);
        }
        final String _tmpGoal;
        if (_cursor.isNull(_cursorIndexOfGoal)) {
          _tmpGoal = null;
        } else {
          _tmpGoal = _cursor.getString(_cursorIndexOfGoal);
        }
        final String _tmpIntent;
        if (_cursor.isNull(_cursorIndexOfIntent)) {
          _tmpIntent = null;
        } else {
          _tmpIntent = _cursor.getString(_cursorIndexOfIntent);
        }
        final String _tmpConfirmType;
        if (_cursor.isNull(_cursorIndexOfConfirmType)) {
          _tmpConfirmType = null;
        } else {
          _tmpConfirmType = _cursor.getString(_cursorIndexOfConfirmType);
        }
        final long _tmpUpdatedTime;
        _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
        final int _tmpRepeatType;
        _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
        final AutomationDraft _item;
        _item = new AutomationDraft(_tmpCapsuleId,_tmpUpdatedTime,_tmpGoal,_tmpIntent,_tmpRepeatType,_tmpConfirmType);
        _item.sortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final int _tmpIsDirty;
        _tmpIsDirty = _cursor.getInt(_cursorIndexOfIsDirty);
        _item.isDirty = _tmpIsDirty;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The statement goes back to Room's pool right after the single blocking run, unlike in the
      // Maybe queries.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking query for one engine and card type, restricted to drafts that have a categoryId;
   * deleteByFilter uses it when hasCategoryInfo is true.
   */
  @Override
  public List<AutomationDraft> findByEngineAndCardTypeWithCategory(final String engineType,
      final String cardType) {
    final String _sql = "SELECT * FROM suggested_hint WHERE engineType = ? AND cardType = ? AND categoryId IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (engineType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, engineType);
    }
    _argIndex = 2;
    if (cardType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardType);
    }
    // Unlike the Maybe variants, this runs the query immediately on the calling thread, so results
    // reflect the table at call time.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCapsuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "engineType");
      final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
      final int _cursorIndexOfIntent = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfConfirmType = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFeedback");
      final List<AutomationDraft> _result = new ArrayList<AutomationDraft>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpCapsuleId;
        if (_cursor.isNull(_cursorIndexOfCapsuleId)) {
          _tmpCapsuleId = null;
        } else {
          _tmpCapsuleId = _cursor.getString(_cursorIndexOfCapsuleId);
        }
        final String _tmpGoal;
        if (_cursor.isNull(_cursorIndexOfGoal)) {
          _tmpGoal = null;
        } else {
          _tmpGoal = _cursor.getString(_cursorIndexOfGoal);
        }
        final String _tmpIntent;
        if (_cursor.isNull(_cursorIndexOfIntent)) {
          _tmpIntent = null;
        } else {
          _tmpIntent = _cursor.getString(_cursorIndexOfIntent);
        }
        final String _tmpConfirmType;
        if (_cursor.isNull(_cursorIndexOfConfirmType)) {
          _tmpConfirmType = null;
        } else {
          _tmpConfirmType = _cursor.getString(_cursorIndexOfConfirmType);
        }
        final long _tmpUpdatedTime;
        _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
        final int _tmpRepeatType;
        _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
        final AutomationDraft _item;
        _item = new AutomationDraft(_tmpCapsuleId,_tmpUpdatedTime,_tmpGoal,_tmpIntent,_tmpRepeatType,_tmpConfirmType);
        _item.sortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final int _tmpIsDirty;
        _tmpIsDirty = _cursor.getInt(_cursorIndexOfIsDirty);
        _item.isDirty = _tmpIsDirty;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking query for drafts of one engine with no card type; deleteByFilter chooses it when its
   * cardType is null. cardType is tested with IS NULL, so unlike a bound null it does match rows
   * whose card type is NULL.
   */
  @Override
  public List<AutomationDraft> findByEngineWithoutCardType(final String engineType) {
    final String _sql = "SELECT * FROM suggested_hint WHERE engineType = ? AND cardType IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (engineType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, engineType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCapsuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "engineType");
      final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
      final int _cursorIndexOfIntent = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfConfirmType = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFeedback");
      final List<AutomationDraft> _result = new ArrayList<AutomationDraft>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpCapsuleId;
        if (_cursor.isNull(_cursorIndexOfCapsuleId)) {
          _tmpCapsuleId = null;
        } else {
          _tmpCapsuleId = _cursor.getString(_cursorIndexOfCapsuleId);
        }
        final String _tmpGoal;
        if (_cursor.isNull(_cursorIndexOfGoal)) {
          _tmpGoal = null;
        } else {
          _tmpGoal = _cursor.getString(_cursorIndexOfGoal);
        }
        final String _tmpIntent;
        if (_cursor.isNull(_cursorIndexOfIntent)) {
          _tmpIntent = null;
        } else {
          _tmpIntent = _cursor.getString(_cursorIndexOfIntent);
        }
        final String _tmpConfirmType;
        if (_cursor.isNull(_cursorIndexOfConfirmType)) {
          _tmpConfirmType = null;
        } else {
          _tmpConfirmType = _cursor.getString(_cursorIndexOfConfirmType);
        }
        final long _tmpUpdatedTime;
        _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
        final int _tmpRepeatType;
        _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
        final AutomationDraft _item;
        _item = new AutomationDraft(_tmpCapsuleId,_tmpUpdatedTime,_tmpGoal,_tmpIntent,_tmpRepeatType,_tmpConfirmType);
        _item.sortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final int _tmpIsDirty;
        _tmpIsDirty = _cursor.getInt(_cursorIndexOfIsDirty);
        _item.isDirty = _tmpIsDirty;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lazy counterpart for drafts of one engine with no category. As in observeByEngineAndCategory,
   * the query reruns on each subscription and the bound statement is kept until finalization.
   */
  @Override
  public Maybe<List<AutomationDraft>> observeByEngineWithoutCategory(final String engineType) {
    final String _sql = "SELECT * FROM suggested_hint WHERE engineType = ? AND categoryId IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (engineType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, engineType);
    }
    return Maybe.fromCallable(new Callable<List<AutomationDraft>>() {
      @Override
      public List<AutomationDraft> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCapsuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "engineType");
          final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
          final int _cursorIndexOfIntent = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfConfirmType = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
          final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFeedback");
          final List<AutomationDraft> _result = new ArrayList<AutomationDraft>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpCapsuleId;
            if (_cursor.isNull(_cursorIndexOfCapsuleId)) {
              _tmpCapsuleId = null;
            } else {
              _tmpCapsuleId = _cursor.getString(_cursorIndexOfCapsuleId);
            }
            final String _tmpGoal;
            if (_cursor.isNull(_cursorIndexOfGoal)) {
              _tmpGoal = null;
            } else {
              _tmpGoal = _cursor.getString(_cursorIndexOfGoal);
            }
            final String _tmpIntent;
            if (_cursor.isNull(_cursorIndexOfIntent)) {
              _tmpIntent = null;
            } else {
              _tmpIntent = _cursor.getString(_cursorIndexOfIntent);
            }
            final String _tmpConfirmType;
            if (_cursor.isNull(_cursorIndexOfConfirmType)) {
              _tmpConfirmType = null;
            } else {
              _tmpConfirmType = _cursor.getString(_cursorIndexOfConfirmType);
            }
            final long _tmpUpdatedTime;
            _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
            final int _tmpRepeatType;
            _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
            final AutomationDraft _item;
            _item = new AutomationDraft(_tmpCapsuleId,_tmpUpdatedTime,_tmpGoal,_tmpIntent,_tmpRepeatType,_tmpConfirmType);
            _item.sortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpIsDirty;
            _tmpIsDirty = _cursor.getInt(_cursorIndexOfIsDirty);
            _item.isDirty = _tmpIsDirty;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing only the cursor leaves the bound statement usable by the next subscription.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking query for one engine and card type, limited to drafts without a categoryId. Together
   * with findByEngineAndCardTypeWithCategory it splits a card type's drafts into two disjoint
   * sets, so calling both covers every draft of that engine and card type.
   */
  @Override
  public List<AutomationDraft> findByEngineAndCardTypeWithoutCategory(final String engineType,
      final String cardType) {
    final String _sql = "SELECT * FROM suggested_hint WHERE engineType = ? AND cardType = ? AND categoryId IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (engineType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, engineType);
    }
    _argIndex = 2;
    if (cardType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCapsuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "engineType");
      final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
      final int _cursorIndexOfIntent = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfConfirmType = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFeedback");
      final List<AutomationDraft> _result = new ArrayList<AutomationDraft>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpCapsuleId;
        if (_cursor.isNull(_cursorIndexOfCapsuleId)) {
          _tmpCapsuleId = null;
        } else {
          _tmpCapsuleId = _cursor.getString(_cursorIndexOfCapsuleId);
        }
        final String _tmpGoal;
        if (_cursor.isNull(_cursorIndexOfGoal)) {
          _tmpGoal = null;
        } else {
          _tmpGoal = _cursor.getString(_cursorIndexOfGoal);
        }
        final String _tmpIntent;
        if (_cursor.isNull(_cursorIndexOfIntent)) {
          _tmpIntent = null;
        } else {
          _tmpIntent = _cursor.getString(_cursorIndexOfIntent);
        }
        final String _tmpConfirmType;
        if (_cursor.isNull(_cursorIndexOfConfirmType)) {
          _tmpConfirmType = null;
        } else {
          _tmpConfirmType = _cursor.getString(_cursorIndexOfConfirmType);
        }
        final long _tmpUpdatedTime;
        _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
        final int _tmpRepeatType;
        _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
        final AutomationDraft _item;
        _item = new AutomationDraft(_tmpCapsuleId,_tmpUpdatedTime,_tmpGoal,_tmpIntent,_tmpRepeatType,_tmpConfirmType);
        _item.sortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final int _tmpIsDirty;
        _tmpIsDirty = _cursor.getInt(_cursorIndexOfIsDirty);
        _item.isDirty = _tmpIsDirty;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Updates all drafts in one transaction. A draft whose id matches no row is skipped silently,
   * while an abort on any draft rolls back the updates already made to the others.
   */
  @Override
  public void updateAll(final List<AutomationDraft> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple executes the update statement once per draft, binding each in turn.
      __updateAdapterOfAutomationDraft.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes one draft in its own transaction. deleteByFilter calls this once per draft, so each of
   * those deletes commits separately.
   */
  @Override
  public void delete(final AutomationDraft item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAutomationDraft.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-draft form of updateAll with the same rules: the row is matched by sortOrder as id, and
   * a constraint failure aborts and rolls back.
   */
  @Override
  public void update(final AutomationDraft item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAutomationDraft.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch delete in one transaction, so all listed drafts are removed together or, on an
   * exception, none are; deleteByFilter's loop instead commits per draft.
   */
  @Override
  public void deleteAll(final List<AutomationDraft> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each draft is bound and deleted in turn by its sortOrder; drafts with no matching row are
      // skipped.
      __deletionAdapterOfAutomationDraft.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
