/*
 * Decides whether spoken feedback should go with an app-install prompt, then forwards the prompt
 * to core listeners. handleEvent reads the voice feedback setting and the current input method,
 * stores the decision on the event, and passes that same event object on through the notifier base
 * class.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.internal;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager;
import com.samsung.android.bixby.agent.coreservice.subscription.notifier.AbstractNotifier;
import com.samsung.android.bixby.agent.input.CoreInputMethodType;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyAppInstallNotification;

public class EaUpdateSubscriber extends AbstractNotifier implements EventSubscriber<BixbyAppInstallNotification> {
    private static final String SETTINGS_VOICE_FEEDBACK_ENABLE = "voice_feedback_enable";

    public EaUpdateSubscriber(ICoreServiceInternal coreService) {
        super(coreService);
    }

    @Override
    public void handleEvent(BixbyAppInstallNotification event) {
        // Only the values 1 and 0 are tested below; any other stored value turns TTS off whatever
        // the input method.
        final int voiceFeedbackState = SettingsDataManager.getInt(SETTINGS_VOICE_FEEDBACK_ENABLE);

        CoreInputMethodType coreInputMethodType = mCoreServiceInternal.getCoreInputMethodType();
        // tts is playing if
        // explicitly voice feedback on, voice command input, or
        // explicitly voice feedback off, hands free mode on
        boolean isTtsPlayingNeeded = (voiceFeedbackState == 1 && coreInputMethodType != CoreInputMethodType.TEXT)
                || (voiceFeedbackState == 0 && coreInputMethodType.isHandsFreeModeType());
        // Example: setting 0 with a hands-free input type gives true, while setting 1 with TEXT
        // input gives false. The flag is set before notifying because the listeners receive this
        // same event object.
        event.setTtsPlayingOn(isTtsPlayingNeeded);
        notifyCoreEvent(coreListener -> coreListener.onAppInstallNeeded(event));
    }
}
