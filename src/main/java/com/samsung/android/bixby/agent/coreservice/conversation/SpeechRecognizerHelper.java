/*
 * Static lookup tables that turn input enums into the integer audio source and input type codes,
 * and the endpoint mode, that SpeechRecognizerImpl uses to build its AudioConfig. Each method logs
 * a warning on null and returns the same value as its default branch.
 */
package com.samsung.android.bixby.agent.coreservice.conversation;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.input.LegacyInputType;
import com.samsung.android.bixby.agent.api.VoiceServiceController;

final class SpeechRecognizerHelper {

    /**
     * WAKEUP maps to 9 and BLUETOOTH to 6; every other source, TEXT included, falls back to 1.
     */
    static int getAudioSourceByInputSourceType(LegacyInputType inputType) {
        if (inputType == null) {
            LogModule.CoreSvc.warn("SpeechRecognizerHelper", "getAudioSourceByInputSourceType(): inputSourceType is null");
            return 1;
        }
        switch (inputType) {
            case WAKEUP:
                return 9;
            case BLUETOOTH:
                return 6;
            default:
                return 1;
        }
    }

    /**
     * Five launch methods share code 4. Code 5 for WAKEUP is the value buildParameter checks
     * before attaching wake-up extras, and unlisted methods get 0.
     */
    static int getInputTypeByInputMethodType(InputMethodType inputMethod) {
        if (inputMethod == null) {
            LogModule.CoreSvc.warn("SpeechRecognizerHelper", "getInputTypeByInputMethodType() : inputMethodType is null");
            return 0;
        }
        switch (inputMethod) {
            case BUILTIN_MIC:
                return 1;
            case BLUETOOTH:
                return 3;
            case EARPHONE:
                return 2;
            case HOME_KEY:
                return 6;
            case SIDE_KEY_DOUBLE_PRESS:
            case HOME_HUB:
            case APP_ICON:
            case ONBOARDING:
            case BIXBY_ICON:
                return 4;
            case WAKEUP:
                return 5;
            default:
                return 0;
        }
    }

    /**
     * Only the three non-builtin sources listed get ENDPOINT_DETECTION, which buildParameter
     * treats as triggerless; built-in mic, TEXT and unknown sources record in NORMAL mode.
     */
    static VoiceServiceController.EndpointMode getRecordingModeByInputSourceType(LegacyInputType inputSourceType) {
        VoiceServiceController.EndpointMode mode;
        if (inputSourceType == null) {
            LogModule.CoreSvc.warn("SpeechRecognizerHelper", "getRecordingModeByInputSourceType() : inputSourceType is null");
            return VoiceServiceController.EndpointMode.NORMAL;
        }
        switch (inputSourceType) {
            case BUILTIN_MIC:
                mode = VoiceServiceController.EndpointMode.NORMAL;
                break;
            case WAKEUP:
            case BLUETOOTH:
            case EARPHONE:
                mode = VoiceServiceController.EndpointMode.ENDPOINT_DETECTION;
                break;
            default:
                mode = VoiceServiceController.EndpointMode.NORMAL;
                break;
        }
        return mode;
    }
}
