/*
 * Turns a capsule parameter bundle into wakeup data for the speech request and a tracking record.
 * The constructor pulls the "wakeup_params" and "DETAILS_META_DATA" sub-bundles and logs each
 * wakeup entry. addCommonEntries then gathers selected wakeup and top-level values into one JSON
 * object, logs it, and sends it to BixbyTracker as WAKEUP_PARAMS. The getters read from the stored
 * wakeup bundle.
 */
package com.samsung.android.bixby.agent.audio;

import android.os.Bundle;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;

import com.google.gson.JsonObject;

public class SpeechParameters {
    private static final String TAG = "SpeechParameters";

    private final Bundle wakeupParams;
    private final Bundle detailsMetaData;

    /**
     * capsuleParameters must not be null. Missing boolean keys read as false from Bundle, so an
     * absent wakeup bundle still yields a tracked record holding only the common entries.
     */
    public SpeechParameters(Bundle capsuleParameters) {
        JsonObject dataPack = new JsonObject();
        Bundle param = capsuleParameters.getBundle("wakeup_params");
        detailsMetaData = capsuleParameters.getBundle("DETAILS_META_DATA");

        if (param != null) {
            for (String key : param.keySet()) {
                String value = String.valueOf(param.get(key));
                LogModule.CoreSvc.info(TAG, "[" + "wakeup_params" + "]" + key + " : " + value);
            }

            dataPack.addProperty("isWakeupWord", param.getBoolean("wakeupword"));
            dataPack.addProperty("wakeupWordText", param.getString("wuwtext"));
            dataPack.addProperty("acousticEchoCancellationEnabled", param.getBoolean("isAEC"));
            dataPack.addProperty("verbalBlsEnabled", param.getBoolean("isVerbalBlsEnabled"));
            wakeupParams = param;
        } else {
            // An empty Bundle replaces a missing one, so getWakeupParams and the typed getters
            // never see null.
            wakeupParams = new Bundle();
        }
        addCommonEntries(dataPack, capsuleParameters);
    }

    private void addCommonEntries(JsonObject dataPack, Bundle capsuleParameters) {
        dataPack.addProperty("wakeupServiceVersion", PackageUtils.getBixbyWakeupVersionName());
        dataPack.addProperty("isAOMWakeup", capsuleParameters.getBoolean("isAOMWakeup"));
        dataPack.addProperty("isVoiceMatched", capsuleParameters.getBoolean("isVoiceMatched"));
        // Missing string keys become "", so each of these JSON properties is always present.
        dataPack.addProperty("wakeupLanguage", capsuleParameters.getString("wakeupLanguage", ""));
        dataPack.addProperty("sensitivity", capsuleParameters.getString("sensitivity", ""));
        dataPack.addProperty("awsPath", capsuleParameters.getString("awsPath", ""));

        for (String key : dataPack.keySet()) {
            LogModule.CoreSvc.info(TAG, "[" + "wakeup_logs" + "]" + key + " : " + dataPack.get(key));
        }

        BixbyTracker.trackEvent(TrackingEvent.WAKEUP_PARAMS, dataPack.toString());
    }

    public boolean getWakeupBoolean(String key, boolean defaultValue) {
        return wakeupParams.getBoolean(key, defaultValue);
    }

    public Bundle getWakeupParams() {
        return wakeupParams;
    }

    public String getWakeupString(String key, String defaultValue) {
        return wakeupParams.getString(key, defaultValue);
    }

    public Bundle getDetailsMetaData() {
        return detailsMetaData;
    }
}
