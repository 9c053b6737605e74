/*
 * Declares the user database as an abstract Room database and exposes one process-wide instance
 * stored in a file named user.db, along with six abstract DAO accessors that Room implements.
 */
package com.samsung.android.bixby.companion.repository.common.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.samsung.android.bixby.companion.BixbyCompanion;
import com.samsung.android.bixby.companion.repository.activity.dao.ActivityDao;
import com.samsung.android.bixby.companion.repository.local.dao.StaffPickDao;
import com.samsung.android.bixby.companion.repository.local.dao.SectionDao;
import com.samsung.android.bixby.companion.repository.companionrepository.preference.local.PreferenceDao;
import com.samsung.android.bixby.companion.repository.companionrepository.preference.local.ProposalPreferenceDao;
import com.samsung.android.bixby.companion.repository.service.user.dao.UserCategoryDao;

public abstract class UserDatabase extends RoomDatabase {

    public abstract StaffPickDao getDeviceHintDao();

    public static UserDatabase getInstance() {
        return UserDatabase.InstanceHolder.instance;
    }


    private static class InstanceHolder {
        /**
         * The holder class is initialized on the first getInstance call, so the database is built
         * lazily and exactly once through JVM class initialization; fallbackToDestructiveMigration
         * drops and recreates the tables, losing their data, when no migration covers a version
         * change.
         */
        private static final UserDatabase instance = Room.databaseBuilder(BixbyCompanion.getAppContext(), UserDatabase.class, "user.db").fallbackToDestructiveMigration().build();
    }

    public abstract UserCategoryDao getSectionHintDao();

    public abstract ActivityDao getSupportedDeviceTypeDao();

    public abstract PreferenceDao getHintDao();

    public abstract ProposalPreferenceDao getNoticeDao();

    public abstract SectionDao getFeatureDao();

}
