/*
 * Reads and writes the voice feedback value for one companion service and pushes the results to
 * its view. loadSettings sends the stored value to showSettings together with whether the model is
 * a fold device. selectVoiceFeedback logs the choice, updates the view's check mark and then
 * stores the value. For the current device the value is read from UnsyncedVoiceFeedback; for any
 * other device it is read from CompanionSettingsData, keyed by service ID.
 */
package com.samsung.android.bixby.settings.voicefeedback;

import android.content.Context;

import androidx.annotation.NonNull;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.settings.util.FoldDeviceUtil;
import com.samsung.android.bixby.settings.util.MobileWatchTvCodes;
import com.samsung.android.bixby.settings.util.SettingsUtils;
import com.samsung.android.bixby.settings.base.BasePresenter;
import com.samsung.android.bixby.settings.companion.CompanionSettingsData;

public final class VoiceFeedbackPresenterImpl extends BasePresenter<VoiceFeedbackView> implements
        VoiceFeedbackPresenter {

    /**
     * Identifies the device whose setting is read and written. It also decides whether the network
     * check and local storage apply.
     */
    private final String serviceId;
    private final String deviceModelName;
    private final String deviceType;

    public VoiceFeedbackPresenterImpl(@NonNull String serviceId, @NonNull String deviceModelName, @NonNull String deviceType) {
        this.serviceId = serviceId;
        this.deviceModelName = deviceModelName;
        this.deviceType = deviceType;
    }

    @Override
    public void selectVoiceFeedback(int value) {
        LogModule.Settings.info("VoiceFeedbackPresenter", "selectVoiceFeedbackSetting() : " + value);
        Context context = ContextHolder.getContext();

        // Without a network, a non-default service shows the no-network toast and changes
        // nothing.
        if (!SettingsUtils.isNetworkAvailable(context) && !SettingsUtils.isDefaultService(serviceId)) {
            SettingsUtils.showNoNetworkToast(context);
            return;
        }

        // Value 1 maps to the "Always" label and any other value maps to "Hands-free only" for
        // analytics.
        String voiceFeedback = (value == 1) ? "Always" : "Hands-free only";
        AnalyticsUiLog.logEventWithDetail(MobileWatchTvCodes.codeMap.get(deviceType), null, MobileWatchTvCodes.getCode(deviceType), voiceFeedback);

        // The check mark moves before the value is stored, so the new choice is shown even on the
        // offline current-device path.
        getView().updateSelection(value);
        // For the current device the value is kept in UnsyncedVoiceFeedback. Offline it is also
        // saved under "unsynced_voice_feedback_enable" and not written to companion data.
        // Online it falls through and is written to companion data as well.
        if (CompanionSettingsData.isCurrentDevice(serviceId)) {
            UnsyncedVoiceFeedback.setVoiceFeedbackValue(value);
            if (!SettingsUtils.isNetworkAvailable(ContextHolder.getContext())) {
                SettingsDataManager.setIntValue("unsynced_voice_feedback_enable", value);
                return;
            }
        }

        CompanionSettingsData.getInstance().setVoiceFeedbackEnable(serviceId, value);
    }

    private int getVoiceFeedbackValue() {
        LogModule.Settings.info("VoiceFeedbackPresenter", "getVoiceFeedbackValue()");
        // The current device reads the locally kept value, while other devices read the companion
        // data stored under their service ID.
        return CompanionSettingsData.isCurrentDevice(serviceId) ? UnsyncedVoiceFeedback.getVoiceFeedback(
                ContextHolder.getContext())
                : CompanionSettingsData.getInstance().getVoiceFeedbackEnable(serviceId);
    }

    @Override
    public void loadSettings() {
        // Fold detection uses both the service ID and the model name. The resulting flag selects
        // the fold title array and the extra description bullet.
        getView().showSettings(getVoiceFeedbackValue(), FoldDeviceUtil.isFoldDevice(serviceId, deviceModelName));
    }
}
