/*
 * Maps single and double key presses to an action type using stored settings. One setting decides
 * whether voice main takes the single or the double press. The other press can open a custom app
 * only when the screen is interactive, the cover is open, that press's custom state is enabled and
 * its type resolves to an app.
 */
package com.samsung.android.bixby.receiver.controller.helper;

import android.content.Context;

import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager;
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils;
import com.samsung.android.bixby.receiver.controller.helper.invokehandler.keyhandler.AbstractBixbyKeyEventListener;

public class BixbyKeyMapper {
    public enum VoiceMainLaunchKeySetting {
        SINGLE_PRESS, DOUBLE_PRESS
    }

    public final Context mAppContext;
    /**
     * Rewritten from settings by every call to getVoiceMainLaunchKeySetting, including the one
     * made from the constructor.
     */
    public VoiceMainLaunchKeySetting mVoiceMainLaunchKeySetting;

    public static int getCustomBixbyKeyType(boolean isPressedOnce) {
        int customBixbyKeyType;
        if (isPressedOnce) {
            customBixbyKeyType = SettingsDataManager.getInt("custom_single_bixby_key_type");
        } else {
            customBixbyKeyType = SettingsDataManager.getInt("custom_double_bixby_key_type");
        }
        return customBixbyKeyType;
    }

    public BixbyKeyMapper(Context context) {
        mAppContext = context;
        getVoiceMainLaunchKeySetting();
    }

    public final VoiceMainLaunchKeySetting getVoiceMainLaunchKeySetting() {
        // A value of 0 selects the single press and any other value the double press; the setting
        // is re-read on every press.
        int voiceMainSetting = SettingsDataManager.getInt("access_voice_main");

        if(voiceMainSetting == 0) {
            mVoiceMainLaunchKeySetting = VoiceMainLaunchKeySetting.SINGLE_PRESS;
        } else {
            mVoiceMainLaunchKeySetting = VoiceMainLaunchKeySetting.DOUBLE_PRESS;
        }
        return mVoiceMainLaunchKeySetting;
    }

    /**
     * Voice main wins when it owns this press; otherwise the single-press custom mapping decides.
     */
    public AbstractBixbyKeyEventListener.ActionType onSinglePressed(boolean onProvisionNeeded) {
        if(VoiceMainLaunchKeySetting.SINGLE_PRESS == getVoiceMainLaunchKeySetting()){
            return AbstractBixbyKeyEventListener.ActionType.VOICE_MAIN;
        }
        return resolveLaunchActionType(true);
    }

    public AbstractBixbyKeyEventListener.ActionType onDoublePressed(boolean onProvisionNeeded) {
        if(VoiceMainLaunchKeySetting.DOUBLE_PRESS == getVoiceMainLaunchKeySetting()){
            return AbstractBixbyKeyEventListener.ActionType.VOICE_MAIN;
        }
        return resolveLaunchActionType(false);
    }


    public final AbstractBixbyKeyEventListener.ActionType resolveApp(int softKeyType) {
        switch (softKeyType) {
            // Types 2 and 3 open a custom app; every other type, including 0 and 1, maps to NONE.
            case 2:
            case 3:
                return AbstractBixbyKeyEventListener.ActionType.CUSTOM_APP;
            default:
                return AbstractBixbyKeyEventListener.ActionType.NONE;
        }
    }

    public final AbstractBixbyKeyEventListener.ActionType resolveLaunchActionType(boolean shouldCheckSinglePress) {
        // A non-interactive screen or a closed cover yields NONE before any custom setting is
        // read.
        if (!DeviceInfoUtils.isPowerManagerInteractive(mAppContext)
                || DeviceInfoUtils.isCoverClosed(mAppContext)) {
            return AbstractBixbyKeyEventListener.ActionType.NONE;

        }
        int softKeyType = getCustomBixbyKeyType(shouldCheckSinglePress);
        if (shouldCheckSinglePress) {
            // For example, a single press with type 2 and its state enabled gives CUSTOM_APP,
            // while type 0 or a disabled state gives NONE. The double press rejects type 1 instead
            // of 0.
            if (softKeyType != 0
                    && SettingsDataManager.getBoolean("custom_single_bixby_key_state")) {
                return resolveApp(softKeyType);
            }

        } else {
            if (softKeyType != 1
                    && SettingsDataManager.getBoolean("custom_double_bixby_key_state")) {
                return resolveApp(softKeyType);
            }
        }
        return AbstractBixbyKeyEventListener.ActionType.NONE;
    }
}
