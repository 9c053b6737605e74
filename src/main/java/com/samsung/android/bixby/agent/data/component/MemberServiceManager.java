/*
 * Builds three service APIs through ServiceFactory and keeps them in fields, one per API
 * interface. The setting and provisioning APIs each get a MemberApiConfig, while the history API
 * uses ConversationHistoryConfig. The constructor and resetMemberServiceManager run the same three
 * init methods, so a reset swaps in newly created services.
 */
package com.samsung.android.bixby.agent.data.component;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.history.remote.HistoryApi;
import com.samsung.android.bixby.agent.data.memberapi.MemberProvisionApi;
import com.samsung.android.bixby.agent.data.setting.api.SettingApi;
import com.samsung.android.bixby.agent.data.config.ConversationHistoryConfig;
import com.samsung.android.bixby.agent.data.config.MemberApiConfig;
import com.samsung.android.bixby.agent.data.core.remote.service.ServiceFactory;

/**
 * Holds the member service APIs and recreates them on reset.
 */
public class MemberServiceManager {
    private MemberProvisionApi deviceProvider;
    private SettingApi accountProvider;
    private HistoryApi profileProvider;

    private static class InstanceHolder {
        private static final MemberServiceManager INSTANCE = new MemberServiceManager();
    }

    public static MemberServiceManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The constructor is public, so besides the singleton any caller can build another manager
     * with its own services.
     */
    public MemberServiceManager() {
        initAccountProvider();
        initDeviceProvider();
        initProfileProvider();
    }

    private void initProfileProvider() {
        this.profileProvider = ServiceFactory.createService(HistoryApi.class, new ConversationHistoryConfig());
    }

    private void initAccountProvider() {
        this.accountProvider = ServiceFactory.createService(SettingApi.class, new MemberApiConfig());
    }

    private void initDeviceProvider() {
        // A new MemberApiConfig is made for each service rather than shared with
        // initAccountProvider.
        this.deviceProvider = ServiceFactory.createService(MemberProvisionApi.class, new MemberApiConfig());
    }

    public HistoryApi getProfileProvider() {
        return profileProvider;
    }

    public MemberProvisionApi getDeviceProvider() {
        return deviceProvider;
    }

    public SettingApi getAccountProvider() {
        return accountProvider;
    }

    /**
     * Only the fields change, and any API reference a caller got earlier still points at the old
     * service, so callers must use the getters again after a reset.
     */
    public void resetMemberServiceManager() {
        LogModule.Repository.debug("MemberServiceMgr", "resetMemberServiceMgr");
        this.initAccountProvider();
        this.initDeviceProvider();
        this.initProfileProvider();
    }
}
