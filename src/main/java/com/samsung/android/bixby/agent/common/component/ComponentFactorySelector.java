/*
 * Chooses which component set a voice-capable device gets, testing device flags in a fixed order.
 */
package com.samsung.android.bixby.agent.common.component;

import com.samsung.android.bixby.agent.common.component.base.ComponentFactory;
import com.samsung.android.bixby.agent.common.component.base.ComponentSet;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;

public class ComponentFactorySelector extends ComponentFactory {
    @Override
    public ComponentSet createComponents() {
        // Power-key is tested first, so a device that is both power-key and beta gets
        // PowerKeyComponents. A device matching neither flag falls back to DefaultComponents.
        if (DeviceInfoUtils.isPowerKeyDevice()) {
            return new PowerKeyComponents();
        } else if (DeviceInfoUtils.isBetaDevice()) {
            return new FullComponents();
        } else {
            return new DefaultComponents();
        }
    }
}
