/*
 * Declares the promotion database and its two DAO accessors, and hands out one process-wide
 * instance that is built on the first getInstance call.
 */
package com.samsung.android.bixby.agent.data.promotionRepository.local;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.samsung.android.bixby.agent.data.common.utils.NetUtils;

public abstract class PromotionDatabase extends RoomDatabase {

    // Holder class so the database is built lazily on first use
    private static class InstanceHolder {
        private static final PromotionDatabase instance;

        static {
            // Opens promotionM.db with the application context from NetUtils;
            // fallbackToDestructiveMigration drops and recreates the tables, losing their rows,
            // when the schema version changes and no migration is given.
            instance = Room.databaseBuilder(NetUtils.getAppContext(), PromotionDatabase.class, "promotionM.db")
                    .fallbackToDestructiveMigration().build();
        }

    }

    public static PromotionDatabase getInstance() {
        return PromotionDatabase.InstanceHolder.instance;
    }

    public abstract BasePromotionDao promotionDao();

    public abstract SmcsNotificationDao smcsNotificationDao();

}
