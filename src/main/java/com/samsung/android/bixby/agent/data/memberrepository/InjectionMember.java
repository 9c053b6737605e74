/*
 * Static accessors that hand out the settings and provision repositories held by the MemberService
 * singleton, so callers never touch that singleton or its injection directly.
 */
package com.samsung.android.bixby.agent.data.memberrepository;

import com.samsung.android.bixby.agent.data.memberrepository.devicesettings.SettingCompanionDataSource;
import com.samsung.android.bixby.agent.data.memberrepository.provision.ProvisionDataSource;

public class InjectionMember {

    public static SettingCompanionDataSource provideSettingRepository() {
        return MemberService.getInstance().getSettingRepository();
    }

    public static ProvisionDataSource provideProvisionRepository(){
        return MemberService.getInstance().getProvisionRepository();
    }

}
