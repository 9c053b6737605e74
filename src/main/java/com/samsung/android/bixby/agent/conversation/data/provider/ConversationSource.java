package com.samsung.android.bixby.agent.conversation.data.provider;

import com.samsung.android.bixby.agent.api.VoiceServiceController;

import f.d.q;

import java.util.Optional;

public interface ConversationSource {

    void start();

    void stop();

    q<? extends VoiceServiceController> observeSession();

    /**
     * Gives the current session directly as an Optional, while observeSession supplies sessions as
     * a stream.
     */
    Optional<? extends VoiceServiceController> getSession();
}
