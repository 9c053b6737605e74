/*
 * On an app-install event, decides whether voice feedback applies and stores that as the event's
 * pending flag. It then hands the event to state listeners as a speech result and dismisses the
 * keyguard.
 */
package com.samsung.android.bixby.agent.coreservice.handlers;

import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.config2.KeyguardUtil;
import com.samsung.android.bixby.agent.coreservice.base.BaseSubscriber;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.viv.event.AppInstallEvent;

public class VoiceFeedbackSubscriber extends BaseSubscriber implements Subscriber<AppInstallEvent> {
    public VoiceFeedbackSubscriber(ExtendedVoiceServiceController agentService) {
        super(agentService);
    }

    @Override
    public void onEvent(AppInstallEvent event) {
        int preference = SettingsDataManager.getIntPreference("voice_feedback_enable");
        InputMethodType inputMethodType = agentService.getInputMethod();
        // Example: preference 1 with voice input gives true, and preference 1 with TEXT gives
        // false. Preference 0 follows hands-free availability, and any other preference value
        // gives false.
        boolean usesVoiceFeedback = preference == 1 && inputMethodType != InputMethodType.TEXT
                || preference == 0 && inputMethodType.isHandsFreeAvailable();
        event.setPending(usesVoiceFeedback);
        dispatchToListener(l -> l.onSpeechResult(event));
        // Runs even when TTS was busy and the listener dispatch was skipped.
        KeyguardUtil.dismissKeyguard();
    }
}
