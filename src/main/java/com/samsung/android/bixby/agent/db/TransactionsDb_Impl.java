/*
 * Concrete database that creates, checks and clears the two tables and hands out DAO instances.
 * createOpenHelper passes Room's open helper a delegate with several jobs: createAllTables builds
 * a new file, onCreate and onOpen forward to the registered callbacks (TransactionsDb's ready
 * marker among them), and onValidateSchema compares the live schema with the expected columns,
 * keys and index. Each DAO is created lazily, at most once per database, with double-checked
 * locking on this. clearAllTables empties both tables with foreign-key checks relaxed, then
 * checkpoints and vacuums the file.
 */
package com.samsung.android.bixby.agent.db;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.util.TableInfo;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.samsung.android.bixby.agent.db.dao.EventDao;
import com.samsung.android.bixby.agent.db.dao.EventDaoImpl;
import com.samsung.android.bixby.agent.db.dao.RequestDao;
import com.samsung.android.bixby.agent.db.dao.RequestDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TransactionsDb_Impl extends TransactionsDb {
  /**
   * volatile so that the unlocked fast path in getRequestDao sees a fully constructed DAO.
   */
  private volatile RequestDao _requestDao;

  private volatile EventDao _eventDao;

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the deletes and the VACUUM below block.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Below Lollipop, defer_foreign_keys is not used, so foreign keys are switched off instead.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      // foreign_keys cannot be changed inside a transaction, so this must come before
      // beginTransaction.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      // defer_foreign_keys applies only to the open transaction, so it is set after
      // beginTransaction; constraint checks then wait until commit, when both tables are empty.
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `requests`");
      _db.execSQL("DELETE FROM `events`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Runs in finally even if the deletes fail. The checkpoint writes the WAL contents into the
      // main file so that VACUUM can shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Tracking both tables lets LiveData queries on them, such as the request list and a single
    // request, refresh after writes; there are no shadow or view tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "requests","events");
  }

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The first hash string passed with this delegate must match the one that createAllTables
    // writes into the master table; Room compares them when it opens an existing file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `requests` (`requestId` INTEGER NOT NULL, `fetchId` TEXT, `pageType` TEXT, `pageOptionsJsonStr` TEXT, `requestBytes` BLOB, PRIMARY KEY(`requestId`))");
        // Each event gets an auto-increment id and is deleted along with its request through ON
        // DELETE CASCADE.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`eventId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `requestId` INTEGER NOT NULL, `responseBytes` BLOB, `timestamp` INTEGER NOT NULL, FOREIGN KEY(`requestId`) REFERENCES `requests`(`requestId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on requestId for the per-request event queries and deletes.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_events_requestId` ON `events` (`requestId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c59cb7055258fe1b30b7c63efb52f975')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `requests`");
        _db.execSQL("DROP TABLE IF EXISTS `events`");
        // Lets the registered callbacks react when the tables are dropped during a destructive
        // migration.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Runs only when the file is first created; this is how TransactionsDb's callback marks
        // the database ready.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Foreign-key enforcement is off by default on each SQLite connection, so it is turned on
        // here on every open; without it the cascade on events would not fire.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Must follow the assignment above so that the invalidation tracker works on the open
        // connection.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Expected shape of the requests table: requestId is the NOT NULL primary key and the
        // other four columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsRequests = new HashMap<String, TableInfo.Column>(5);
        _columnsRequests.put("requestId", new TableInfo.Column("requestId", "INTEGER", true, 1, null, 1));
        _columnsRequests.put("fetchId", new TableInfo.Column("fetchId", "TEXT", false, 0, null, 1));
        _columnsRequests.put("pageType", new TableInfo.Column("pageType", "TEXT", false, 0, null, 1));
        _columnsRequests.put("pageOptionsJsonStr", new TableInfo.Column("pageOptionsJsonStr", "TEXT", false, 0, null, 1));
        _columnsRequests.put("requestBytes", new TableInfo.Column("requestBytes", "BLOB", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRequests = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRequests = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRequests = new TableInfo("requests", _columnsRequests, _foreignKeysRequests, _indicesRequests);
        final TableInfo _existingRequests = TableInfo.read(_db, "requests");
        // On a mismatch, the open fails with a message that shows the expected and the found table
        // layout.
        if (! _infoRequests.equals(_existingRequests)) {
          return new RoomOpenHelper.ValidationResult(false, "requests(com.samsung.android.bixby.agent.db.entity.RequestEntity).\n"
                  + " Expected:\n" + _infoRequests + "\n"
                  + " Found:\n" + _existingRequests);
        }
        final HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(4);
        _columnsEvents.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1, null, 1));
        _columnsEvents.put("requestId", new TableInfo.Column("requestId", "INTEGER", true, 0, null, 1));
        _columnsEvents.put("responseBytes", new TableInfo.Column("responseBytes", "BLOB", false, 0, null, 1));
        _columnsEvents.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<TableInfo.ForeignKey>(1);
        // Expected foreign key: events.requestId references requests.requestId, with CASCADE on
        // delete and NO ACTION on update.
        _foreignKeysEvents.add(new TableInfo.ForeignKey("requests", "CASCADE", "NO ACTION", Arrays.asList("requestId"), Arrays.asList("requestId")));
        final HashSet<TableInfo.Index> _indicesEvents = new HashSet<TableInfo.Index>(1);
        _indicesEvents.add(new TableInfo.Index("index_events_requestId", false, Arrays.asList("requestId")));
        final TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        final TableInfo _existingEvents = TableInfo.read(_db, "events");
        if (! _infoEvents.equals(_existingEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "events(com.samsung.android.bixby.agent.db.entity.BixbyEventEntity).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        // Both tables match, so the open goes ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }
    }, "c59cb7055258fe1b30b7c63efb52f975", "d31f17581dc9db5b34117fe130097d3e");
    // The file name comes from the Room configuration, which is DB_NAME as set by TransactionsDb.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public RequestDao getRequestDao() {
    // Fast path without locking once the DAO exists; later calls return the same instance.
    if (_requestDao != null) {
      return _requestDao;
    } else {
      synchronized(this) {
        if(_requestDao == null) {
          _requestDao = new RequestDaoImpl(this);
        }
        return _requestDao;
      }
    }
  }

  @Override
  public EventDao getEventDao() {
    if (_eventDao != null) {
      return _eventDao;
    } else {
      // The second null check inside the lock stops two threads from each creating an
      // EventDaoImpl.
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDaoImpl(this);
        }
        return _eventDao;
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, so Room can check
    // that they were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RequestDao.class, RequestDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EventDao.class, EventDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
