/*
 * Receives the local sync broadcasts, fetches the server's setting items from the secondary store,
 * and applies them with syncSettingData. That method returns a Bundle whose keys name the settings
 * it changed. onReceive chooses from the action whether to sync at all, whether to tell the UI and
 * whether to play a voice preview. Several keys apply only when the IS_HEADLESS_HC flag is on.
 */
package com.samsung.android.bixby.agent.data.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.tts.UiTtsPlayer;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.WakeupPhraseHelper;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.common.util.provisiondata.Tts;
import com.samsung.android.bixby.agent.data.common.utils.PrefPermissionUtils;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.SettingItem;
import com.samsung.android.bixby.agent.data.component.DataRegistry;

import java.util.List;

public class SettingSyncReceiver extends BroadcastReceiver {

    /**
     * Applies without a voice preview and drops the Bundle of changed keys.
     */
    public static void applySettingData(List<SettingItem> items) {
        syncSettingData(items, false);
    }

    /**
     * Stores the current time as the last sync time before applying anything. onReceive compares
     * that time with the companion update time to skip stale retrieve syncs.
     */
    public static Bundle syncSettingData(List<SettingItem> serverItems, boolean needToPlay) {
        LogModule.Settings.info("SettingSyncReceiver", "syncSettingData");
        Bundle bundle = new Bundle();
        SettingsDataManager.setLongValue("last_synced_time", System.currentTimeMillis());

        serverItems.forEach(i -> {
            String key = i.getName();
            String value = i.getValue();
            String voiceStyle;
            // Names not listed below fall through the switch and are ignored.
            switch (i.getName()) {
                case "wakeup_phrase":
                    // The helper is given the new phrase before the preference is stored without
                    // notifying. A matching phrase causes no write.
                    if (FeatureFlag.IS_HEADLESS_HC.isEnabled() && !SettingsDataManager.getStringPreference("wakeup_phrase").equals(value)) {
                        WakeupPhraseHelper.setWakeupPhrase(value);
                        SettingsDataManager.setStringValueNotify("wakeup_phrase", value, false);
                    }
                    break;
                case "sound_feedback": {
                    if (FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
                        boolean soundFeedbackUpdated = false;
                        // The server value carries two flags: the first drives sound feedback and
                        // the second drives voice feedback. Each is compared with the current
                        // state, and the stored string is replaced only when at least one of them
                        // differs.
                        boolean serverSoundFeedbackEnabled = SettingsDataManager.isFirstFlagSet(value);
                        boolean serverVoiceFeedbackEnabled = SettingsDataManager.isSecondFlagSet(value);
                        if (serverSoundFeedbackEnabled != SettingsDataManager.isSoundFeedbackEnabled()) {
                            WakeupPhraseHelper.setTormeVanEnabled(serverSoundFeedbackEnabled);
                            soundFeedbackUpdated = true;
                        }

                        if (serverVoiceFeedbackEnabled != SettingsDataManager.isVoiceFeedbackEnabled()) {
                            WakeupPhraseHelper.setWakeupOption(serverVoiceFeedbackEnabled);
                            soundFeedbackUpdated = true;
                        }

                        if (soundFeedbackUpdated) {
                            SettingsDataManager.setStringValueNotify("sound_feedback", value, false);
                        }
                    }
                    break;
                }
                case "AllowVoiceprintReview":
                    if (FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
                        // Boolean.parseBoolean gives true only for "true" in any case; anything
                        // else stores false.
                        SettingsDataManager.setBooleanValueNotify("allow_voice_print_review", Boolean.parseBoolean(value), false);
                    }
                    break;
                case "AudioSaving":
                    if (FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
                        SettingsDataManager.setBooleanValueNotify("allow_voice_data_review", Boolean.parseBoolean(value), false);
                    }
                    break;
                case "Personalization":
                    if (FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
                        // The mapping is inverted: "true" writes "DENIED" and any other value
                        // writes "ALLOWED".
                        PrefPermissionUtils.updateSystemPermission(103, ProvisionDataManager.getCachedProvisionValue(), Boolean.parseBoolean(value) ? "DENIED" : "ALLOWED");
                    }
                    break;
                case "bixby_locale":
                    // The unsynced marker is cleared even when the values already match.
                    SettingsDataManager.removePreference("unsynced_bixby_locale");
                    if (!SettingsDataManager.getStringPreference("bixby_locale").equals(value)) {
                        // A change applies the language, refreshes the app locale, marks the key
                        // in the Bundle and sends the new locale back to the secondary store.
                        SettingsDataManager.applyLanguage(value, false);
                        CommonUtils.applyBixbyLocale(ContextHolder.getContext());
                        bundle.putString(key, "");
                        DataRegistry.getSecondaryStore().updateBixbyLocale(ProvisionDataManager.getCachedProvisionValue(), value).subscribe();
                    }
                    break;
                case "feedback_voice_style":
                    SettingsDataManager.removePreference("unsynced_feedback_voice_style");
                    if (!SettingsDataManager.getStringPreference("feedback_voice_style").equals(value)) {
                        SettingsDataManager.setStringValueNotify("feedback_voice_style", value, false);
                        if (FeatureFlag.IS_HEADLESS_HC.isEnabled() && needToPlay) {

                            // Reads the current locale preference at this point. If the locale
                            // item came earlier in the list, the preview text for the new locale
                            // is used. With no matching TTS entry the text is empty and nothing is
                            // spoken.
                            voiceStyle = ProvisionDataManager.getTtsList().stream().filter(t -> TextUtils
                                    .equals(t.getServerLocale(), SettingsDataManager.getStringPreference("bixby_locale"))).findFirst()
                                    .map(Tts::getPreviewSampleText).orElse("");
                            if (!TextUtils.isEmpty(voiceStyle)) {
                                UiTtsPlayer uiTtsPlayer = new UiTtsPlayer();

                                uiTtsPlayer.speak(voiceStyle, null);
                            }
                        }
                        bundle.putString(key, "");
                    }
                    break;
                case "voice_feedback_enable":
                    SettingsDataManager.removePreference("unsynced_voice_feedback_enable");
                    // Integer.parseInt throws on a non-numeric value, which ends the forEach and
                    // leaves the remaining items unapplied.
                    if (SettingsDataManager.getIntPreference("voice_feedback_enable") != Integer.parseInt(value)) {
                        SettingsDataManager.setIntValueNotify("voice_feedback_enable", Integer.parseInt(value), false);
                        bundle.putString(key, "");
                    }
                    break;
                case "talk_to_bixby_without_wakeup_enable":
                    if (SettingsDataManager.getBooleanPreference("talk_to_bixby_without_wakeup_enable") != Boolean.parseBoolean(value)) {
                        SettingsDataManager.setBooleanValueNotify("talk_to_bixby_without_wakeup_enable", Boolean.parseBoolean(value), false);
                        bundle.putString(key, "");
                    }
                    break;
            }
        });
        return bundle;
    }

