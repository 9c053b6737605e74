/*
 * Keeps one service's sound feedback flags as an int and syncs them with the binary string stored
 * in CompanionSettingsData. loadSettings has the view build its switches, then parses the stored
 * string and checks each switch by testing its bit; updateSetting sets or clears a key's bit and
 * writes the string back. The device type chooses the bit table, whether remote switches exist,
 * the description and the analytics screen code.
 */
package com.samsung.android.bixby.settings.soundfeedback;

import android.content.Context;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.settings.util.SmartHomeCodes;
import com.samsung.android.bixby.settings.base.BasePresenter;
import com.samsung.android.bixby.settings.companion.CompanionSettingsData;

import java.util.Arrays;

import kotlin.Pair;

public final class SoundFeedbackPresenter extends BasePresenter<SoundFeedbackContract.View>
        implements SoundFeedbackContract.Presenter {

    public static final Companion Companion = new Companion();

    private final String deviceType;
    /**
     * Current flag bits; starts at 0 until loadSettingState replaces it with the parsed stored
     * value.
     */
    private int flags;
    private final String serviceId;

    public SoundFeedbackPresenter(String serviceId, String deviceType) {
        super();
        this.serviceId = serviceId;
        this.deviceType = deviceType;
    }

    /**
     * Speakers get the description formatted with the service's wake-up phrase; every other device
     * type, TV included, gets the other description. Returns an empty string when no context is
     * held.
     */
    private String buildDescription() {
        String description;
        Context context = ContextHolder.getContext();
        if (context == null) {
            return "";
        }
        if ("speaker".equals(this.deviceType)) {
            description = String.format(context.getString(StringResources.settings_sound_feedback_description), Arrays.copyOf(new Object[]{
                    CompanionSettingsData.getInstance().getWakeUpPhraseSetting(this.serviceId)}, 1));
        } else {
            description = context.getString(StringResources.settings_sound_feedback_description_other);
        }
        return description;
    }

    /**
     * Returns the key's bit when enabled or its clearing mask when not, from the TV table if
     * isTvDevice and from the speaker table otherwise; an unknown key gives 0, which as a mask
     * clears every bit.
     */
    private int getFlagValue(String key, boolean enabled) {
        Pair<Integer, Integer> pair;
        if (isTvDevice()) {
            pair = SoundFeedbackContract.Companion.getTvBitMap().get(key);
        } else {
            pair = SoundFeedbackContract.Companion.getSpeakerBitMap().get(key);
        }
        if (pair == null) {
            return 0;
        }
        return enabled ? pair.getFirst().intValue() : pair.getSecond().intValue();
    }

    private String getSoundFeedbackSetting() {
        LogModule.Settings.info("SoundFeedbackPresenter", "getSoundFeedbackSetting()");
        String soundFeedback = CompanionSettingsData.getInstance().getSoundFeedback(this.serviceId);
        return soundFeedback;
    }

    /**
     * Only an exact "tv" device type counts; any other value, null included, gets speaker
     * behaviour.
     */
    public boolean isTvDevice() {
        return "tv".equals(this.deviceType);
    }

    private void loadSettingState() {
        String settingValue = getSoundFeedbackSetting();
        // The setting is a binary string that may be padded with spaces
        this.flags = Integer.parseInt(settingValue.replace(' ', '0'), 2);
        LogModule.Settings.info("SoundFeedbackPresenter", "setPreferenceValue() " + settingValue + " " + this.flags);
        // Example: the TV value "0101" parses to 5, so remote start (1) and start (4) are on and
        // remote stop and stop are off; the speaker value " 1" becomes "01", so start is on.
        if (isTvDevice()) {
            SoundFeedbackContract.View view = getView();
            boolean remoteStartEnabled = (this.flags & getFlagValue("remote_start_audio", true))
                    == getFlagValue("remote_start_audio", true);
            boolean remoteStopEnabled = (this.flags & getFlagValue("remote_stop_audio", true))
                    == getFlagValue("remote_stop_audio", true);
            view.setRemoteSetting(remoteStartEnabled, remoteStopEnabled);
        }
        SoundFeedbackContract.View view = getView();
        boolean startEnabled = (this.flags & getFlagValue("start_audio", true)) == getFlagValue("start_audio", true);
        boolean stopEnabled = (this.flags & getFlagValue("stop_audio", true)) == getFlagValue("stop_audio", true);
        view.setCommonSetting(startEnabled, stopEnabled);
    }

    private void reportSettingChange(String key, boolean checked) {
        // Nothing is logged when the screen code is missing or the key matches no case; the event
        // name joins the screen code and event id, e.g. TV remote_stop_audio adds "2", with detail
        // "1" when checked and "0" when not.
        String screenId = SmartHomeCodes.codeMap.get(this.deviceType);
        String eventId = "";
        if (screenId == null) {
            screenId = "";
        }
        String detail = "1";
        if (isTvDevice()) {
            switch (key) {
                case "start_audio":
                    eventId = "3";
                    break;
                case "stop_audio":
                    eventId = "4";
                    break;
                case "remote_stop_audio":
                    eventId = "2";
                    break;
                case "remote_start_audio":
                    eventId = "1";
                    break;
                default:
                    break;
            }
        } else if (key.equals("start_audio")) {
            eventId = "1";
        } else if (key.equals("stop_audio")) {
            eventId = "2";
        }
        if (eventId.length() > 0 && screenId.length() > 0) {
            AnalyticsUiLog.logEventWithDetail(screenId, (String) null, screenId + eventId, !checked ? "0" : detail);
        }
    }

    @Override
    public void updateSetting(String key, boolean checked) {
        String format;
        // Example on TV: flags 5 with start_audio unchecked gives 5 & 11 = 1, which is written as
        // "0001".
        int value = this.flags;
        if (checked) {
            value = getFlagValue(key, true) | value;
        } else {
            value = getFlagValue(key, false) & value;
        }
        this.flags = value;
        if (isTvDevice()) {
            String binaryString = Integer.toBinaryString(this.flags);
            format = String.format("%4s", Arrays.copyOf(new Object[]{binaryString}, 1));
            format = format.replace(' ', '0');
        } else {
            // Speaker strings are padded to two characters with spaces, not zeros, e.g. 1 becomes
            // " 1"; loadSettingState turns the spaces back into zeros.
            format = String.format("%2s", Arrays.copyOf(new Object[]{Integer.toBinaryString(this.flags)}, 1));
        }
        LogModule.Settings.info("SoundFeedbackPresenter", "updateSoundFeedbackSetting() " + this.flags + ' ' + format);
        CompanionSettingsData.getInstance().setSoundFeedback(this.serviceId, format);
    }

    @Override
    public void changeSetting(String key, boolean checked) {
        reportSettingChange(key, checked);
        updateSetting(key, checked);
    }

    @Override
    public void loadSettings() {
        if (isTvDevice()) {
            getView().addRemoteSettings();
        }
        getView().addCommonSettings(buildDescription());
        loadSettingState();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
