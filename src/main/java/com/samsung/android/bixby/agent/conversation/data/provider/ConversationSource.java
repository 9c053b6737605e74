/*
 * Starts and stops a voice service session, exposes sessions as an Observable, and gives the
 * current one as an Optional when it is present.
 */
package com.samsung.android.bixby.agent.conversation.data.provider;

import com.samsung.android.bixby.agent.api.VoiceServiceController;

import io.reactivex.Observable;

import java.util.Optional;

public interface ConversationSource {

    void start();

    void stop();

    Observable<? extends VoiceServiceController> observeSession();

    Optional<? extends VoiceServiceController> getSession();
}
