package com.samsung.android.bixby.agent.db;

import android.content.Context;
import android.database.sqlite.SQLiteFullException;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.r;
import androidx.room.q0;
import androidx.room.r0;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.db.dao.EventDao;
import com.samsung.android.bixby.agent.db.dao.RequestDao;
import com.samsung.android.bixby.agent.db.entity.EventEntity;
import com.samsung.android.bixby.agent.db.entity.RequestEntity;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Room database holding stored requests and their events; one shared instance per process, built
 * lazily by getInstance.
 */
public abstract class TransactionsDb extends r0 {

    private static final String TAG = "TransactionsDb";
    private static final String DB_NAME = "transactions-db";
    private static volatile TransactionsDb instance;
    /**
     * A single thread runs readiness marking in order and off the thread that opened the database.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    // Migration from version 1 to 2 drops all stored transactions
    private static final androidx.room.b1.a migration = new androidx.room.b1.a(1, 2) {
        @Override
        public void a(c.u.a.b_2 database) {
            database.H("DELETE FROM events");
            database.H("DELETE FROM requests");
        }
    };

    public abstract RequestDao getRequestDao();

    public abstract EventDao getEventDao();

    /**
     * Returns null when building throws, so callers of getInstance must handle a null database.
     */
    private static TransactionsDb buildDatabase(Context context) {
        TransactionsDb instance = null;
        try {
            instance = q0.a(context,
                    TransactionsDb.class,
                    DB_NAME)
                    .b(migration)
                    .a(new r0.b_2() {
                        @Override
                        public void a(c.u.a.b_2 db) {
                            super.a(db);
                            // The lambda reads the singleton through getInstance, which waits on
                            // the class lock until the first build has assigned it.
                            executor.execute(() -> {
                                TransactionsDb.getInstance(context).markReady();
                            });
                        }
                    })
                    .d();
        } catch (Exception e) {
            LogModule.CoreSvc.errorWithThrowable(TAG, "Failed", e);
        }
        return instance;
    }

    /**
     * Double-checked locking on the volatile field builds at most one instance. A failed build
     * leaves it null, so the next call tries again.
     */
    public static TransactionsDb getInstance(Context context) {
        if (instance == null) {
            synchronized (TransactionsDb.class) {
                if (instance == null) {
                    instance = buildDatabase(context.getApplicationContext());
                    if (instance != null) {
                        instance.markReadyIfDatabaseExists(context.getApplicationContext());
                    }
                }
            }
        }
        return instance;
    }

    private final r<Boolean> readyState = new r<>();

    /**
     * The request goes in before its events because events.requestId is a foreign key to requests.
     * A full disk is only logged, so the record is dropped without reaching the caller.
     */
    private void insertRecords(RequestEntity requestEntity,
            List<EventEntity> eventEntityList) {
        try {
            getRequestDao().insert(requestEntity);
            getEventDao().insertEvents(eventEntityList);
        } catch (SQLiteFullException e) {
            LogModule.CoreSvc.error(TAG, e.getMessage());
        }
    }

    private void markReady() {
        readyState.m(true);
    }

    /**
     * A database file already on disk marks ready at once. Otherwise readiness comes only from the
     * callback registered in buildDatabase.
     */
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

    /**
     * Both inserts run inside one transaction.
     */
    public void insertData(RequestEntity requestEntity, List<EventEntity> eventEntityList) {
        LogModule.CoreSvc.info(TAG, "insertData");
        runInTransaction(() -> insertRecords(requestEntity, eventEntityList));
    }
}
