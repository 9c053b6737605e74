/*
 * Singleton that has a Dagger component inject its repository fields when it is created, then
 * exposes the settings and provision repositories as narrower data-source types. Both are held as
 * Dagger Lazy, so each is built on its first get call and reused afterwards.
 */
package com.samsung.android.bixby.agent.data.memberrepository;

import com.samsung.android.bixby.agent.data.memberrepository.conversationhistory.ConversationHistoryRepository;
import com.samsung.android.bixby.agent.data.memberrepository.devicesettings.SettingCompanionDataSource;
import com.samsung.android.bixby.agent.data.memberrepository.devicesettings.SettingRepository;
import com.samsung.android.bixby.agent.data.memberrepository.di.DaggerMemberComponent;
import com.samsung.android.bixby.agent.data.memberrepository.provision.ProvisionDataSource;
import com.samsung.android.bixby.agent.data.memberrepository.provision.ProvisionRepository;

import dagger.Lazy;

public class MemberService {

    public Lazy<SettingRepository> mSettingRepository;
    public Lazy<ProvisionRepository> mProvisionRepository;
    /**
     * Injected directly rather than through Lazy, so it is built during injection; no getter
     * exposes it here.
     */
    public ConversationHistoryRepository mConversationHistoryRepository;
    public MemberService()
    {
        DaggerMemberComponent.create().inject(this);
    }

    public static class LazyHolder {
        /**
         * The JVM initializes this holder once, on the first getInstance call, and that is when
         * injection runs.
         */
        public static final MemberService mInstance = new MemberService();
    }

    public static MemberService getInstance(){
        return LazyHolder.mInstance;
    }

    public SettingCompanionDataSource getSettingRepository(){
        return mSettingRepository.get();
    }

    public ProvisionDataSource getProvisionRepository(){
        return mProvisionRepository.get();
    }

}
