/*
 * Static checks that read flags from a use case's current session; each session-based check
 * answers false when no session is present. isVoiceFeedbackOn combines them with a feature flag
 * and a stored preference.
 */
package com.samsung.android.bixby.agent.conversation.usecase;

import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.api.VoiceServiceController;
import com.samsung.android.bixby.framework.manager.WakeUpSettingUtil;

public class UseCaseChecks {

    private static boolean isSpeechEnabled(BaseUseCase useCase) {
        return useCase.dataSource.getSession().map(VoiceServiceController::getInputMethod)
            .map(InputMethodType::isHandsFreeAvailable).orElse(false);
    }

    public static boolean isAutoTts(BaseUseCase useCase) {
        return useCase.dataSource.getSession().map(VoiceServiceController::isRequestActive).orElse(false);
    }

    public static boolean isCaptionEnabled(BaseUseCase useCase) {
        return useCase.dataSource.getSession().map(VoiceServiceController::isSessionActive).orElse(false);
    }

    public static boolean isRoamingAllowed(BaseUseCase useCase) {
        return useCase.dataSource.getSession().map(VoiceServiceController::isRecognizing).orElse(false);
    }

    public static boolean isOpenState(BaseUseCase useCase) {
        return useCase.dataSource.getSession().map(VoiceServiceController::isSessionRunning).orElse(false);
    }

    public static boolean isKioskMode() {
        // Does not read the session; it depends only on the static WakeUpSettingUtil check.
        return WakeUpSettingUtil.isBargeInDisabled();
    }

    /**
     * Only an input method equal to TEXT counts, and a missing session counts as not text.
     */
    private static boolean isTextInput(BaseUseCase useCase) {
        return useCase.dataSource.getSession().map(VoiceServiceController::getInputMethod)
            .filter(type -> type == InputMethodType.TEXT).isPresent();
    }

    public static boolean isVoiceFeedbackOn(BaseUseCase useCase) {
        if (FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
            return true;
        }
        // Headless builds have already returned true above. Otherwise a non-zero preference or
        // available hands-free input turns feedback on, but text input always turns it off.
        // Example: preference 0, hands-free available and input TEXT give false.
        return (SettingsDataManager.getIntPreference("voice_feedback_enable") != 0 ||
            isSpeechEnabled(useCase)) && !isTextInput(useCase);
    }

}
