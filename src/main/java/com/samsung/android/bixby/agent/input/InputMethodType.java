/*
 * Lists the ways a request can be started. Each value carries two flags: whether it is hands-free
 * in itself and whether it is a text or touch input. toInputSourceType maps each value to the
 * VivRequest.InputSourceType sent with a request. isHandsFreeAvailable widens the first flag using
 * current device state.
 */
package com.samsung.android.bixby.agent.input;

import android.content.Context;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.conversation2.DrivingModeSession;
import com.tellerix.protos.viv.VivRequest;

public enum InputMethodType {
    /** Voice entry method. */
    BUILTIN_MIC(false, false),
    /**
     * The first argument is true only for BLUETOOTH, EARPHONE and WAKEUP. The second is true only
     * for TEXT, TEXT_TTS, TOUCH, TOUCH_TTS and CONVERSATION_DRIVER.
     */
    BLUETOOTH(true, false),
    EARPHONE(true, false),
    WAKEUP(true, false),
    HOME_KEY(false, false),
    BIXBY_ICON(false, false),

    TEXT(false, true),
    TEXT_TTS(false, true),
    TOUCH(false, true),
    TOUCH_TTS(false, true),
    CONVERSATION_DRIVER(false, true),
    AUTO_GENERATED(false, false),

    APP_ICON(false, false),
    SIDE_KEY_DOUBLE_PRESS(false, false),
    HOME_HUB(false, false),
    ONBOARDING(false, false),
    WAKEUP_LESS(false, false),
    ;

    private final boolean handsFreeModeType;

    private final boolean textInputType;

    InputMethodType(boolean handsFreeModeType, boolean textInputType) {
        this.handsFreeModeType = handsFreeModeType;
        this.textInputType = textInputType;
    }

    /**
     * A null argument throws in test builds and maps to UNKNOWN otherwise. TOUCH and
     * AUTO_GENERATED have no case and fall to UNKNOWN, as would any new constant added without a
     * case.
     */
    public static VivRequest.InputSourceType toInputSourceType(InputMethodType coreInputMethodType) {
        if (coreInputMethodType == null) {
            if (CommonUtils.isTestBuild()) {
                throw new RuntimeException("coreInputMethodType is null");
            } else {
                return VivRequest.InputSourceType.UNKNOWN;
            }
        }

        switch (coreInputMethodType) {
            case BUILTIN_MIC:
            case BLUETOOTH:
            case EARPHONE:
            case WAKEUP:
            case HOME_KEY:
            case BIXBY_ICON:
            case SIDE_KEY_DOUBLE_PRESS:
            case HOME_HUB:
            case APP_ICON:
            case ONBOARDING:
            case WAKEUP_LESS:
                return VivRequest.InputSourceType.VOICE;
            case CONVERSATION_DRIVER:
                return VivRequest.InputSourceType.CONVERSATION_DRIVER;
            case TEXT:
                return VivRequest.InputSourceType.KEYBOARD;
            case TOUCH_TTS:
            case TEXT_TTS:
                return VivRequest.InputSourceType.HINT;
            default:
                return VivRequest.InputSourceType.UNKNOWN;
        }
    }

    /**
     * True if this type is hands-free, DeviceInfoUtils.isBloomFamilyFolded holds, driving mode is
     * active, or the headless flag is on. Open covers are checked only when ContextHolder has a
     * context.
     */
    public boolean isHandsFreeAvailable() {
        final Context context = ContextHolder.getContext();
        boolean result = handsFreeModeType
                || DeviceInfoUtils.isBloomFamilyFolded()
                || DrivingModeSession.getInstance().isActive()
                || FeatureFlag.IS_HEADLESS_HC.isEnabled();
        if (context == null) {
            return result;
        }
        return result || DeviceInfoUtils.isAnyCoverOpen(context);
    }

    public boolean getTextInputType() {
        return textInputType;
    }
}
