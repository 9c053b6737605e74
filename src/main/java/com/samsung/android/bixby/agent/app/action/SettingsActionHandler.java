/*
 * Builds the lists behind the voice style and language settings: GetVoiceStyleList and
 * GetLanguageList read provision lists and current preferences, wrap each entry with an
 * availability flag, and send a Success result as JSON. Availability comes from
 * isLanguageAvailable, which consults OnDevicePackageManager only when its on-device setting is
 * enabled and otherwise treats everything as available. A missing provision list becomes an empty
 * list, so both actions still report Success. Unknown actions and a null listener produce no
 * reply.
 */
package com.samsung.android.bixby.agent.app.action;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.app.capsule.response.BixbyLanguageDataWithAvailability;
import com.samsung.android.bixby.agent.app.capsule.response.LanguageResult;
import com.samsung.android.bixby.agent.app.capsule.response.TtsDataWithAvailability;
import com.samsung.android.bixby.agent.app.capsule.response.VoiceStyleResult;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.g1.OnDevicePackageManager;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;
import com.samsung.android.bixby.agent.common.util.provisiondata.Tts;

import com.google.gson.Gson;
import app.trigger.callback.CpActionHandler;
import app.trigger.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class SettingsActionHandler extends CpActionHandler {
    private static final String TAG = "SettingsActionHandler";

    /**
     * Returns true whenever the on-device setting is off; with it on, the language package must be
     * present and isReady must accept the code and name pair.
     */
    private boolean isLanguageAvailable(String code, String name) {
        OnDevicePackageManager packageManager = OnDevicePackageManager.getInstance();

        if (packageManager.isOnDeviceEnabledSetting()) {
            return packageManager.hasLanguage(code) && packageManager.isReady(code, name);
        }

        return true;
    }

    private BixbyLanguageDataWithAvailability buildLanguageData(String voiceTypeName,
            BixbyLanguage bixbyLanguage) {
        String code = bixbyLanguage.getLanguageCode();
        return new BixbyLanguageDataWithAvailability(bixbyLanguage,
                isLanguageAvailable(code, voiceTypeName));
    }

    /**
     * Elements of the raw list are cast to BixbyLanguage, so any other element type throws
     * ClassCastException during the map; each entry is checked with its own language code but the
     * same voice type name.
     */
    private List buildLanguageList(String voiceTypeName, List all) {
        return (List) all.stream().map(language -> buildLanguageData(voiceTypeName, (BixbyLanguage) language)).collect(Collectors.toList());
    }

    private TtsDataWithAvailability buildTtsData(String languageCode, String currentVoiceType,
            Tts tts) {
        return new TtsDataWithAvailability(tts,
                isLanguageAvailable(languageCode, currentVoiceType));
    }

    /**
     * Keeps only non-null entries whose server locale equals the given code, so with code "en-US"
     * only en-US voices remain; TextUtils.equals also matches a null code to a null locale.
     */
    private List buildTtsList(String languageCode, String currentVoiceType, List<Tts> allList) {
        // Every kept entry is checked with the same code and voice type, so all of them share one
        // availability flag.
        return (List) allList.stream().filter(tts -> tts != null && TextUtils.equals(languageCode, tts.getServerLocale())).map(tts -> buildTtsData(languageCode, currentVoiceType, tts)).collect(Collectors.toList());
    }

    @Override
    public void executeAction(Context context, String action, Bundle bundle, ResultCallback listener) {
        LogModule.Common.info(TAG, action);

        switch (action) {
            case "GetVoiceStyleList":
                List ttsList = ProvisionDataManager.getTtsList();
                // The bixby_locale preference supplies both the filter locale and the code used in
                // the availability check.
                String currentLanguageCode = SettingsDataManager.getStringPreference("bixby_locale");
                String currentVoiceType = SettingsDataManager.getStringPreference("feedback_voice_style");
                // A null provision list becomes an empty list, so the result still reports Success
                // with no styles.
                List ttsDataList = Optional.ofNullable(ttsList).map(all -> this.buildTtsList(currentLanguageCode, currentVoiceType, all)).orElse(new ArrayList<>());

                VoiceStyleResult voiceStyleResult = new VoiceStyleResult(ttsDataList);
                voiceStyleResult.setCurrentVoiceType(currentVoiceType);
                voiceStyleResult.setState("Success");

                Gson voiceSerializer = new Gson();
                // The result is serialized twice, once for the log and once for the listener; with
                // a null listener the list is still built but nothing is sent.
                if (listener != null) {
                    LogModule.Common.info(TAG, voiceSerializer.toJson(voiceStyleResult));
                    listener.onResult(voiceSerializer.toJson(voiceStyleResult));
                }
                break;

            case "GetLanguageList":
                List supportedLanguageList = ProvisionDataManager
                        .getBixbyLanguageList();
                String wakeupLangCode = SettingsDataManager
                        .getStringPreference("bixby_locale");
                String feedbackVoiceType = SettingsDataManager
                        .getStringPreference("feedback_voice_style");
                // Each language's availability is checked against the feedback voice style as the
                // name argument.
                List languageDataList = Optional.ofNullable(supportedLanguageList)
                        .map(all -> buildLanguageList(feedbackVoiceType, all))
                        .orElse(new ArrayList<>());

                LanguageResult languageResult = new LanguageResult(languageDataList);
                // The current language reported is the same bixby_locale preference used for the
                // voice style filter.
                languageResult.setCurrentLanguageCode(wakeupLangCode);
                languageResult.setState("Success");

                Gson languageSerializer = new Gson();
                if (listener != null) {
                    LogModule.Common.info(TAG, languageSerializer.toJson(languageResult));
                    listener.onResult(languageSerializer.toJson(languageResult));
                }
                break;

            default:
                break;
        }
    }
}
