/*
 * Room database for quick commands and their recipes, shared as one "quickcommand.db" instance.
 * The nested holder class is loaded only when getInstance first reads it, so the database is built
 * lazily and only once, with class loading providing the thread safety. A version change without a
 * migration drops the existing data.
 */
package com.samsung.android.bixby.agent.data.common.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandDao;
import com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandRecipeDao;

public abstract class QuickCommandDatabase extends RoomDatabase {

    private static class InstanceHolder {
        private static final QuickCommandDatabase INSTANCE =
                Room.databaseBuilder(NetUtils.getAppContext(), QuickCommandDatabase.class, "quickcommand.db")
                .fallbackToDestructiveMigration().build();
    }

    public static QuickCommandDatabase getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public abstract QuickCommandRecipeDao getQuickCommandHistoryDao();

    public abstract QuickCommandDao getQuickCommandDao();
}
