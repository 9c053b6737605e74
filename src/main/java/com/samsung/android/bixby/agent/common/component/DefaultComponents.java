/*
 * Supplies the enabled list for voice-capable devices that are neither power-key nor beta.
 * populate adds three fixed class names, resolved against the context's package, to the enabled
 * list and leaves the disabled list empty.
 */
package com.samsung.android.bixby.agent.common.component;

import android.content.Context;

import com.samsung.android.bixby.agent.common.component.base.ComponentSet;

import java.util.ArrayList;
import java.util.List;

public class DefaultComponents extends ComponentSet {

    private static final List<String> components = new ArrayList<String>() {{
        add("com.samsung.android.bixby.settings.dynamicmenu.BixbyDynamicMenuProvider");
        add("com.samsung.android.bixby.settings.bixbykey.BixbyKeyActivity");
        add("com.samsung.android.bixby.agent.mainui.voiceinteraction.MainVoiceInteractionService");
    }};

    private void enableComponent(Context context, String component) {
        addEnabledComponent(context, component);
    }

    @Override
    public void populate(Context context) {
        components.forEach(c -> enableComponent(context, c));
    }
}
