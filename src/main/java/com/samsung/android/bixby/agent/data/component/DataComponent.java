/*
 * Holds one lazily created component whose fields Dagger fills through MemberComponent. It hands
 * out the provision and device-setting repositories from those fields.
 */
package com.samsung.android.bixby.agent.data.component;

import com.samsung.android.bixby.agent.data.conversationhistory.ConversationHistoryRepository;
import com.samsung.android.bixby.agent.data.setting.di.MemberComponent;
import com.samsung.android.bixby.agent.data.provision.handler.ProvisionRepository;
import com.samsung.android.bixby.agent.data.provision.handler.ProvisionRepositoryImpl;
import com.samsung.android.bixby.agent.data.settings.DeviceSettingRepository;
import com.samsung.android.bixby.agent.data.settings.DeviceSettingRepositoryImpl;

public class DataComponent {

    /**
     * Initialization-on-demand holder: the JVM creates INSTANCE once, on the first getInstance
     * call.
     */
    private static class InstanceHolder {
        private static final DataComponent INSTANCE = new DataComponent();
    }

    public static DataComponent getInstance() {
        return InstanceHolder.INSTANCE;
    }

    // Injected by MemberComponent in the constructor
    ConversationHistoryRepository conversationHistoryRepository;
    /**
     * dagger.Lazy defers building the repository until the first get and returns that same
     * instance afterward.
     */
    dagger.Lazy<ProvisionRepositoryImpl> provisionRepositoryProvider;
    dagger.Lazy<DeviceSettingRepositoryImpl> deviceSettingRepositoryProvider;

    /**
     * The fields stay null until inject returns, so nothing may read them before construction
     * ends.
     */
    DataComponent() {
        MemberComponent.create().inject(this);
    }

    public ProvisionRepository getProvisionRepository() {
        return provisionRepositoryProvider.get();
    }

    public DeviceSettingRepository getDeviceSettingRepository() {
        return deviceSettingRepositoryProvider.get();
    }
}
