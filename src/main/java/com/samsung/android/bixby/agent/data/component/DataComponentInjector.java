/*
 * Static setters that assign DataComponent's package-private fields one by one, which is why this
 * class sits in the same package.
 */
package com.samsung.android.bixby.agent.data.component;

import com.samsung.android.bixby.agent.data.conversationhistory.ConversationHistoryRepository;
import com.samsung.android.bixby.agent.data.provision.handler.ProvisionRepositoryImpl;
import com.samsung.android.bixby.agent.data.settings.DeviceSettingRepositoryImpl;

public final class DataComponentInjector {

    /**
     * Despite the parameter name profileApi, the value is stored in conversationHistoryRepository.
     */
    public static void injectMemberApis(DataComponent instance, ConversationHistoryRepository profileApi) {
        instance.conversationHistoryRepository = profileApi;
    }

    /**
     * Stores the Lazy itself, so the repository is still built only on first use.
     */
    public static void setProvisionRepositoryProvider(DataComponent instance, dagger.Lazy<ProvisionRepositoryImpl> provider) {
        instance.provisionRepositoryProvider = provider;
    }

    public static void setDeviceSettingRepositoryProvider(DataComponent instance, dagger.Lazy<DeviceSettingRepositoryImpl> provider) {
        instance.deviceSettingRepositoryProvider = provider;
    }
}
