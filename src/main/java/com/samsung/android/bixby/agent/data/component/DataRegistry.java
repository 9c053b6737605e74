/*
 * Static shortcuts to the two repositories of the DataComponent singleton.
 */
package com.samsung.android.bixby.agent.data.component;

import com.samsung.android.bixby.agent.data.provision.handler.ProvisionRepository;
import com.samsung.android.bixby.agent.data.settings.DeviceSettingRepository;

public class DataRegistry {

    /**
     * The primary store is the provision repository; the secondary store is the device-setting
     * repository.
     */
    public static ProvisionRepository getPrimaryStore() {
        return DataComponent.getInstance().getProvisionRepository();
    }

    public static DeviceSettingRepository getSecondaryStore() {
        return DataComponent.getInstance().getDeviceSettingRepository();
    }
}
