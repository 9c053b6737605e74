package com.samsung.android.bixby.settings.privacy;

import com.samsung.android.bixby.agent.data.common.vo.permission.service.CombinedServicePermissionList;
import com.samsung.android.bixby.settings.base.SettingsView;

/**
 * View side of the privacy screen. showProgress and hideProgress bracket a permission load.
 * showPermissionList is passed null when a load fails, so implementations must accept null.
 * showVoiceprintDialog takes the agree action and the cancel action as separate runnables.
 */
public interface PrivacyView extends SettingsView {

    /**
     * Shows the list of services requested for permission
     *
     * @param permissionList List of {@link CombinedServicePermissionList} services
     */
    void showPermissionList(CombinedServicePermissionList permissionList);

    /**
     * Shows the warning dialog asking for permissions to record audio
     */
    void showAudioRecordingDialog();

    /**
     * Hides the progress loader
     */
    void hideProgress();

    /**
     * Shows the agreement dialog for voiceprint recognition permission
     */
    void showVoiceprintAgreement();

    /**
     * Shows the view when network is disconnected
     */
    void showNetworkError();

    /**
     * Shows the progress loader
     */
    void showProgress();

    /**
     * Sets the state of the voiceprint review switch
     *
     * @param isEnabled Whether the switch is on or not
     */
    void setAudioRecordingSwitch(boolean isEnabled);

    /**
     * Sets the state of the audio recording review switch
     *
     * @param isEnabled Whether the switch is on or not
     */
    void setAudioRecordingEnabled(boolean isEnabled);
    /**
     * Shows the dialog for the terms at the given URL
     *
     * @param termsUrl      Terms URL
     * @param callback      {@link Runnable} run when agreed
     * @param cancelCallback {@link Runnable} run when canceled
     */
    void showVoiceprintDialog(String termsUrl, Runnable callback, Runnable cancelCallback);

    /**
     * Sets voiceprint switch state
     *
     * @param isTncAgreed True : agreed
     */
    void setVoiceprintSwitch(Boolean isTncAgreed);

    /**
     * Sets the state for on screen context switch
     *
     * @param isEnabled Whether on screen context switch is enabled or not
     */
    void setOnScreenContextSwitch(boolean isEnabled);

    /**
     * Shows on screen context dialog
     */
    void showOnScreenContextDialog();

    /**
     * Shows or hides the terms switch
     *
     * @param visible Whether the terms switch is visible or not
     */
    void setTncVisible(boolean visible);
}
