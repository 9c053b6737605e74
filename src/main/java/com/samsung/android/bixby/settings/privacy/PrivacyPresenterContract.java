package com.samsung.android.bixby.settings.privacy;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.samsung.android.bixby.settings.base.SettingsPresenter;

import java.util.function.Consumer;

/**
 * Contract for the privacy settings presenter. Each on...Toggled method receives the new switch
 * state. The matching on...Agreed method is called once the user accepts the related dialog.
 * handleNoNetwork returns true when it has shown the error, so a caller can stop its own load. The
 * presenter shown for this contract is PrivacyPresenter.
 */
public interface PrivacyPresenterContract extends SettingsPresenter<PrivacyView> {

    /**
     * Handles load more permissions
     *
     * @param serviceId Service ID
     */
    void loadMorePermissions(String serviceId);

    /**
     * Handles the event that Audio Recording was agreed by user
     */
    void onAudioRecordingAgreed();

    /**
     * Handles the event that Voiceprint switch status was changed by user
     *
     * @param isChecked Switch status
     */
    void onSwitchVoiceprint(boolean isChecked);

    /**
     * Reloads all the service permission data
     *
     * @param serviceId Service ID
     */
    void reloadServicePermissions(String serviceId);

    /**
     * Sends Bixby log statistics for the current screen
     */
    void logScreenView();

    /**
     * Handles the event that Voiceprint was agreed by user
     */
    void onVoiceprintAgreed();

    /**
     * Updates the on screen context switch from the stored setting
     */
    void updateOnScreenContextView();

    /**
     * Handles the event that Audio Recording switch status was changed by user
     *
     * @param isChecked Switch status
     */
    void onAudioRecordingToggled(boolean isChecked);

    /**
     * Handles the event that On Screen context switch status was changed by user
     *
     * @param isChecked Switch status
     */
    void onOnScreenContextToggled(boolean isChecked);

    /**
     * Retrieves the review permission states and updates the view
     *
     * @param serviceId Service ID
     */
    void onPermissionCheck(String serviceId);

    /**
     * Handles the event that Voiceprint switch status was changed by user
     *
     * @param isChecked Switch status
     */
    void onVoiceprintToggled(boolean isChecked);

    /**
     * Handles the event that On Screen context was agreed by user
     */
    void onOnScreenContextAgreed();

    /**
     * Logs the given value for the given event
     *
     * @param controlId ControlId
     * @param value     Value
     */
    void logStringEvent(String controlId, CharSequence value);

    /**
     * Handles logging an event
     *
     * @param controlId ControlId
     */
    void logEvent(String controlId);

    /**
     * Shows the network error when needed
     *
     * @return true if the network error was shown
     */
    boolean handleNoNetwork();


    /**
     * Loads the image at the given URL and passes it to the callback
     */
    void loadImage(Context context, String url, Consumer<Drawable> callback);

}
