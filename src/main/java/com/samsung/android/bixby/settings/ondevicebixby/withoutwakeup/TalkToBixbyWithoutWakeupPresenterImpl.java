/*
 * Decides whether the talk-without-wakeup setting may be turned on and stores the choice. Turning
 * it on needs the overlay permission, and then either home hub support or a voice model that is
 * ready and current. The switch path and the return-from-settings path apply the same test, while
 * turning the switch off saves false at once. When a check fails, the presenter unchecks the
 * view's switch and asks the view for a dialog instead of saving.
 */
package com.samsung.android.bixby.settings.ondevicebixby.withoutwakeup;

import android.provider.Settings;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.g1.OnDevicePackageManager;
import com.samsung.android.bixby.settings.base.BasePresenter;

public final class TalkToBixbyWithoutWakeupPresenterImpl extends BasePresenter<TalkToBixbyWithoutWakeupUi> implements TalkToBixbyWithoutWakeupPresenter {
    /**
     * Returns true only when the voice package for the current locale and voice style is ready and
     * no update is pending. Each failure unchecks the switch and shows the update dialog, passing
     * false when the package is not ready and true when an update exists.
     */
    private final boolean checkVoiceModelUpdate() {
        OnDevicePackageManager manager = OnDevicePackageManager.getInstance();
        String languageTag = settings.getBixbyLocale().toLanguageTag();
        if (!manager.isReady(languageTag, this.settings.getFeedbackVoiceStyle())) {
            getView().setSwitchChecked(false);
            getView().showUpdateRequired(false);
            return false;
        }

        Boolean shouldUpdate = manager.isUpdateAvailable(languageTag);
        if (shouldUpdate) {
            getView().setSwitchChecked(false);
            getView().showUpdateRequired(true);
            return false;
        }
        return true;
    }

    private final boolean canDrawOverlays() {
        return Settings.canDrawOverlays(ContextHolder.getContext());
    }

    private final boolean isHomeHubSupported() {
        FeatureFlag feature = FeatureFlag.IS_HOME_HUB_SUPPORTED;
        return feature.isEnabled();
    }

    private final void saveWithoutWakeupEnabled(boolean enabled) {
        settings.setTalkWithoutWakeupEnabled(enabled);
    }

    @Override
    public void loadSettings() {
        boolean enabled = settings.isTalkWithoutWakeupEnabled();
        getView().setSwitchChecked(enabled);
        getView().updateDescriptions(isHomeHubSupported());
        getView().updateSupportedCommands(isHomeHubSupported());
    }

    @Override
    public void onReturnedFromSettings() {
        if (!canDrawOverlays()) {
            return;
        }
        // The || short-circuits, so on home hub devices the voice model is never checked and no
        // update dialog appears.
        if (isHomeHubSupported() || checkVoiceModelUpdate()) {
            saveWithoutWakeupEnabled(true);
        }
    }

    @Override
    public void requestVoiceSample() {
        TalkToBixbyWithoutWakeupUi view = getView();
        String languageTag = settings.getBixbyLocale().toLanguageTag();
        String feedbackVoiceStyle = settings.getFeedbackVoiceStyle();
        view.showVoiceSample(languageTag, feedbackVoiceStyle, true);
    }

    @Override
    public void onSwitchToggled(boolean isChecked) {
        String label;
        if (isChecked) {
            label = "ON";
        }
        else {
            label = "OFF";
        }
        AnalyticsUiLog.logEvent("624", "6241", label);
        if (isChecked) {
            // Nothing is saved here when the permission is missing; the permission flow comes back
            // in through onReturnedFromSettings.
            if (!canDrawOverlays()) {
                getView().showOverlayPermissionDialog();
            } else if (isHomeHubSupported() || checkVoiceModelUpdate()) {
                saveWithoutWakeupEnabled(true);
            }
        } else {
            saveWithoutWakeupEnabled(false);
        }
    }
}
