/*
 * Supplies the MemberDatabase from MemberDatabase.getInstance() and the SettingDao from that
 * database; the two factories in this package call these methods.
 */
package com.samsung.android.bixby.agent.data.setting.di;

import com.samsung.android.bixby.agent.data.common.database.MemberDatabase;
import com.samsung.android.bixby.agent.data.device.dao.SettingDao;

public class DatabaseModule {

    MemberDatabase provideDatabase() {
        return MemberDatabase.getInstance();
    }

    SettingDao provideSettingDao(MemberDatabase database) {
        return database.getDeviceSettingDao();
    }
}
