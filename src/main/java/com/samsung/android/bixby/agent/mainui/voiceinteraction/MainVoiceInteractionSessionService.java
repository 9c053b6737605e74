/*
 * Creates a new MainVoiceInteractionSession for every session the system requests, using this
 * service as its context and logging each creation.
 */
package com.samsung.android.bixby.agent.mainui.voiceinteraction;

import android.os.Bundle;
import android.service.voice.VoiceInteractionSession;
import android.service.voice.VoiceInteractionSessionService;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public class MainVoiceInteractionSessionService extends VoiceInteractionSessionService {
    @Override
    public VoiceInteractionSession onNewSession(Bundle args) {
        LogModule.MainUi.info("MainVoiceInteractionSessionService", "onNewSession");
        return new MainVoiceInteractionSession(this);
    }
}
