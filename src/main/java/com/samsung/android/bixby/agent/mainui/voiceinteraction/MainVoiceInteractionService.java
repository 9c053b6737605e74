package com.samsung.android.bixby.agent.mainui.voiceinteraction;

import android.service.voice.VoiceInteractionService;

/**
 * Main Voice Interaction Service
 */
public class MainVoiceInteractionService extends VoiceInteractionService {
}
