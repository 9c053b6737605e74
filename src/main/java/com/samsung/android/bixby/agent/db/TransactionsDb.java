/*
 * Room database over the requests and events tables, kept as one lazily built instance per process
 * with a readiness flag. getInstance builds it under double-checked locking using the application
 * context. It registers a migration that empties both tables and a creation callback that marks
 * the database ready on a background thread; if the database file already exists, getInstance
 * marks it ready at once. insertData writes a request and its events inside one Room transaction.
 * Database holds back its request list until readiness is signalled.
 */
package com.samsung.android.bixby.agent.db;

import android.content.Context;
import android.database.sqlite.SQLiteFullException;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.db.dao.EventDao;
import com.samsung.android.bixby.agent.db.dao.RequestDao;
import com.samsung.android.bixby.agent.db.entity.EventEntity;
import com.samsung.android.bixby.agent.db.entity.RequestEntity;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class TransactionsDb extends RoomDatabase {

    private static final String TAG = "TransactionsDb";
    private static final String DB_NAME = "transactions-db";
    /**
     * volatile so that the unlocked null check in getInstance sees a fully built instance.
     */
    private static volatile TransactionsDb instance;
    /**
     * The onCreate callback passes its getInstance().markReady() call to this single thread rather
     * than running it inside the database open.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    // Migration from version 1 to 2 drops all stored transactions
    private static final androidx.room.migration.Migration migration = new androidx.room.migration.Migration(1, 2) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
            // Events are removed first; only the rows are cleared, and the tables stay in place.
            database.execSQL("DELETE FROM events");
            database.execSQL("DELETE FROM requests");
        }
    };

    public abstract RequestDao getRequestDao();

    public abstract EventDao getEventDao();

    /**
     * Returns null when the Room builder throws, so getInstance stores nothing and can try again
     * on a later call.
     */
    private static TransactionsDb buildDatabase(Context context) {
        TransactionsDb instance = null;
        try {
            instance = Room.databaseBuilder(context,
                    TransactionsDb.class,
                    DB_NAME)
                    .addMigrations(migration)
                    .addCallback(new RoomDatabase.Callback() {
                        @Override
                        public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                            super.onCreate(db);
                            executor.execute(() -> {
                                TransactionsDb.getInstance(context).markReady();
                            });
                        }
                    })
                    .build();
        } catch (Exception e) {
            LogModule.CoreSvc.errorWithThrowable(TAG, "Failed", e);
        }
        return instance;
    }

    public static TransactionsDb getInstance(Context context) {
        if (instance == null) {
            synchronized (TransactionsDb.class) {
                if (instance == null) {
                    // Uses the application context, so the singleton does not keep a reference to
                    // the caller's context.
                    instance = buildDatabase(context.getApplicationContext());
                    if (instance != null) {
                        // An existing file means the tables were created on an earlier run and
                        // onCreate will not fire again; a new database is marked ready through
                        // onCreate instead.
                        instance.markReadyIfDatabaseExists(context.getApplicationContext());
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Null until it is marked ready, and only ever set to true; Database checks it for null.
     */
    private final MutableLiveData<Boolean> readyState = new MutableLiveData<>();

    private void insertRecords(RequestEntity requestEntity,
            List<EventEntity> eventEntityList) {
        try {
            // The request row goes in first, because every event references its requestId through
            // a foreign key.
            getRequestDao().insert(requestEntity);
            getEventDao().insertEvents(eventEntityList);
        } catch (SQLiteFullException e) {
            LogModule.CoreSvc.error(TAG, e.getMessage());
        }
    }

    private void markReady() {
        readyState.postValue(true);
    }

    private void markReadyIfDatabaseExists(Context context) {
        boolean exists = false;
        try {
            exists = context.getDatabasePath(DB_NAME).exists();
        } catch (Exception e) {
            LogModule.CoreSvc.errorWithThrowable(TAG, "Failed", e);
        }
        if (exists) {
            markReady();
        }
    }

    public LiveData<Boolean> getReadyLiveData() {
        return readyState;
    }

    public void insertData(RequestEntity requestEntity, List<EventEntity> eventEntityList) {
        LogModule.CoreSvc.info(TAG, "insertData");
        runInTransaction(() -> insertRecords(requestEntity, eventEntityList));
    }
}
