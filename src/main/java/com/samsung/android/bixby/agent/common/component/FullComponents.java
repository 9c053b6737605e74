/*
 * Supplies component states for beta devices, and is also one of the sets RemoveApkComponents
 * folds into its disabled list. populate puts the two main components in the enabled list for the
 * owner user and in the disabled list for any other user. It then adds three extra components to
 * the disabled list in every case.
 */
package com.samsung.android.bixby.agent.common.component;

import android.content.Context;

import com.samsung.android.bixby.agent.common.component.base.ComponentSet;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class FullComponents extends ComponentSet {

    private static final List<String> components = new ArrayList<String>() {{
        add("com.samsung.android.bixby.assistanthome.AssistantHomeLauncherActivity");
        add("com.samsung.android.bixby.agent.mainui.voiceinteraction.MainVoiceInteractionService");
    }};

    /**
     * These three are disabled for every user, whatever the owner check returns.
     */
    private static final List<String> extraDisabledComponents = new ArrayList<String>() {{
        add("com.samsung.android.bixby.settings.powerkey.PowerKeySettingActivity");
        add("com.samsung.android.bixby.settings.dynamicmenu.BixbyDynamicMenuProvider");
        add("com.samsung.android.bixby.settings.bixbykey.BixbyKeyActivity");
    }};

    private void enableComponent(Context context, String component) {
        addEnabledComponent(context, component);
    }

    private void disableComponent(Context context, String component) {
        addDisabledComponent(context, component);
    }

    private void disableExtraComponent(Context context, String component) {
        addDisabledComponent(context, component);
    }

    @Override
    public void populate(Context context) {
        // For a non-owner user the enabled list stays empty, and all five names end up in the
        // disabled list.
        if (DeviceInfoUtils.isOwnerUser()) {
            components.forEach(c -> enableComponent(context, c));
        } else {
            components.forEach(c -> disableComponent(context, c));
        }
        extraDisabledComponents.forEach(c -> disableExtraComponent(context, c));
    }
}
