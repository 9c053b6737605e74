package com.samsung.android.bixby.agent.data.memberrepository.di;

import com.samsung.android.bixby.agent.data.common.database.MemberDatabase;
import com.samsung.android.bixby.agent.data.memberrepository.devicesettings.local.SettingDao;
import com.samsung.android.bixby.agent.data.memberrepository.devicesettings.local.SettingDao_Impl;

public class SettingModule {

    /**
     * Returns whatever MemberDatabase.getInstance() gives. The component calls this on every
     * request and does not cache it.
     */
    public MemberDatabase provideSettingDatabase() {
        return MemberDatabase.getInstance();
    }

    public SettingDao provideSettingDao(MemberDatabase memberDatabase) {
        return new SettingDao_Impl(memberDatabase);
    }
}
