/*
 * Reads and changes two toggleable features, dictation and tormeVan, chosen by the featureName
 * bundle parameter. SetTurnOnOffFeature writes the dictation_enable preference or the wakeup flag,
 * skipping the write on shop demo devices, and answers Success whether or not anything was
 * written; GetTurnOnOffFeature builds its reply through buildFeatureResult. Neither action replies
 * when the callback is null.
 */
package com.samsung.android.bixby.agent.app.action;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.app.capsule.response.TurnOnOffFeatureResult;
import com.samsung.android.bixby.agent.common.action.ActionResult;
import com.samsung.android.bixby.agent.common.util.BundleParamUtil;
import com.samsung.android.bixby.agent.common.util.FunctionKeyUtil;
import com.samsung.android.bixby.agent.common.util.PowerKeyMappingUtils;
import com.samsung.android.bixby.agent.common.util.WakeupPhraseHelper;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;

import com.google.gson.Gson;
import app.trigger.callback.CpActionHandler;
import app.trigger.callback.ResultCallback;

public class TurnOnOffFeatureActionHandler extends CpActionHandler {

    /**
     * On power-key devices only a mapping value of 2 lets the check go on; any other value means
     * unavailable.
     */
    private static boolean isDictationAvailable(Context context) {
        if (DeviceInfoUtils.isPowerKeyDevice()) {
            int powerKeyMapping = PowerKeyMappingUtils.getPowerKeyMappingValue(context);
            if (powerKeyMapping != 2) {
                return false;
            }
        }

        // Non-beta devices are then available, while beta devices also need the long-press
        // default.
        return !DeviceInfoUtils.isBetaDevice() || FunctionKeyUtil.isLongPressDefault(context);
    }

    private static TurnOnOffFeatureResult buildFeatureResult(Context context, String featureName) {
        // Defaults are available and off, so an unknown or null feature name is reported as
        // available but off.
        boolean isAvailable = true;
        boolean isOn = false;
        if ( "dictation".equals(featureName) ) {
            isAvailable = isDictationAvailable(context);
            isOn = SettingsDataManager.getBooleanPreference("dictation_enable");
        }

        // tormeVan keeps isAvailable true and takes its on state from the wakeup readiness.
        if ( "tormeVan".equals(featureName) ) {
            isOn = WakeupPhraseHelper.isWakeupReady();
        }

        // The shop demo status is passed through on every reply and the fourth argument is always
        // false.
        return new TurnOnOffFeatureResult(featureName, DeviceInfoUtils.isShopDemoDevice(), isOn, false, isAvailable);
    }

    @Override
    public void executeAction(Context context, String action, Bundle bundle, ResultCallback callback) {
        // featureName is read once before the switch and may be null, in which case neither
        // feature check matches.
        String featureName = BundleParamUtil
                .getStringParam(bundle, "featureName");

        switch (action) {
            case "SetTurnOnOffFeature":
                if (callback!= null) {
                    boolean isNoShopDemo = !DeviceInfoUtils.isShopDemoDevice();
                    if (isNoShopDemo) {
                        String stringParam = BundleParamUtil
                                .getStringParam(bundle, "setEnable");
                        // Only "true" in any case enables the feature; a missing or other value
                        // turns it off.
                        boolean boolParam = Boolean.parseBoolean(stringParam);
                        if ( "dictation".equals(featureName) ) {
                            SettingsDataManager.setBooleanValue("dictation_enable", boolParam);
                        }

                        if ( "tormeVan".equals(featureName) ) {
                            WakeupPhraseHelper.setWakeupFlag(boolParam);
                        }
                    }

                    // Success is sent even when no feature matched or the device is a shop demo
                    // and nothing was written.
                    Gson serializer = new Gson();
                    ActionResult setResult = new ActionResult();
                    setResult.setState("Success");
                    callback.onResult(serializer.toJson(setResult));
                }
                break;

            case "GetTurnOnOffFeature":
                if (callback!= null) {
                    Gson serializer = new Gson();
                    TurnOnOffFeatureResult getResult = buildFeatureResult(context, featureName);
                    getResult.setState("Success");
                    callback.onResult(serializer.toJson(getResult));
                }
                break;
            default:
                break;
        }
    }
}
