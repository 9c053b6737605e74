/*
 * Provides one process-wide Room database whose single DAO serves the stored assignments.
 */
package com.samsung.sxp.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class SxpSdkDatabase extends RoomDatabase {

    public abstract AttemptedAssignmentDao attemptedAssignmentDao();

    private static volatile SxpSdkDatabase instance;
    private static String DATABASE_NAME = "SxpSdkDataBase.db";

    /**
     * Builds lazily under the class lock with the application context. Destructive fallback drops
     * stored rows on an unmigrated version change, and since main-thread queries aren't enabled,
     * DAO calls must run off the main thread.
     */
    public static synchronized SxpSdkDatabase getInstance(Context context) {
        if(instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), SxpSdkDatabase.class, DATABASE_NAME)
                    .fallbackToDestructiveMigration().build();
        }
        return instance;
    }

}
