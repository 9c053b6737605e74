/*
 * Picks the component set used when voice is reported unsupported.
 */
package com.samsung.android.bixby.agent.common.component;

import com.samsung.android.bixby.agent.common.component.base.ComponentFactory;
import com.samsung.android.bixby.agent.common.component.base.ComponentSet;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;

public class NotSupportedComponentFactory extends ComponentFactory {

    /**
     * True only when the device is neither beta nor power-key. Such a device gets
     * NotSupportedComponents, and any other gets RemoveApkComponents, which disables every
     * component named by the four concrete sets.
     */
    private boolean isSupportedDevice() {
        return (!DeviceInfoUtils.isBetaDevice() && !DeviceInfoUtils.isPowerKeyDevice());
    }

    @Override
    public ComponentSet createComponents() {
        if (isSupportedDevice()) {
            return new NotSupportedComponents();
        } else {
            LogModule.Common.info("BixbyNotSupportComponentFactory", "Need remove apk from device");
            return new RemoveApkComponents();
        }
    }
}
