/*
 * Room database holding the five tracker log tables, opened once per process through a lazily
 * created singleton.
 */
package com.samsung.android.bixby.agent.tracker;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.samsung.android.bixby.agent.common.logging.LogModule;

@Database(entities = {CommonLog.class, UserTimingLog.class, UserExperienceLog.class, RunestoneLog.class, UserPivotLog.class}, version = 1, exportSchema = false)
public abstract class BixbyTrackerDb extends RoomDatabase {
    private static final String TAG = "BixbyTrackerDb";
    private static final String DATABASE_NAME = "bixbyTracker-db";
    // volatile so the unlocked null check in getInstance sees a fully built instance published by
    // another thread.
    private static volatile BixbyTrackerDb mInstance;
    private static final Object mLock = new Object();

    // for invoking logDao methods
    abstract LogDao logDao();

    private static BixbyTrackerDb buildDatabase(Context context) {
        BixbyTrackerDb db = null;
        try {
            // fallbackToDestructiveMigration lets Room drop and recreate the tables when the
            // schema version changes without a migration, which loses the stored logs.
            db = Room.databaseBuilder(context, BixbyTrackerDb.class, DATABASE_NAME)
                    .fallbackToDestructiveMigration()
                    .build();
        } catch (Exception e) {
            // A build failure returns null; because mInstance then stays null, the next
            // getInstance call tries again.
            LogModule.CoreSvc.error(TAG, "failed to build db for BixbyTracker log. reason: " + e.getMessage());
        }

        return db;
    }

    public static BixbyTrackerDb getInstance(Context context) {
        if (mInstance == null) {
            synchronized (mLock) {
                if (mInstance == null) {
                    mInstance = buildDatabase(context.getApplicationContext());
                }
            }
        }
        return mInstance;
    }
}
