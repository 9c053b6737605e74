/*
 * Queries whether a voice assistant is busy, supported, active, voice-enabled or available (this
 * last takes a Context), and starts or stops listening.
 */
package com.samsung.android.bixby.agent.conversation.data.provider;

import android.content.Context;

public interface VoiceAssistState {

    boolean isBusy();

    boolean isSupported();

    boolean isActive();

    void startListening();

    void stopListening();

    boolean isVoiceEnabled();

    boolean isAvailable(Context context);
}
