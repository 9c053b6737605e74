/*
 * Implements SuggestionHistory on Room's SQLite helpers. createOpenHelper builds a version-7 open
 * callback that creates the executed_capsule_goal, suggested_hint and suggested_automation tables,
 * drops them on destructive migration, and on open checks that the stored schema matches the
 * expected column layout. The class also empties all tables, names the tables watched for
 * invalidation and lazily creates one DAO object per getter, each bound to this database.
 */
package com.samsung.android.bixby.agent.common.history;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class SuggestionHistory_Impl extends SuggestionHistory {
  /**
   * Volatile, so a DAO published inside the synchronized block is seen fully constructed by
   * threads taking the unsynchronized fast path.
   */
  private volatile ExecutedCapsuleGoalDao _executedCapsuleGoalDao;

  /**
   * Field names and types cross over: _suggestedAutomationDao holds a SuggestedHintDaoBase built
   * as SuggestedHintDaoImpl, and _suggestedHintDao holds a SuggestedAutomationDao. Keep each
   * getter paired with the field it reads.
   */
  private volatile SuggestedHintDaoBase _suggestedAutomationDao;

  private volatile SuggestedAutomationDao _suggestedHintDao;

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 7 is the schema version. The two strings after the delegate are the identity hash and the
    // legacy hash, which Room compares against room_master_table to detect a file whose schema
    // differs from this code.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // requestId is the primary key, so at most one row exists per request id; isPrompt is
        // stored as an INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `executed_capsule_goal` (`goal` TEXT, `requestId` INTEGER NOT NULL, `capsuleId` TEXT, `actionUri` TEXT, `utterance` TEXT, `intent` TEXT, `error` TEXT, `isPrompt` INTEGER NOT NULL, PRIMARY KEY(`requestId`))");
        // `index` is quoted because it is an SQL keyword, and SQLite assigns id through
        // AUTOINCREMENT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `suggested_hint` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `engineType` TEXT, `cardType` TEXT, `categoryId` TEXT, `goal` TEXT, `timeStamp` INTEGER NOT NULL, `index` INTEGER NOT NULL, `hasFeedback` INTEGER NOT NULL)");
        // suggestedTime is the key, so two automations cannot share one suggested time.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `suggested_automation` (`suggestedTime` INTEGER NOT NULL, `updatedTime` INTEGER NOT NULL, `capsuleId` TEXT, `goal` TEXT, `intent` TEXT, `repeatType` TEXT, `confirmType` TEXT, PRIMARY KEY(`suggestedTime`))");
        // room_master_table keeps a single row, id 42, holding the identity hash that is checked
        // when the file is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e62a6bf5164d480ef4dc9a1c3b55a2c4')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Runs when a version change has no migration path. After the drops the tables are
        // recreated through createAllTables, and registered callbacks are told through
        // onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `executed_capsule_goal`");
        _db.execSQL("DROP TABLE IF EXISTS `suggested_hint`");
        _db.execSQL("DROP TABLE IF EXISTS `suggested_automation`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The database reference and the invalidation tracker are set before the registered
        // callbacks run, so a callback that queries or observes tables sees a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Removes the triggers that keep full-text-search tables in sync before a migration
        // touches the schema.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Each Column gives the name, SQL type, not-null flag, primary-key position (0 when not in
        // the key), default value and an origin marker. requestId is NOT NULL with key position 1,
        // matching its CREATE TABLE, and the two must be edited together.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsExecutedCapsuleGoal = new HashMap<String, androidx.room.util.TableInfo.Column>(8);
        _columnsExecutedCapsuleGoal.put("goal", new androidx.room.util.TableInfo.Column("goal", "TEXT", false, 0, null, 1));
        _columnsExecutedCapsuleGoal.put("requestId", new androidx.room.util.TableInfo.Column("requestId", "INTEGER", true, 1, null, 1));
        _columnsExecutedCapsuleGoal.put("capsuleId", new androidx.room.util.TableInfo.Column("capsuleId", "TEXT", false, 0, null, 1));
        _columnsExecutedCapsuleGoal.put("actionUri", new androidx.room.util.TableInfo.Column("actionUri", "TEXT", false, 0, null, 1));
        _columnsExecutedCapsuleGoal.put("utterance", new androidx.room.util.TableInfo.Column("utterance", "TEXT", false, 0, null, 1));
        _columnsExecutedCapsuleGoal.put("intent", new androidx.room.util.TableInfo.Column("intent", "TEXT", false, 0, null, 1));
        _columnsExecutedCapsuleGoal.put("error", new androidx.room.util.TableInfo.Column("error", "TEXT", false, 0, null, 1));
        _columnsExecutedCapsuleGoal.put("isPrompt", new androidx.room.util.TableInfo.Column("isPrompt", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysExecutedCapsuleGoal = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesExecutedCapsuleGoal = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoExecutedCapsuleGoal = new androidx.room.util.TableInfo("executed_capsule_goal", _columnsExecutedCapsuleGoal, _foreignKeysExecutedCapsuleGoal, _indicesExecutedCapsuleGoal);
        // Reads the live layout from the opened file. Any difference in a column, key, foreign key
        // or index fails validation with both layouts in the message, and the later tables are not
        // checked.
        final androidx.room.util.TableInfo _existingExecutedCapsuleGoal = androidx.room.util.TableInfo.read(_db, "executed_capsule_goal");
        if (! _infoExecutedCapsuleGoal.equals(_existingExecutedCapsuleGoal)) {
          return new RoomOpenHelper.ValidationResult(false, "executed_capsule_goal(com.samsung.android.bixby.agent.common.history.ExecutedCapsuleGoal).\n"
                  + " Expected:\n" + _infoExecutedCapsuleGoal + "\n"
                  + " Found:\n" + _existingExecutedCapsuleGoal);
        }
        // The same check for suggested_hint: id is the only key column, and timeStamp, index and
        // hasFeedback must be NOT NULL, as in its CREATE TABLE.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsSuggestedHint = new HashMap<String, androidx.room.util.TableInfo.Column>(8);
        _columnsSuggestedHint.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSuggestedHint.put("engineType", new androidx.room.util.TableInfo.Column("engineType", "TEXT", false, 0, null, 1));
        _columnsSuggestedHint.put("cardType", new androidx.room.util.TableInfo.Column("cardType", "TEXT", false, 0, null, 1));
        _columnsSuggestedHint.put("categoryId", new androidx.room.util.TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
        _columnsSuggestedHint.put("goal", new androidx.room.util.TableInfo.Column("goal", "TEXT", false, 0, null, 1));
        _columnsSuggestedHint.put("timeStamp", new androidx.room.util.TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
        _columnsSuggestedHint.put("index", new androidx.room.util.TableInfo.Column("index", "INTEGER", true, 0, null, 1));
        _columnsSuggestedHint.put("hasFeedback", new androidx.room.util.TableInfo.Column("hasFeedback", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysSuggestedHint = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesSuggestedHint = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoSuggestedHint = new androidx.room.util.TableInfo("suggested_hint", _columnsSuggestedHint, _foreignKeysSuggestedHint, _indicesSuggestedHint);
        final androidx.room.util.TableInfo _existingSuggestedHint = androidx.room.util.TableInfo.read(_db, "suggested_hint");
        if (! _infoSuggestedHint.equals(_existingSuggestedHint)) {
          return new RoomOpenHelper.ValidationResult(false, "suggested_hint(com.samsung.android.bixby.agent.common.history.SuggestedHint).\n"
                  + " Expected:\n" + _infoSuggestedHint + "\n"
                  + " Found:\n" + _existingSuggestedHint);
        }
        // For suggested_automation, suggestedTime is key position 1, updatedTime is NOT NULL and
        // the remaining text columns accept null.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsSuggestedAutomation = new HashMap<String, androidx.room.util.TableInfo.Column>(7);
        _columnsSuggestedAutomation.put("suggestedTime", new androidx.room.util.TableInfo.Column("suggestedTime", "INTEGER", true, 1, null, 1));
        _columnsSuggestedAutomation.put("updatedTime", new androidx.room.util.TableInfo.Column("updatedTime", "INTEGER", true, 0, null, 1));
        _columnsSuggestedAutomation.put("capsuleId", new androidx.room.util.TableInfo.Column("capsuleId", "TEXT", false, 0, null, 1));
        _columnsSuggestedAutomation.put("goal", new androidx.room.util.TableInfo.Column("goal", "TEXT", false, 0, null, 1));
        _columnsSuggestedAutomation.put("intent", new androidx.room.util.TableInfo.Column("intent", "TEXT", false, 0, null, 1));
        _columnsSuggestedAutomation.put("repeatType", new androidx.room.util.TableInfo.Column("repeatType", "TEXT", false, 0, null, 1));
        _columnsSuggestedAutomation.put("confirmType", new androidx.room.util.TableInfo.Column("confirmType", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysSuggestedAutomation = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesSuggestedAutomation = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoSuggestedAutomation = new androidx.room.util.TableInfo("suggested_automation", _columnsSuggestedAutomation, _foreignKeysSuggestedAutomation, _indicesSuggestedAutomation);
        final androidx.room.util.TableInfo _existingSuggestedAutomation = androidx.room.util.TableInfo.read(_db, "suggested_automation");
        if (! _infoSuggestedAutomation.equals(_existingSuggestedAutomation)) {
          return new RoomOpenHelper.ValidationResult(false, "suggested_automation(com.samsung.android.bixby.agent.common.history.SuggestedAutomation).\n"
                  + " Expected:\n" + _infoSuggestedAutomation + "\n"
                  + " Found:\n" + _existingSuggestedAutomation);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }
    },
    "e62a6bf5164d480ef4dc9a1c3b55a2c4", "e87f1cf12238c71173798b2b9c12c769");
    // Wraps the callback in a configuration for the SQLite helper factory chosen by the builder,
    // under the database name given there, which for SuggestionHistory is suggestion_history.db.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
      .name(configuration.name)
      .callback(_openCallback)
      .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread. The rows of all three tables are deleted in one transaction,
    // so either every table is emptied or none is.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `executed_capsule_goal`");
      _db.execSQL("DELETE FROM `suggested_hint`");
      _db.execSQL("DELETE FROM `suggested_automation`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Whether or not the deletes committed, a full WAL checkpoint moves logged pages into the
      // main file, and VACUUM then shrinks that file. SQLite refuses VACUUM inside a transaction,
      // so it is skipped while a caller's outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so observers hear about changes to these three
    // tables only.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "executed_capsule_goal","suggested_hint","suggested_automation");
  }

  @Override
  public ExecutedCapsuleGoalDao getExecutedCapsuleGoalDao() {
    // The unsynchronized read returns an existing DAO cheaply, and the recheck under the lock
    // keeps two threads from building two instances.
    if (_executedCapsuleGoalDao != null) {
      return _executedCapsuleGoalDao;
    } else {
      synchronized(this) {
        if(_executedCapsuleGoalDao == null) {
          _executedCapsuleGoalDao = new ExecutedCapsuleGoalDao_Impl(this);
        }
        return _executedCapsuleGoalDao;
      }
    }
  }

  @Override
  public SuggestedAutomationDao getSuggestedHintDao() {
    // Same pattern; this getter yields the SuggestedAutomationDaoImpl kept in _suggestedHintDao.
    if (_suggestedHintDao != null) {
      return _suggestedHintDao;
    } else {
      synchronized(this) {
        if(_suggestedHintDao == null) {
          _suggestedHintDao = new SuggestedAutomationDaoImpl(this);
        }
        return _suggestedHintDao;
      }
    }
  }

  @Override
  public SuggestedHintDaoBase getSuggestedAutomationDao() {
    // Same pattern; this getter yields the SuggestedHintDaoImpl kept in _suggestedAutomationDao.
    if (_suggestedAutomationDao != null) {
      return _suggestedAutomationDao;
    } else {
      synchronized(this) {
        if(_suggestedAutomationDao == null) {
          _suggestedAutomationDao = new SuggestedHintDaoImpl(this);
        }
        return _suggestedAutomationDao;
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO type to the converter classes its implementation reports, so Room can check
    // that those converters are supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ExecutedCapsuleGoalDao.class, ExecutedCapsuleGoalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SuggestedHintDaoBase.class, SuggestedHintDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SuggestedAutomationDao.class, SuggestedAutomationDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
