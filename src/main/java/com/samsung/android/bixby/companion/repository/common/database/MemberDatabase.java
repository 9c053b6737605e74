/*
 * Room database stored in the file member.db that hands out the history and device DAOs; one
 * process-wide instance is reached through getInstance.
 */
package com.samsung.android.bixby.companion.repository.common.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.samsung.android.bixby.companion.BixbyCompanion;
import com.samsung.android.bixby.companion.repository.member.history.db.HistoryDao;
import com.samsung.android.bixby.companion.repository.device.dao.DeviceDao;

public abstract class MemberDatabase extends RoomDatabase {

    /**
     * The JVM initialises Holder only on the first call here, once and under its class-init lock,
     * so concurrent first callers share one database.
     */
    public static MemberDatabase getInstance() {
        return Holder.instance;
    }

    public abstract HistoryDao getHistoryDao();

    public abstract DeviceDao getDeviceDao();

    // Lazily creates the singleton database on first access.
    private static class Holder {
        /**
         * fallbackToDestructiveMigration makes Room drop and recreate the tables, losing their
         * rows, when the stored schema version has no migration path to the current one.
         */
        private static final MemberDatabase instance =
                Room.databaseBuilder(
                        BixbyCompanion.getAppContext(),
                        MemberDatabase.class,
                        "member.db")
                .fallbackToDestructiveMigration()
                .build();
    }
}