    /**
     * With needNotify false the items are applied silently. Otherwise a locale change comes first:
     * it reopens the main screen only while the process is STARTED or RESUMED, and sends nothing
     * when the app is in the background. Any other changed keys are broadcast in-process as
     * extras. Fetch errors are only logged.
     */
    private void syncIfServerValueChanged(Context context, boolean needNotify, boolean needToPlay) {
        LogModule.Settings.info("SettingSyncReceiver", "syncSettingsDataIfServerValueIsChanged");

        DataRegistry.getSecondaryStore().getSettingItems(ProvisionDataManager.getCachedProvisionValue(), DeviceInfoUtils.getDeviceCategory()).subscribe(settingItemList -> {
            Bundle syncedKeys = syncSettingData(settingItemList, needToPlay);
            if (needNotify) {
                // A locale change restarts the main screen if the app is in the foreground
                if (syncedKeys.getString("bixby_locale") != null) {
                    Lifecycle.State state = ProcessLifecycleOwner.get().getLifecycle().getCurrentState();
                    if (state == Lifecycle.State.RESUMED || state == Lifecycle.State.STARTED) {
                        Intent intent = new Intent("com.samsung.android.bixby.assistanthome.MAIN_SCREEN");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        LaunchUtils.startActivity(context, intent);
                    }
                } else {
                    if (!syncedKeys.isEmpty()) {
                        Intent intent = new Intent("com.samsung.android.bixby.settings.action.PUSH_RECEIVED");
                        intent.putExtras(syncedKeys);
                        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    }
                }
            }

        }, throwable -> LogModule.Settings.errorWithThrowable("SettingSyncReceiver",
                "syncSettingsDataIfServerValueIsChanged", throwable));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogModule.Settings.info("SettingSyncReceiver", "mSettingUpdatedReceiver" + intent);

        boolean needNotify = true;
        boolean needToPlay;

        if ("com.samsung.android.bixby.action.SETTING_RETRIEVE_SYNC".equals(intent.getAction())) {
            long serverTime = ProvisionDataManager.getCompanionSettingLastUpdateTime();
            long saveTime = SettingsDataManager.getLongPreference("last_synced_time");
            if (serverTime <= saveTime) {
                LogModule.Settings.info("SettingSyncReceiver", "ignore sync because already up to date " + intent);
                return;
            }
            needNotify = false;
        } else if ("com.samsung.android.bixby.action.SETTING_UPDATED_LANGUAGE_LIST".equals(intent.getAction())) {
            ProvisionSettingsSync.Companion.sync(true);
            return;
        } else if ("com.samsung.android.bixby.action.SETTING_INITIAL_SYNC".equals(intent.getAction())) {
            if (!ProvisionDataManager.hasProvisionString()) {
                LogModule.Settings.info("SettingSyncReceiver", "ignore initial sync");
                return;
            }
            needNotify = false;
        }

        // The voice preview can only play for a push, since needToPlay is false for every other
        // action.
        needToPlay = "com.samsung.android.bixby.action.SETTING_UPDATED_PUSH_ARRIVED".equals(intent.getAction());

        syncIfServerValueChanged(context, needNotify, needToPlay);
    }
}
