package com.samsung.android.bixby.agent.data.memberrepository.di;

import com.samsung.android.bixby.agent.data.common.database.MemberDatabase;
import com.samsung.android.bixby.agent.data.memberrepository.devicesettings.local.SettingDao;

public class SettingModule {

    /**
     * Returns whatever MemberDatabase.getDatabse() gives. The component calls this on every
     * request and does not cache it.
     */
    public MemberDatabase provideSettingDatabase() {
        return MemberDatabase.getDatabse();
    }

    public SettingDao provideSettingDao(MemberDatabase memberDatabase) {
        return memberDatabase.settingDao();
    }
}
