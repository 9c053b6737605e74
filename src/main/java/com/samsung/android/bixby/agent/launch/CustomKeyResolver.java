/*
 * Picks the KeyMode for a single or double Bixby key press from stored preferences. The
 * access_voice_main preference decides which press opens VOICE_MAIN. The other press is looked up
 * in the custom key settings and mapped to CUSTOM_APP, QUICK_COMMAND or NONE. pressType is re-read
 * on every resolve call, so a settings change takes effect on the next press.
 */
package com.samsung.android.bixby.agent.launch;

import android.content.Context;

import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.wakeup.key.KeyHandlerBase;

class CustomKeyResolver {
    private final Context context;
    private PressType pressType;

    public CustomKeyResolver(Context context) {
        this.context = context;
        updatePressType();
    }

    public enum PressType {
        SINGLE_PRESS, DOUBLE_PRESS
    }

    PressType updatePressType() {
        // Only the value 0 gives voice main to the single press; any other value gives it to the
        // double press.
        if (SettingsDataManager.getIntPreference("access_voice_main") == 0) {
            this.pressType = PressType.SINGLE_PRESS;
        } else {
            this.pressType = PressType.DOUBLE_PRESS;
        }
        return this.pressType;
    }

    KeyHandlerBase.KeyMode resolveDoublePress(boolean dictationEnabled) {
        if (PressType.DOUBLE_PRESS == updatePressType()) {
            return KeyHandlerBase.KeyMode.VOICE_MAIN;
        }

        // Example: the single press owns voice main, and the double press has stored type 4 with
        // its state on, so the result is QUICK_COMMAND. That becomes VOICE_MAIN when the flag is
        // true.
        KeyHandlerBase.KeyMode mode = resolveCustomKey(false);
        return mode == KeyHandlerBase.KeyMode.QUICK_COMMAND && dictationEnabled ? KeyHandlerBase.KeyMode.VOICE_MAIN : mode;
    }

    KeyHandlerBase.KeyMode resolveSinglePress(boolean dictationEnabled) {
        if (PressType.SINGLE_PRESS == updatePressType()) {
            return KeyHandlerBase.KeyMode.VOICE_MAIN;
        }

        KeyHandlerBase.KeyMode mode = resolveCustomKey(true);
        return mode == KeyHandlerBase.KeyMode.QUICK_COMMAND && dictationEnabled ? KeyHandlerBase.KeyMode.VOICE_MAIN : mode;
    }

    int getCustomKeyType(boolean isSingle) {
        return isSingle ?
                SettingsDataManager.getIntPreference("custom_single_bixby_key_type") :
                SettingsDataManager.getIntPreference("custom_double_bixby_key_type");
    }

    KeyHandlerBase.KeyMode resolveCustomKey(boolean isSingle) {
        // Custom actions apply only with the screen on and no cover open. Single press rejects
        // type 0, double press rejects type 1, and a false state flag also gives NONE.
        if (DeviceInfoUtils.isScreenOn(context) && !DeviceInfoUtils.isAnyCoverOpen(context)) {
            int type = getCustomKeyType(isSingle);

            if (isSingle) {
                if (type != 0 && SettingsDataManager.getBooleanPreference("custom_single_bixby_key_state")) {
                    return mapKeyType(type);
                }
            } else {
                if (type != 1 && SettingsDataManager.getBooleanPreference("custom_double_bixby_key_state")) {
                    return mapKeyType(type);
                }
            }
        }
        return KeyHandlerBase.KeyMode.NONE;
    }

    // Stored key types 2-3 launch a custom app, 4-5 a quick command
    KeyHandlerBase.KeyMode mapKeyType(int value) {
        switch (value) {
            case 2:
            case 3:
                return KeyHandlerBase.KeyMode.CUSTOM_APP;
            case 4:
            case 5:
                return KeyHandlerBase.KeyMode.QUICK_COMMAND;
            default:
                return KeyHandlerBase.KeyMode.NONE;
        }
    }
}
