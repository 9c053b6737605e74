/*
 * Supplies the platform-level objects: the Context from ContextHolder, a CesServiceConnector built
 * on that context as the ConversationSource, and a new UiTtsPlayer as the TtsPlayer.
 */
package com.samsung.android.bixby.agent.conversation.injection;

import android.content.Context;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.tts.TtsPlayer;
import com.samsung.android.bixby.agent.common.tts.UiTtsPlayer;
import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.conversation.data.service.CesServiceConnector;

public class ConversationModule {

    Context provideContext() {
        return ContextHolder.getContext();
    }

    /*package-private*/ ConversationSource provideDataSource(Context context) {
        return new CesServiceConnector(context);
    }

    /*package-private*/ TtsPlayer providePreferenceStore() {
        // Returns a new player on every call; the component's DoubleCheck keeps one per component.
        return new UiTtsPlayer();
    }
}
