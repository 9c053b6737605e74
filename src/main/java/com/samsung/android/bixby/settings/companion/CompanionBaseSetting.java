/*
 * Builds settings-screen rows for one companion device described by a Device record; subclasses
 * supply the list through createSettingsPreferences and can use the factory methods here to make
 * each row. Each factory creates a Preference, sets its summary from CompanionSettingsData for the
 * device's service id, and attaches an Intent from createSettingsIntent or one built locally. The
 * language, voice-feedback and wake-up rows also register observeForever listeners on that data's
 * live values, so their summaries are recomputed when a setting changes. For devices whose type is
 * "watch", the language and voice-feedback handlers also call updateWearableDataLayer.
 */
package com.samsung.android.bixby.settings.companion;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.preference.Preference;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.Device;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.settings.util.DeviceTypeExtendedCodes;
import com.samsung.android.bixby.settings.util.FoldDeviceUtil;
import com.samsung.android.bixby.settings.util.SettingsUtils;
import com.samsung.android.bixby.settings.customview.LanguagePreference;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class CompanionBaseSetting {

    public static final Companion Companion = new Companion();
    private static final String TAG = "CompanionBaseSetting";
    private final Device device;

    private final String serviceId;

    private final String deviceModel;

    private final String deviceName;

    private final List<String> capabilities;

    /**
     * Reads model, name, service id and capabilities once; getServiceId and getCapabilities return
     * these stored values, while code that goes through getDevice() or device reads the Device
     * again.
     */
    public CompanionBaseSetting(Device device) {
        this.device = device;
        String deviceModel = device.getDeviceModel();
        this.deviceModel = deviceModel;
        String deviceName = device.getDeviceName();
        this.deviceName = deviceName;
        String serviceId = device.getServiceId();
        this.serviceId = serviceId;
        List<String> capabilities = device.getCapabilities();
        this.capabilities = capabilities;
    }

    /**
     * The sensitivity argument is only logged; the summary is rebuilt from CompanionSettingsData
     * for this service id, so it reflects the stored state rather than the emitted value.
     */
    static final private void onTormeVanSensitivityChanged(CompanionBaseSetting companionBaseSetting, Preference preference, String sensitivity) {

        LogModule.Settings.info(TAG, "onChange TormeVanSensitivity %s", sensitivity);
        companionBaseSetting.updateSummaryOfTormeVan(preference, companionBaseSetting.getServiceId());
    }

    /**
     * Turns the device locale into a language tag, maps it to a display name, and, when showStyle
     * is set, appends the voice-style text merged with the same tag; if the lookups give A and B,
     * the summary is "A, B", otherwise just "A".
     */
    private void updateSummaryOfLanguageAndStyle(Preference pref, String serviceId, boolean showStyle) {

        Locale deviceLocale = CompanionSettingsData.getInstance().getBixbyLocale(serviceId);
        String language = deviceLocale.toLanguageTag();
        String languageName = SettingsUtils.getStoredValue(language);
        if (showStyle) {
            String summary = SettingsUtils.getMergedValue(CompanionSettingsData.getInstance().getFeedbackVoiceStyle(serviceId), language);
            pref.setSummary(languageName + ", " + summary);
            return;
        }
        pref.setSummary(languageName);
    }

    /**
     * Runs when the voice style changes, so it always shows the style part; the style argument is
     * only logged.
     */
    static final private void onLanguageAndStyleChanged(CompanionBaseSetting companionBaseSetting,
                                                        LanguagePreference languageAndStyle, String voiceStyle) {
        LogModule.Settings.info(TAG, "onChange updateSummaryOfLanguageAndStyle %s", voiceStyle);
        companionBaseSetting.updateSummaryOfLanguageAndStyle(languageAndStyle, companionBaseSetting.getServiceId(), true);
        if (TextUtils.equals(companionBaseSetting.getDevice().getDeviceType(), "watch")) {
            companionBaseSetting.updateWearableDataLayer();
        }
    }

    /**
     * Runs when the locale changes and keeps the showStyle mode chosen when the row was created,
     * so a language-only row stays language-only.
     */
    static final private void onLanguageAndStyleChangedWithFlag(CompanionBaseSetting companionBaseSetting,
                                                                LanguagePreference languageAndStyle,
                                                                boolean showStyle, String locale) {

        LogModule.Settings.info(TAG, "onChange updateSummaryOfLanguageAndStyle %s", locale);
        companionBaseSetting.updateSummaryOfLanguageAndStyle(languageAndStyle, companionBaseSetting.getServiceId(), showStyle);
        if (TextUtils.equals(companionBaseSetting.getDevice().getDeviceType(), "watch")) {
            companionBaseSetting.updateWearableDataLayer();
        }
    }

    /**
     * Returning true marks the click as handled; it shows a long toast that includes the device
     * name.
     */
    private static final boolean onLanguagePreferenceClicked(Context context, CompanionBaseSetting companionBaseSetting, Preference it) {
        Toast.makeText(context, context.getString(StringResources.settings_cannot_change_language_because_ondevice, companionBaseSetting.getDevice().getDeviceName()), Toast.LENGTH_LONG).show();
        return true;
    }

    public final void updateWearableDataLayer() {
        // The third argument is true when the capabilities lack "WearableDataLayerSupported"; for
        // example, capabilities ["WearableDataLayerSupported"] give false. It reads ids from the
        // Device, not from the stored fields.
        WatchManagerWrapper.Companion.notifySettingChanged(device.getDeviceId(), device.getServiceId(), !device.getCapabilities().contains("WearableDataLayerSupported"));
    }

    public final void putLoggingEventId(Intent intent, String eventId) {

        intent.putExtra("sa_logging_event_id", eventId);
    }

    /**
     * When wake-up is enabled, sensitivity 0, 1 and 2 select the low, medium and high texts inside
     * the summary format; any other value falls back to the settings_voice_wakeup_hibixby string
     * alone. When disabled, the summary is the "off" string.
     */
    private void updateSummaryOfTormeVan(Preference preference, String serviceId) {
        String summary;

        Context context = preference.getContext();
        if (CompanionSettingsData.getInstance().isTormeVanEnabled(serviceId)) {
            switch (CompanionSettingsData.getInstance().getTormeVanSensitivity(serviceId)) {
                case 0:
                    summary = context.getString(StringResources.settings_voice_wakeup_options_summary_form,
                            context.getString(StringResources.settings_voice_wakeup_hibixby),
                            context.getString(StringResources.settings_voice_wakeup_options_sensitivity_low));
                    break;
                case 1:
                    summary = context.getString(StringResources.settings_voice_wakeup_options_summary_form,
                            context.getString(StringResources.settings_voice_wakeup_hibixby),
                            context.getString(StringResources.settings_voice_wakeup_options_sensitivity_med));
                    break;
                case 2:
                    summary = context.getString(StringResources.settings_voice_wakeup_options_summary_form,
                            context.getString(StringResources.settings_voice_wakeup_hibixby),
                            context.getString(StringResources.settings_voice_wakeup_options_sensitivity_high));
                    break;
                default:
                    summary = context.getString(StringResources.settings_voice_wakeup_hibixby);
            }
        } else {
            summary = context.getString(StringResources.settings_switch_off);
        }

        LogModule.Settings.info(TAG, "updateSummaryOfTormeVan %s", summary);
        preference.setSummary(summary);
    }

    /**
     * Shares updateSummaryOfTormeVan with the sensitivity handler, so a change to either live
     * value gives the same recomputed summary.
     */
    private static void onTormeVanChanged(CompanionBaseSetting companionBaseSetting, Preference tormeVan, String tormeVanStatus) {

        LogModule.Settings.info(TAG, "onChange TormeVan %s", tormeVanStatus);
        companionBaseSetting.updateSummaryOfTormeVan(tormeVan, companionBaseSetting.getServiceId());
    }

    /**
     * A stored value of 0 selects the hands-free title through the overridable
     * getVoiceFeedbackHandsFreeTitleRes; every other value, including unexpected ones, shows the
     * always-on title.
     */
    private void updateSummaryOfVoiceFeedback(Preference voiceFeedbackPref, String serviceId) {
        String summary;

        int voiceFeedbackState = CompanionSettingsData.getInstance().getVoiceFeedbackEnable(serviceId);
        LogModule.Settings.info(TAG, "updateSummaryOfVoiceFeedback %s", voiceFeedbackState);
        if (voiceFeedbackState == 0) {
            summary = voiceFeedbackPref.getContext().getString(getVoiceFeedbackHandsFreeTitleRes());
        } else {
            summary = voiceFeedbackPref.getContext().getString(StringResources.settings_voice_feedback_always_on_title);
        }
        voiceFeedbackPref.setSummary(summary);
    }

    /**
     * The emitted value is only logged; the summary is read again from CompanionSettingsData.
     */
    private static void onVoiceFeedbackChanged(CompanionBaseSetting companionBaseSetting, Preference preference, String it) {

        LogModule.Settings.info(TAG, "onChange updateSummaryOfVoiceFeedback %s", it);
        companionBaseSetting.updateSummaryOfVoiceFeedback(preference, companionBaseSetting.getServiceId());
        if (TextUtils.equals(companionBaseSetting.getDevice().getDeviceType(), "watch")) {
            companionBaseSetting.updateWearableDataLayer();
        }
    }


    public final void logSwitchEvent(String switchType, boolean value) {
        // Records analytics event "693" with the switch type as detail and the boolean mapped to
        // "ON" or "OFF".
        AnalyticsUiLog.logEventWithDetail("693", null, switchType, value ? "ON" : "OFF");
    }

    /**
     * Appends to the caller's list only when the device reports preferred-capsule support;
     * otherwise the list is left unchanged and only a debug line is written.
     */
    public final void addPreferredCapsuleIfSupported(ArrayList<Preference> an, Preference preference) {
        if (getDevice().isPreferredCapsuleSupported()) {

            LogModule.Settings.debug(TAG, "isPreferredCapsuleSupported : " + this.getDevice());
            an.add(preference);
        } else {
            LogModule.Settings.debug(TAG, "NOT isPreferredCapsuleSupported : " + this.getDevice());
        }
    }

    /**
     * Subclasses return the rows for their device type, typically built from the factory methods
     * below.
     */
    public abstract List<Preference> createSettingsPreferences(Context context);

    /**
     * The extras carry the service id and the device type, model and name, and mark the launch as
     * coming from settings; every row that uses this helper shares that payload.
     */
    public final Intent createSettingsIntent(String actionId) {
        Intent intent = new Intent();
        intent.setAction(actionId);
        intent.putExtra("service_id", getServiceId());
        intent.putExtra("device_type", getDevice().getDeviceType());
        intent.putExtra("device_model", getDevice().getDeviceModel());
        intent.putExtra("device_name", getDevice().getDeviceName());
        intent.putExtra("is_from_settings", true);
        // setFlags replaces any flags set before.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    public final List<String> getCapabilities() {
        return this.capabilities;
    }

    public final Device getDevice() {
        return this.device;
    }

    /**
     * Builds a row that opens a fixed activity in another package by explicit component. The flags
     * start it in a fresh task, clearing any existing one, and the IoT device id is passed as
     * "TargetDeviceId".
     */
    public final Preference createRelatedSmartThingsPreference(Context context) {
        LogModule.Settings.debug(TAG, getDevice().getDeviceId());
        Intent smartthingIntent = new Intent();
        smartthingIntent.setComponent(new ComponentName("com.samsung.android.oneconnect", "com.samsung.android.oneconnect.ui.SCMainActivity"));
        smartthingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        smartthingIntent.putExtra("deviceType", "d2s");
        smartthingIntent.putExtra("shortcut", "shortcut_from_bixby");
        smartthingIntent.putExtra("TargetDeviceId", getDevice().getIotDeviceId());
        Preference relatedSmartThings = new Preference(context);
        relatedSmartThings.setKey("related_smarthings");
        relatedSmartThings.setTitle(StringResources.settings_companion_device_settings);
        relatedSmartThings.setSummary(StringResources.settings_companion_device_settings_summary);
        relatedSmartThings.setIntent(smartthingIntent);
        return relatedSmartThings;
    }

    public final Preference createLanguageAndStylePreference(Context context) {
        // Same as createLanguagePreference with showStyle true.
        Preference createLanguagePreference = createLanguagePreference(context, true);
        return createLanguagePreference;
    }

    /**
     * With showStyle the row opens the style screen and also listens for voice-style changes;
     * without it the row opens the language-only screen through an intent built here. Both modes
     * then share logging, the initial summary, the locale listener, on-device dimming and the
     * single-option disable check.
     */
    public final Preference createLanguagePreference(final Context context, final boolean showStyle) {
        LanguagePreference languageAndStyle = new LanguagePreference(context);
        if (showStyle) {
            languageAndStyle.setTitle(StringResources.settings_language_speaking_title);
            languageAndStyle.setIntent(createSettingsIntent("com.samsung.android.bixby.settings.SETTINGS_STYLE_SCREEN"));
            CompanionSettingsData.getInstance().getLiveData(serviceId, "feedback_voice_style").observeForever(voiceStyle -> {
                CompanionBaseSetting.onLanguageAndStyleChanged(this, languageAndStyle, voiceStyle);
            });
        } else {
            languageAndStyle.setTitle(StringResources.settings_language_title);
            Intent languageIntent = new Intent("com.samsung.android.bixby.settings.SETTINGS_LANGUAGE_SCREEN");
            languageIntent.putExtra("service_id", this.getDevice().getServiceId());
            languageIntent.putExtra("device_type", this.getDevice().getDeviceType());
            // Unlike createSettingsIntent, this intent carries only the service id and device
            // type, plus the caller's task id.
            CommonUtils.attachTaskId(languageIntent, context);
            languageAndStyle.setIntent(languageIntent);
        }

        // Both branches have set an intent by this point, so the logging id is attached to
        // whichever one was chosen.
        Intent intent = languageAndStyle.getIntent();
        putLoggingEventId(intent, DeviceTypeExtendedCodes.codeMap.get(device.getDeviceType()));
        // Sets the summary immediately, so the row is filled before any live value is delivered.
        updateSummaryOfLanguageAndStyle(languageAndStyle, serviceId, showStyle);
        CompanionSettingsData.getInstance().getLiveData(serviceId, "bixby_locale").observeForever(locale -> {
            CompanionBaseSetting.onLanguageAndStyleChangedWithFlag(this, languageAndStyle, showStyle, locale);
        });
        SettingsUtils.applyPreferenceColor(languageAndStyle, true);
        boolean onDevice = CompanionSettingsData.getInstance().isOnDeviceEnabled(serviceId);
        // In on-device mode the row is dimmed and shows a toast on click; clearing the intent
        // afterwards means tapping it no longer opens a screen, even though the logging id was
        // already put on the intent.
        if (onDevice) {
            languageAndStyle.setDimmed(onDevice);
            languageAndStyle.setOnPreferenceClickListener(preference -> {
                return CompanionBaseSetting.onLanguagePreferenceClicked(context, this, preference);
            });
            languageAndStyle.setIntent(null);
        }
        // Nothing to choose when only one language with a single option is available
        List<String> list = CompanionSettingsData.getInstance().getSupportedLocales(device.getServiceId());
        if (list.size() == 1) {
            if (CompanionSettingsData.getInstance().getServerProfiles(device.getServiceId(), list.get(0)).size() == 1) {
                languageAndStyle.setEnabled(false);
            }
        }
        return languageAndStyle;
    }

    public final Preference createPreferredCapsulesPreference(Context context) {
        Preference preferredCapsules = new Preference(context);
        preferredCapsules.setTitle(StringResources.settings_companion_preferred_capsules);
        preferredCapsules.setSummary(StringResources.settings_companion_preferred_capsules_description);
        preferredCapsules.setIntent(createSettingsIntent("com.samsung.android.bixby.assistanthome.PREFERRED_CAPSULE"));
        return preferredCapsules;
    }

    public final String getServiceId() {
        return this.serviceId;
    }

    public final Preference createSoundFeedbackPreference(Context context) {
        Preference preference = new Preference(context);
        preference.setTitle(StringResources.settings_sound_feedback);
        preference.setSummary(StringResources.settings_sound_feedback_pref_description);
        preference.setIntent(createSettingsIntent("com.samsung.android.bixby.settings.SETTINGS_SOUND_FEEDBACK_SCREEN"));
        return preference;
    }

    public final Preference createVoiceFeedbackPreference(final Context context) {
        Preference voiceFeedback = new Preference(context);
        voiceFeedback.setTitle(StringResources.settings_voice_feedback_title);
        updateSummaryOfVoiceFeedback(voiceFeedback, getServiceId());
        voiceFeedback.setIntent(createSettingsIntent("com.samsung.android.bixby.settings.SETTINGS_FEEDBACK_SCREEN"));
        SettingsUtils.applyPreferenceColor(voiceFeedback, true);
        CompanionSettingsData.getInstance().getLiveData(serviceId, "voice_feedback_enable").observeForever(value -> {
            onVoiceFeedbackChanged(this, voiceFeedback, value);
        });
        return voiceFeedback;

    }

    /**
     * Protected so subclasses can pick a different title; fold devices, detected from the service
     * id and model, get the hands-and-eyes-free wording.
     */
    protected int getVoiceFeedbackHandsFreeTitleRes() {
        if (FoldDeviceUtil.isFoldDevice(serviceId, deviceModel)) {
            return StringResources.settings_voice_feedback_hands_eyes_free_title;
        }
        return StringResources.settings_voice_feedback_hands_free_title;
    }

    /**
     * Not final, so subclasses may replace it. Two listeners are registered, one for on/off and
     * one for sensitivity, and both rebuild the same summary.
     */
    public Preference createTormeVanPreference(Context context) {

        Preference tormeVan = new Preference(context);
        tormeVan.setTitle(StringResources.settings_voice_wakeup_options_title);
        updateSummaryOfTormeVan(tormeVan, getServiceId());
        tormeVan.setIntent(createSettingsIntent("com.samsung.android.bixby.settings.COMPANION_WAKE_UP"));
        SettingsUtils.applyPreferenceColor(tormeVan, true);
        CompanionSettingsData.getInstance().getLiveData(serviceId, "voice_wakeup")
                .observeForever(value -> CompanionBaseSetting.onTormeVanChanged(this, tormeVan, value));
        CompanionSettingsData.getInstance().getLiveData(serviceId, "voice_wakeup_sensitivity")
                .observeForever(value -> CompanionBaseSetting.onTormeVanSensitivityChanged(this, tormeVan, value));

        return tormeVan;
    }

    public static final class Companion {
        private Companion() {
        }

    }
}
