/*
 * Gives the app one shared Room database stored in the file user.db, with seven DAOs over its
 * service, section, user capsule, user category, activity and preference data. Callers reach it
 * only through getDatabase(), which returns the same instance each time. Room supplies the
 * concrete subclass that builds the tables and DAOs.
 */
package com.samsung.android.bixby.agent.data.common.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.companionrepository.activity.local.ActivityDao;
import com.samsung.android.bixby.agent.data.companionrepository.preference.local.PreferenceDao;
import com.samsung.android.bixby.agent.data.companionrepository.preference.local.ProposalPreferenceDao;
import com.samsung.android.bixby.agent.data.companionrepository.service.local.SectionDao;
import com.samsung.android.bixby.agent.data.companionrepository.service.local.ServiceDao;
import com.samsung.android.bixby.agent.data.companionrepository.user.local.UserCapsuleDao;
import com.samsung.android.bixby.agent.data.companionrepository.user.local.UserCategoryDao;

/**
 * Holds the service, section, user, activity and preference tables in the user.db file.
 */
public abstract class UserDatabase extends RoomDatabase {

    private static class InstanceHolder {

        /**
         * Built on the first getDatabase() call, when this holder class is initialised, so
         * NetUtils.getAppContext() must already return a context by then. Destructive fallback
         * means a schema version change with no migration wipes the stored rows rather than
         * failing to open.
         */
        private static final UserDatabase INSTANCE = Room.databaseBuilder(NetUtils.getAppContext(), UserDatabase.class, "user.db").fallbackToDestructiveMigration().build();
    }

    public static UserDatabase getDatabase() {
        return InstanceHolder.INSTANCE;
    }

    public abstract ServiceDao serviceDao();

    public abstract UserCapsuleDao userCapsuleDao();

    public abstract PreferenceDao preferenceDao();

    public abstract ProposalPreferenceDao proposalPreferenceDao();

    public abstract ActivityDao activityDao();

    public abstract SectionDao sectionDao();

    public abstract UserCategoryDao userCategoryDao();
}
