/*
 * Room database that exposes the history and device-setting DAOs through one shared "member.db"
 * instance. The holder class builds it on the first getInstance call. When the schema version
 * changes with no migration, Room drops and recreates the tables instead of failing.
 */
package com.samsung.android.bixby.agent.data.common.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.device.dao.SettingDao;
import com.samsung.android.bixby.agent.data.history.local.HistoryDao;

public abstract class MemberDatabase extends RoomDatabase {

    private static class InstanceHolder {

        private static final MemberDatabase INSTANCE = Room.databaseBuilder(NetUtils.getAppContext(), MemberDatabase.class, "member.db").fallbackToDestructiveMigration().build();
    }

    public static MemberDatabase getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public abstract HistoryDao getHistoryDao();

    public abstract SettingDao getDeviceSettingDao();

}
