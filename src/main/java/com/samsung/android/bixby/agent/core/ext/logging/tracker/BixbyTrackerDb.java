/*
 * Lazily builds one shared Room database instance and hands it out to every caller. getInstance
 * uses double-checked locking on mLock and builds through buildDatabase, which turns any build
 * failure into a logged null.
 */
package com.samsung.android.bixby.agent.core.ext.logging.tracker;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import logutil.Logger;

public abstract class BixbyTrackerDb extends RoomDatabase {

    private static final String TAG = "BixbyTrackerDb";

    private static final String DATABASE_NAME = "bixby3_tracker.db";

    @Nullable
    private static volatile BixbyTrackerDb mInstance;

    private static final Object mLock = new Object();

    public abstract Callback logDao();

    @Nullable
    private static BixbyTrackerDb buildDatabase(Context context) {
        try {
            RoomDatabase.Builder<BixbyTrackerDb> builder = Room.b(DATABASE_NAME, context, BixbyTrackerDb.class);
            builder.c();
            return builder.b();
        } catch (Exception e) {
            Logger.error(TAG, "failed to build db for BixbyTracker log. reason: " + e.getMessage());
        }
        return null;
    }

    /**
     * Returns singleton class instance
     */
    @Nullable
    public static BixbyTrackerDb getInstance(Context context) {
        if (mInstance == null) {
            synchronized (mLock) {
                if (mInstance == null) {
                    // A failed build leaves mInstance null, so the next call tries again instead
                    // of caching the failure.
                    mInstance = buildDatabase(context.getApplicationContext());
                }
            }
        }
        return mInstance;
    }

}
