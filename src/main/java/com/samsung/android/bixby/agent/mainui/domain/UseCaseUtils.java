/*
 * Static helpers that answer questions about the current request by asking the bound core service
 * of a use case's source, and that return false whenever no service is bound. needToPlayTts and
 * needToAutoListen combine those answers with settings values.
 */
package com.samsung.android.bixby.agent.mainui.domain;

import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager;
import com.samsung.android.bixby.agent.input.CoreInputMethodType;

public class UseCaseUtils {

    public static boolean isRefreshRequest(CesServiceUseCase csuc) {
        return csuc.mSource.getBoundService()
                .map(IBixbyCoreService::isRefreshRequest)
                .orElse(false);
    }

    public static boolean isRefreshIntentIncluded(CesServiceUseCase csuc) {
        return csuc.mSource.getBoundService()
                .map(IBixbyCoreService::isRefreshIntentIncluded)
                .orElse(false);
    }

    public static boolean isMdeLinked(CesServiceUseCase csuc) {
        return csuc.mSource.getBoundService()
                .map(IBixbyCoreService::isMdeLinked)
                .orElse(false);
    }

    /**
     * Speech plays when voice feedback is enabled or the input is hands-free, and only for a bound
     * service whose input method is not TEXT. Example: feedback setting 0 with hands-free voice
     * input still returns true, and an unbound source returns false.
     */
    public static boolean needToPlayTts(CesServiceUseCase csuc) {
        boolean isTtsEnabled = SettingsDataManager.getInt("voice_feedback_enable") != 0;
        if (!isTtsEnabled && !isHandsFreeModeType(csuc)) {
            return false;
        }

        return csuc.mSource.getBoundService()
                .map(IBixbyCoreService::getCoreInputMethodType)
                .filter(type -> type != CoreInputMethodType.TEXT)
                .isPresent();
    }

    public static boolean needToAutoListen(CesServiceUseCase csuc) {
        // A setting value of 1 turns auto-listen off; any other value allows it, but only in
        // hands-free mode.
        boolean isAutoListenDisabled = SettingsDataManager.getInt("settings_auto_listen") == 1;
        if (isAutoListenDisabled) {
            return false;
        }

        return isHandsFreeModeType(csuc);
    }

    public static boolean isHandsFreeModeType(CesServiceUseCase csuc) {
        return csuc.mSource.getBoundService()
                .map(IBixbyCoreService::getCoreInputMethodType)
                .map(CoreInputMethodType::isHandsFreeModeType)
                .orElse(false);
    }

}
