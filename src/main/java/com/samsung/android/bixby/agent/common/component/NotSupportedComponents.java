/*
 * Supplies component states for devices without voice support that are neither beta nor power-key.
 * populate enables the dynamic menu provider and a not-supported key activity and disables the
 * voice interaction service, with no user check.
 */
package com.samsung.android.bixby.agent.common.component;

import android.content.Context;

import com.samsung.android.bixby.agent.common.component.base.ComponentSet;

import java.util.ArrayList;
import java.util.List;

public class NotSupportedComponents extends ComponentSet {
    private static final List<String> components = new ArrayList<String>() {{
        add("com.samsung.android.bixby.settings.dynamicmenu.BixbyDynamicMenuProvider");
        add("com.samsung.android.bixby.settings.bixbykey.BixbyNotSupportedKeyActivity");
    }};

    private static final List<String> voiceComponents = new ArrayList<String>() {{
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
        components.forEach(c -> enableComponent(context, c));
        // Putting the voice service in the disabled list makes ComponentManager switch it off even
        // where an earlier run had enabled it.
        voiceComponents.forEach(v -> disableComponent(context, v));
    }
}
