/*
 * Room database stored in the file meta.db that exposes four DAO getters; a single process-wide
 * instance, built on first use, is reached through getInstance.
 */
package com.samsung.android.bixby.companion.repository.common.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.samsung.android.bixby.companion.BixbyCompanion;
import com.samsung.android.bixby.companion.repository.config.devicetype.DeviceTypeDao;
import com.samsung.android.bixby.companion.repository.service.hint.dao.HintDao;
import com.samsung.android.bixby.companion.repository.notice.dao.NoticeDao;
import com.samsung.android.bixby.companion.repository.service.feature.db.MetaSessionDao;

public abstract class MetaDatabase extends RoomDatabase {

    /**
     * Holder is initialised by the JVM only on the first call here, once and under its class-init
     * lock, so concurrent first callers share one database.
     */
    public static MetaDatabase getInstance() {
        return Holder.instance;
    }

    public abstract HintDao getCapsuleDao();

    public abstract MetaSessionDao getSyncDao();

    public abstract DeviceTypeDao getMetaDao();

    public abstract NoticeDao getNotificationDao();

    // Lazily creates the singleton database on first access.
    private static class Holder {
        /**
         * Built from the application context; fallbackToDestructiveMigration makes Room drop and
         * recreate the tables, losing their rows, when no migration path to the current schema
         * version exists.
         */
        private static final MetaDatabase instance =
                Room.databaseBuilder(
                        BixbyCompanion.getAppContext(),
                        MetaDatabase.class,
                        "meta.db")
                .fallbackToDestructiveMigration()
                .build();
    }
}
