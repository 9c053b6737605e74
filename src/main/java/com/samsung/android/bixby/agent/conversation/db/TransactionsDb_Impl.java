/*
 * Concrete database class for the requests and events tables. It tracks changes on those two
 * tables, clears both in one transaction, and creates the open helper from the supplied
 * configuration with a SchemaCallback. It declares no auto-migrations and no type converters for
 * its two DAOs, and creates each DAO lazily once per instance. The static methods at the end
 * expose the inherited mCallbacks list and let a caller replace the inherited mDatabase field.
 */
package com.samsung.android.bixby.agent.conversation.db;

import android.content.Context;

import androidx.room.b0_2;
import androidx.room.o_2;
import androidx.room.t0_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.EventDao;
import dao.ViewModelStoreProvider;

import sqlutil.SqliteUtils;

import callback.SchemaCallback;

import sqlite.OpenHelper;
import sqlite.OpenHelperConfigBuilder;
import sqlite.SqliteDatabase;

import sqlitedb.DatabaseWrapper;

import migration.AutoMigrationSpec;

public final class TransactionsDb_Impl extends TransactionsDb {
    /**
     * Volatile so the double-checked getters below see a fully set DAO without taking the lock.
     */
    public volatile ViewModelStoreProvider requestDao;
    public volatile EventDao eventDao;

    @Override
    public final b0_2 createInvalidationTracker() {
        // No shadow tables and no views, so only requests and events are tracked.
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new b0_2(this, shadowTablesMap, _viewTables,
                "requests", "events");
    }

    @Override
    public final void clearAllTables() {
        super.assertNotMainThread();
        final SqliteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deferring foreign-key checks to commit lets the two tables be emptied in either
            // order without a constraint failure between the deletes.
            _db.execSql("PRAGMA defer_foreign_keys = TRUE");
            _db.execSql("DELETE FROM `requests`");
            _db.execSql("DELETE FROM `events`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction is ended even when a delete throws; afterwards, if the full WAL
            // checkpoint returns false, VACUUM runs instead.
            super.endTransaction();
            if (!SqliteUtils.checkpoint(_db, "PRAGMA wal_checkpoint(FULL)")) _db.execSql("VACUUM");
        }
    }

    @Override
    public final OpenHelper createOpenHelper(o_2 config) {
        // The schema callback and two fixed strings go into the open callback, which becomes the
        // callback of a helper configuration named from config.
        final t0_2 _openCallback = new t0_2(config, new SchemaCallback(this, 1, 1),
                "c59cb7055258fe1b30b7c63efb52f975", "d31f17581dc9db5b34117fe130097d3e");
        final Context context = config.b;
        final OpenHelperConfigBuilder _builder = new OpenHelperConfigBuilder(context);
        _builder.name = config.c;
        _builder.callback = _openCallback;
        final OpenHelperConfigBuilder helperConfig = _builder.build();
        return config.a.create(helperConfig);
    }

    @Override
    public final List getAutoMigrations(Map spec) {
        // An empty list: no auto-migrations are declared.
        return Arrays.asList(new AutoMigrationSpec[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each DAO maps to an empty list, meaning neither needs a type converter.
        _typeConvertersMap.put(EventDao.class, Collections.emptyList());
        _typeConvertersMap.put(ViewModelStoreProvider.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final ViewModelStoreProvider getRequestDao() {
        // Fast path without locking; otherwise the DAO is created under this instance's lock, so
        // concurrent callers share one ViewModelStoreProvider.
        if (requestDao != null) {
            return requestDao;
        } else {
            synchronized(this) {
                if(requestDao == null) {
                    requestDao = new ViewModelStoreProvider(this);
                }
                return requestDao;
            }
        }
    }

    @Override
    public final EventDao getEventDao() {
        // Same double-checked pattern as getRequestDao, giving one EventDao per database instance.
        if (eventDao != null) {
            return eventDao;
        } else {
            synchronized(this) {
                if(eventDao == null) {
                    eventDao = new EventDao(this);
                }
                return eventDao;
            }
        }
    }

    // Static accessors to the inherited callback list and database field
    public static List callbacksOf(TransactionsDb_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbackListOf(TransactionsDb_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacks(TransactionsDb_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbackList(TransactionsDb_Impl impl) {
        return impl.mCallbacks;
    }

    public static List readCallbacks(TransactionsDb_Impl impl) {
        return impl.mCallbacks;
    }

    public static List readCallbackList(TransactionsDb_Impl impl) {
        return impl.mCallbacks;
    }

    public static List loadCallbacks(TransactionsDb_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Overwrites the inherited mDatabase field with the given wrapper.
     */
    public static void setDatabase(TransactionsDb_Impl impl, DatabaseWrapper database) {
        impl.mDatabase = database;
    }

    /**
     * Like every other List accessor here, returns the inherited list itself, so changes made
     * through it affect the database's own callbacks.
     */
    public static List fetchCallbacks(TransactionsDb_Impl impl) {
        return impl.mCallbacks;
    }

    public static List currentCallbacks(TransactionsDb_Impl impl) {
        return impl.mCallbacks;
    }
}
