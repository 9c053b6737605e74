/*
 * Provides one process-wide Room database for tracker logs, built lazily on the first getInstance
 * call, with data access through logDao.
 */
package com.samsung.android.bixby.agent.logging.tracker;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.concurrency.ThrowableFormatter;

import roomutil.DatabaseBuilderHelper;

import logger.BixbyLog;

public abstract class BixbyTrackerDb extends RoomDatabase {
    private static final String TAG = "BixbyTrackerDb";
    private static final String DATABASE_NAME = "bixbyTracker-db";

    private static final Object mLock = new Object();
    /**
     * Double-checked locking: the outer null check skips the lock once built, and the inner check
     * stops two threads from both building.
     */
    private static volatile BixbyTrackerDb mInstance;

    private static BixbyTrackerDb buildDatabase(final Context context) {
        BixbyTrackerDb trackerDb = null;
        try {
            final RoomDatabase.Builder builder = DatabaseBuilderHelper.databaseBuilder(
                    context,
                    BixbyTrackerDb.class,
                    DATABASE_NAME);
            builder.c();
            trackerDb = (BixbyTrackerDb) builder.build();
        } catch (Exception e) {
            BixbyLog.CoreSvc.error(TAG, ThrowableFormatter.appendMessage(e,
                    new StringBuilder("failed to build db for BixbyTracker log. reason: ")));
        }
        // Null when building throws; the exception message is logged.
        return trackerDb;
    }

    public static BixbyTrackerDb getInstance(Context context) {
        if (mInstance == null) {
            synchronized (mLock) {
                if (mInstance == null) {
                    // Uses the application context so the singleton holds no activity; if the
                    // build returned null, mInstance stays null and the next call retries.
                    mInstance = buildDatabase(context.getApplicationContext());
                }
            }
        }
        return mInstance;
    }

    public abstract LogDao logDao();
}
