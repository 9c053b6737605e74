/*
 * Declares the Room database that exposes LatencyDao and keeps one shared instance in a static
 * field. The static initializer already calls getOrCreateDatabase when the class loads, using
 * AnalyzerModule's Context. That synchronized method builds the database file "bixby_latency" only
 * while the field is null, and it returns the stored object on later calls.
 */
package com.samsung.android.bixby.analyzer;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class BixbyLatencyDatabase extends RoomDatabase {
    public static final Companion companion = new Companion();

    private static BixbyLatencyDatabase instance = companion.getOrCreateDatabase();

    public abstract LatencyDao latencyDao();

    public static final class Companion {
        private Companion() {
            super();
        }

        public final synchronized BixbyLatencyDatabase getOrCreateDatabase() {
            if (getInstance() == null) {
                Context context = AnalyzerModule.companion.getContext();

                RoomDatabase database = Room.databaseBuilder(context, BixbyLatencyDatabase.class, "bixby_latency").build();

                setInstance((BixbyLatencyDatabase) database);
            }

            return getInstance();
        }
    }

    public static final BixbyLatencyDatabase getInstance() {
        return instance;
    }
    public static final void setInstance(BixbyLatencyDatabase instance) {
        BixbyLatencyDatabase.instance = instance;
    }
}
