package com.samsung.android.bixby.agent.db;

import android.os.Build;

import androidx.room.b0;
import androidx.room.c1.g_2;
import androidx.room.j0;
import androidx.room.t0;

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

/**
 * Room schema for the requests and events tables. The column lists here and in onValidateSchema
 * must stay identical.
 */
public final class TransactionsDb_Impl extends TransactionsDb {
  private volatile RequestDao _requestDao;

  private volatile EventDao _eventDao;

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final c.u.a.b_2 _db = super.getOpenHelper().getWritableDatabase();
    // Before Lollipop, foreign keys are switched off for the whole clear. From Lollipop on, checks
    // are deferred to commit instead.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      // SQLite ignores foreign_keys inside a transaction, so it is set before beginTransaction and
      // restored after endTransaction.
      if (!_supportsDeferForeignKeys) {
        _db.H("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      // defer_foreign_keys lasts only for the current transaction, so it is set after
      // beginTransaction.
      if (_supportsDeferForeignKeys) {
        _db.H("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.H("DELETE FROM `requests`");
      _db.H("DELETE FROM `events`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.H("PRAGMA foreign_keys = TRUE");
      }
      // A full checkpoint writes the cleared pages back from the WAL. Its result is closed at
      // once.
      _db.y0("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside an open transaction, so it runs only after endTransaction.
      if (!_db.V0()) {
        _db.H("VACUUM");
      }
    }
  }

  @Override
  protected j0 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are observed; there are no shadow tables or views.
    return new j0(this, _shadowTablesMap, _viewTables, "requests","events");
  }

  @Override
  protected c.u.a.c_2 createOpenHelper(b0 config) {
    final t0 _openCallback = new t0(config, new t0.a(1) {
      @Override
      public void createAllTables(c.u.a.b_2 _db) {
        // requestId has no AUTOINCREMENT, so the caller supplies it.
        _db.H("CREATE TABLE IF NOT EXISTS `requests` (`requestId` INTEGER NOT NULL, `fetchId` TEXT, `pageType` TEXT, `pageOptionsJsonStr` TEXT, `requestBytes` BLOB, PRIMARY KEY(`requestId`))");
        // AUTOINCREMENT keeps eventIds from being reused after deletes. ON DELETE CASCADE removes
        // a request's events when the request row is deleted, provided foreign keys are on.
        _db.H("CREATE TABLE IF NOT EXISTS `events` (`eventId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `requestId` INTEGER NOT NULL, `responseBytes` BLOB, `timestamp` INTEGER NOT NULL, FOREIGN KEY(`requestId`) REFERENCES `requests`(`requestId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The index serves lookups by requestId and the cascade from requests.
        _db.H("CREATE INDEX IF NOT EXISTS `index_events_requestId` ON `events` (`requestId`)");
        _db.H("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.H("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c59cb7055258fe1b30b7c63efb52f975')");
      }

      @Override
      public void dropAllTables(c.u.a.b_2 _db) {
        _db.H("DROP TABLE IF EXISTS `requests`");
        _db.H("DROP TABLE IF EXISTS `events`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void onCreate(c.u.a.b_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void onOpen(c.u.a.b_2 _db) {
        mDatabase = _db;
        // SQLite leaves foreign keys off for each new connection, so without this the cascade on
        // events would never fire.
        _db.H("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(c.u.a.b_2 _db) {
        androidx.room.c1.c_2.a(_db);
      }

      // Compares the expected layout with the one on disk, checking requests first and then
      // events. The first mismatch fails with both descriptions.
      @Override
      protected t0.b_2 onValidateSchema(c.u.a.b_2 _db) {
        final HashMap<String, g_2.a> _columnsRequests = new HashMap<String, g_2.a>(5);
        _columnsRequests.put("requestId", new g_2.a("requestId", "INTEGER", true, 1, null, 1));
        _columnsRequests.put("fetchId", new g_2.a("fetchId", "TEXT", false, 0, null, 1));
        _columnsRequests.put("pageType", new g_2.a("pageType", "TEXT", false, 0, null, 1));
        _columnsRequests.put("pageOptionsJsonStr", new g_2.a("pageOptionsJsonStr", "TEXT", false, 0, null, 1));
        _columnsRequests.put("requestBytes", new g_2.a("requestBytes", "BLOB", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysRequests = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesRequests = new HashSet<g_2.d_2>(0);
        final g_2 _infoRequests = new g_2("requests", _columnsRequests, _foreignKeysRequests, _indicesRequests);
        final g_2 _existingRequests = g_2.a(_db, "requests");
        if (! _infoRequests.equals(_existingRequests)) {
          return new t0.b_2(false, "requests(com.samsung.android.bixby.agent.db.entity.RequestEntity).\n"
                  + " Expected:\n" + _infoRequests + "\n"
                  + " Found:\n" + _existingRequests);
        }
        final HashMap<String, g_2.a> _columnsEvents = new HashMap<String, g_2.a>(4);
        _columnsEvents.put("eventId", new g_2.a("eventId", "INTEGER", true, 1, null, 1));
        _columnsEvents.put("requestId", new g_2.a("requestId", "INTEGER", true, 0, null, 1));
        _columnsEvents.put("responseBytes", new g_2.a("responseBytes", "BLOB", false, 0, null, 1));
        _columnsEvents.put("timestamp", new g_2.a("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysEvents = new HashSet<g_2.b_2>(1);
        // The order of arguments must match the FOREIGN KEY clause in createAllTables. Otherwise
        // validation fails on every open.
        _foreignKeysEvents.add(new g_2.b_2("requests", "CASCADE", "NO ACTION", Arrays.asList("requestId"), Arrays.asList("requestId")));
        final HashSet<g_2.d_2> _indicesEvents = new HashSet<g_2.d_2>(1);
        _indicesEvents.add(new g_2.d_2("index_events_requestId", false, Arrays.asList("requestId")));
        final g_2 _infoEvents = new g_2("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        final g_2 _existingEvents = g_2.a(_db, "events");
        if (! _infoEvents.equals(_existingEvents)) {
          return new t0.b_2(false, "events(com.samsung.android.bixby.agent.db.entity.BixbyEventEntity).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        return new t0.b_2(true, null);
      }

      @Override
      public void onPostMigrate(c.u.a.b_2 _db) {
      }
    }, "c59cb7055258fe1b30b7c63efb52f975", "d31f17581dc9db5b34117fe130097d3e");
    final c.u.a.c_2.b_2 _sqliteConfig = c.u.a.c_2.b_2.a(config.b)
        .c(config.c)
        .b(_openCallback)
        .a();
    final c.u.a.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  /**
   * The volatile field makes the unlocked read see a fully built DAO. Only one DAO is made per
   * database instance.
   */
  @Override
  public RequestDao getRequestDao() {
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
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDaoImpl(this);
        }
        return _eventDao;
      }
    }
  }

  /**
   * Lists the converter classes each generated DAO needs at runtime.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RequestDao.class, RequestDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EventDao.class, EventDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
