/*
 * Supplies the enabled list used when the home-only factory is chosen. populate resolves two fixed
 * class names against the context's package and adds both to the enabled list, and never disables
 * anything.
 */
package com.samsung.android.bixby.agent.common.component;

import android.content.Context;

import com.samsung.android.bixby.agent.common.component.base.ComponentSet;

import java.util.ArrayList;
import java.util.List;

public class AssistantHomeComponents extends ComponentSet {

    private static final List<String> components = new ArrayList<String>() {{
        add("com.samsung.android.bixby.assistanthome.AssistantHomeLauncherActivity");
        add("com.samsung.android.bixby.agent.mainui.voiceinteraction.MainVoiceInteractionService");
    }};

    private void enableComponent(Context context, String component) {
        addEnabledComponent(context, component);
    }

    @Override
    public void populate(Context context) {
        // Adds names in list order, and each call appends again, so calling populate twice gives
        // duplicate entries.
        components.forEach(c -> enableComponent(context, c));
    }
}
