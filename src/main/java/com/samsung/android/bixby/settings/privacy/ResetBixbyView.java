package com.samsung.android.bixby.settings.privacy;

import com.samsung.android.bixby.settings.base.SettingsView;

/**
 * Each result message, whether success, failure or device in use, is preceded by hideLoading.
 */
interface ResetBixbyView extends SettingsView {
    /**
     * Showing Reset Failed error message
     */
    void showResetFailure();

    /**
     * Hide loading dialog on screen
     */
    void hideLoading();

    /**
     * Shows that the reset succeeded
     */
    void showResetSuccess();

    /**
     * Showing device is in use error message
     */
    void showDeviceInUseError();
}
