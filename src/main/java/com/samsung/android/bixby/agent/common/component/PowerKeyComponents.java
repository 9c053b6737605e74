/*
 * Supplies component states for power-key devices. The same three names go to the enabled list for
 * the owner user and to the disabled list for any other user. Each populate call therefore fills
 * exactly one of the two lists.
 */
package com.samsung.android.bixby.agent.common.component;

import android.content.Context;

import com.samsung.android.bixby.agent.common.component.base.ComponentSet;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class PowerKeyComponents extends ComponentSet {

    private static final List<String> components = new ArrayList<String>() {{
        add("com.samsung.android.bixby.assistanthome.AssistantHomeLauncherActivity");
        add("com.samsung.android.bixby.settings.powerkey.PowerKeySettingActivity");
        add("com.samsung.android.bixby.agent.mainui.voiceinteraction.MainVoiceInteractionService");
    }};

    private void enableComponent(Context context, String component) {
        addEnabledComponent(context, component);
    }

    private void disableComponent(Context context, String component) {
        addDisabledComponent(context, component);
    }

    @Override
    public void populate(Context context) {
        // isOwnerUser is read on each populate call, and nothing is remembered between calls.
        if (DeviceInfoUtils.isOwnerUser()) {
            components.forEach(c -> enableComponent(context, c));
        } else {
            components.forEach(c -> disableComponent(context, c));
        }
    }
}
