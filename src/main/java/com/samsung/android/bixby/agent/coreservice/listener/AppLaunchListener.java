/*
 * Delivers an app-install event to every state listener once the quick-command handler is ready,
 * and defers it through the handler's queue otherwise. When touch is blocked, delivery is dropped
 * and progress is cancelled. Otherwise rendering is marked active, the event's pending flag is set
 * from the voice-feedback setting and the input method, listeners receive it through
 * onSpeechResult, and the keyguard is dismissed last.
 */
package com.samsung.android.bixby.agent.coreservice.listener;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.quickcommand.QuickCommandDecisionHandler;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.viv.event.AppInstallEvent;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.config2.KeyguardUtil;

public class AppLaunchListener {
    private ExtendedVoiceServiceController agent;

    public AppLaunchListener(ExtendedVoiceServiceController agentController) {
        this.agent = agentController;
    }

    public void onAppInstall(AppInstallEvent param, QuickCommandDecisionHandler handler) {
        LogModule.CoreSvc.info("AppLaunchListener", "onAppInstall");
        // When the handler is not ready, the queued lambda captures the event and later runs the
        // same delivery path through deliverAppInstall.
        if (handler.isReady()) {
            notifyAppInstallNeeded(param);
        } else {
            // delay execution
            handler.enqueue(() -> deliverAppInstall(param));
        }
    }

    private void notifyAppInstallNeeded(AppInstallEvent param) {
        LogModule.CoreSvc.info("AppLaunchListener", "notifyOnAppInstallNeeded");

        if (agent.isTouchBlocked()) {
            agent.getSessionStateListener().cancelProgress();
            return;
        }

        agent.getSessionStateListener().setRenderingActive(true);

        AppInstallEvent event = param;
        // voice_feedback_enable: 1 = on, 0 = off
        int idx = SettingsDataManager.getIntPreference("voice_feedback_enable");
        InputMethodType type = agent.getInputMethod();
        // Pending is true for setting 1 with any non-text input, or for setting 0 with an input
        // whose hands-free mode is available. For example, setting 1 with TEXT gives false, and
        // any other setting value also gives false.
        event.setPending((idx == 1 && type != InputMethodType.TEXT) ||
                (idx == 0 && type.isHandsFreeAvailable()));

        // The event is the same object as param and is changed in place, so listeners see the flag
        // set above.
        agent.forEachStateListener(l -> l.onSpeechResult(event));

        KeyguardUtil.dismissKeyguard();
    }

    private void deliverAppInstall(AppInstallEvent param) {
        notifyAppInstallNeeded(param);
    }
}
