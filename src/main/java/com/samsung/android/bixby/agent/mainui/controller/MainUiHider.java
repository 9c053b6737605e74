/*
 * Hides the main UI through whatever ConversationStateListener is registered, cast to Hideable;
 * when none is registered, the NOOP listener is used instead.
 */
package com.samsung.android.bixby.agent.mainui.controller;

import com.samsung.android.bixby.agent.common.util.ObjectRegistry;
import com.samsung.android.bixby.agent.conversation3.ConversationStateListener;

public class MainUiHider {

    public static void hide() {
        ((Hideable) ObjectRegistry.getInstance().getOrDefault(ConversationStateListener.class,
                ConversationStateListener.NOOP)).hide();
    }
}
