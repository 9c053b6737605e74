/*
 * Presenter for the on-device mode screen; it reads and writes the on-device and share-screen
 * flags held in the inherited settings object. loadSettings fills the view from those flags and
 * from the package manager. applyOnDeviceState allows enabling only when the language package is
 * ready. toggleOnDeviceMode turns the share-screen flag on only after the user confirms a dialog,
 * while turning it off saves at once.
 */
package com.samsung.android.bixby.settings.ondevicebixby;

import android.content.DialogInterface;

import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.g1.OnDevicePackageManager;
import com.samsung.android.bixby.settings.base.SettingsBasePresenter;

import kotlin.jvm.internal.Intrinsics;

public final class OnDeviceModePresenterImpl extends SettingsBasePresenter<OnDeviceModeViewContract> implements OnDeviceModePresenter {

    /**
     * which == -1 is DialogInterface.BUTTON_POSITIVE, so only the positive button saves; any other
     * button leaves the flag unchanged.
     */
    private static final void onDialogConfirm(OnDeviceModePresenterImpl presenter,
            DialogInterface dialog,
            int which) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        if (which == -1) {
            presenter.saveOnDeviceState(true);
        }
    }

    /**
     * Saves the share-screen flag, mirrors it on the view's voice switch, and logs ON or OFF.
     */
    private final void saveOnDeviceState(boolean enabled) {
        settings.setOnDeviceShareScreenEnabled(enabled);
        getView().setVoiceEnabled(enabled);
        AnalyticsUiLog.logEvent("623", "6233", enabled ? "ON" : "OFF");
    }

    /**
     * Disabling skips all checks. Enabling stops early when the package for the Bixby locale and
     * voice style is not ready (both switches off) or needs an update (on-device off, update on);
     * in those cases nothing is saved or logged.
     */
    @Override
    public void applyOnDeviceState(boolean enabled) {
        if (enabled) {
            OnDevicePackageManager manager = OnDevicePackageManager.getInstance();
            String languageTag = settings.getBixbyLocale().toLanguageTag();
            if (!manager.isReady(languageTag, settings.getFeedbackVoiceStyle())) {
                getView().setOnDeviceEnabled(false);
                getView().setUpdateEnabled(false);
                return;
            }

            Boolean shouldUpdate = manager.isUpdateRequired(languageTag);
            Intrinsics.checkNotNullExpressionValue(shouldUpdate, "manager.isUpdateRequired(languageTag)");
            if (shouldUpdate) {
                getView().setOnDeviceEnabled(false);
                getView().setUpdateEnabled(true);
                return;
            }
        }

        settings.setOnDeviceEnabled(enabled);
        getView().setOnDeviceEnabled(enabled);
        AnalyticsUiLog.logEvent("623", "6231", enabled ? "ON" : "OFF");
    }

    @Override
    public void loadSettings() {
        getView().setOnDeviceEnabled(settings.isOnDeviceEnabled());
        OnDevicePackageManager manager = OnDevicePackageManager.getInstance();
        getView().setLanguageDownloaded(manager.isLanguageInstalled(settings.getBixbyLocale().toLanguageTag()));
        getView().setVoiceEnabled(settings.isOnDeviceShareScreenEnabled());
    }

    @Override
    public void toggleOnDeviceMode(boolean enabled) {
        if (enabled) {
            // Captures this for the dialog listener lambda, which calls the static
            // onDialogConfirm.
            OnDeviceModePresenterImpl presenter = this;
            getView().showConfirmDialog((dialog, which) ->
                    onDialogConfirm(presenter, dialog, which));
            return;
        }
        saveOnDeviceState(enabled);
    }

    @Override
    public void showLanguageInfo() {
        // Does nothing when no view is attached; otherwise passes the locale tag and voice style
        // with the flag set to true.
        OnDeviceModeViewContract view = getView();
        if (view != null) {
            String languageTag = settings.getBixbyLocale().toLanguageTag();
            Intrinsics.checkNotNullExpressionValue(languageTag, "settings.bixbyVoiceLocale.toLanguageTag()");

            String voiceStyle = settings.getFeedbackVoiceStyle();
            Intrinsics.checkNotNullExpressionValue(voiceStyle, "settings.feedbackVoiceStyle");
            view.showVoiceLocale(languageTag, voiceStyle, true);
        }
    }
}
