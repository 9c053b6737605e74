/*
 * Singleton that builds and holds the remote service clients for settings, provisioning and
 * conversation history, each made by ApiUtils.getMktService from a service interface and a config.
 * Settings and provisioning each get a fresh MemberApiConfig, and history uses
 * ConversationHistoryConfig. The constructor builds all three, and resetMemberServiceMgr rebuilds
 * them and replaces the held references, so only callers that go back through the getters see the
 * new clients.
 */
package com.samsung.android.bixby.agent.data.memberrepository;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.data.common.network.config.ConversationHistoryConfig;
import com.samsung.android.bixby.agent.data.common.network.config.MemberApiConfig;
import com.samsung.android.bixby.agent.data.common.network.utils.ApiUtils;
import com.samsung.android.bixby.agent.data.memberrepository.conversationhistory.remote.ConversationHistoryService;
import com.samsung.android.bixby.agent.data.memberrepository.devicesettings.remote.SettingsCompanionService;
import com.samsung.android.bixby.agent.data.memberrepository.provision.remote.ProvisionService;

public class MemberServiceMgr {

    public SettingsCompanionService mSettingService;
    public ProvisionService mProvisionService;
    public ConversationHistoryService mConversationHistoryService;

    public MemberServiceMgr() {
        // create server component
        makeMemberServiceComponents();
        makeProvisionServiceComponents();
        makeConversationHistoryServiceComponents();
    }

    public static class LazyHolder {
        /**
         * Created on the first getInstance call, when the JVM initializes this holder class.
         */
        public static final MemberServiceMgr sInstance = new MemberServiceMgr();
    }

    public static MemberServiceMgr getInstance() {
        return LazyHolder.sInstance;
    }

    public SettingsCompanionService getSettingService() {
        return mSettingService;
    }

    public ProvisionService getProvisionService() {
        return mProvisionService;
    }

    public ConversationHistoryService getConversationHistoryService() {
        return mConversationHistoryService;
    }

    /**
     * Rebuilds the clients in the same order as the constructor; a caller that kept an old client
     * reference goes on using it.
     */
    public void resetMemberServiceMgr() {
        Log.Repository.d("MemberServiceMgr", "resetMemberServiceMgr");
        makeMemberServiceComponents();
        makeProvisionServiceComponents();
        makeConversationHistoryServiceComponents();
    }

    public final void makeMemberServiceComponents() {
        // Each call builds a new MemberApiConfig rather than sharing one.
        mSettingService = ApiUtils.getMktService(SettingsCompanionService.class, new MemberApiConfig());
    }

    public final void makeProvisionServiceComponents() {
        mProvisionService = ApiUtils.getMktService(ProvisionService.class, new MemberApiConfig());
    }

    public final void makeConversationHistoryServiceComponents() {
        mConversationHistoryService = ApiUtils.getMktService(ConversationHistoryService.class, new ConversationHistoryConfig());
    }
}
