/*
 * Bridges the companion settings view and the CompanionSettingsData singleton. Load methods read
 * one value for a device and push it to the attached view. Set methods turn typed values into
 * strings and write them through the singleton, which posts them to the server. The presenter has
 * no fields of its own.
 */
package com.samsung.android.bixby.settings.companion;

import com.samsung.android.bixby.settings.base.BasePresenter;

import java.util.Optional;

public class CompanionSettingsPresenterImpl extends BasePresenter<CompanionSettingsView> implements CompanionSettingsPresenter {

    private boolean readSpeakSeamlessly(String mDeviceId) {
        return CompanionSettingsData.getInstance().isSpeakSeamlessly(mDeviceId);
    }

    private boolean readTormeVan(String mDeviceId) {
        return CompanionSettingsData.getInstance().isTormeVanEnabled(mDeviceId);
    }

    private void pushTormeVan(String mDeviceId, CompanionSettingsView view) {
        // Reads the value at call time, so the view shows whatever the cache holds right then.
        view.showTormeVan(readTormeVan(mDeviceId));
    }

    private void pushSpeakSeamlessly(String mDeviceId, CompanionSettingsView view) {
        view.showSpeakSeamlessly(readSpeakSeamlessly(mDeviceId));
    }

    private void pushWakeupSensitivity(String mDeviceId, CompanionSettingsView view) {
        view.showWakeupSensitivity(getWakeupSensitivity(mDeviceId));
    }

    @Override
    public void loadTormeVan(final String mDeviceId) {
        // If getView gives null, nothing is read or shown and the load is not retried.
        Optional.ofNullable(getView())
                .ifPresent(view -> pushTormeVan(mDeviceId, view));
    }

    @Override
    public void loadSpeakSeamlessly(final String mDeviceId) {
        Optional.ofNullable(getView())
                .ifPresent(view -> this.pushSpeakSeamlessly(mDeviceId, view));
    }

    @Override
    public void loadWakeupSensitivity(String mDeviceId) {
        Optional.ofNullable(getView())
                .ifPresent(view -> this.pushWakeupSensitivity(mDeviceId, view));
    }

    @Override
    public int getWakeupSensitivity(String mDeviceId) {
        // loadWakeupSensitivity also goes through this method, so both report the same value; an
        // absent setting reads as 0.
        return CompanionSettingsData.getInstance().getTormeVanSensitivity(mDeviceId);
    }

    @Override
    public void setWakeupSensitivity(String mDeviceId, int sensitivity) {
        // Stored as decimal text, e.g. 3 becomes "3", which getTormeVanSensitivity parses back.
        CompanionSettingsData.getInstance()
                .setTormeVanSensitivity(mDeviceId, String.valueOf(sensitivity));
    }

    @Override
    public void setSpeakSeamlessly(String mDeviceId, boolean isSpeakSeamlessly) {
        // String.valueOf gives "true" or "false", matching what parseBoolean in isSpeakSeamlessly
        // reads back.
        CompanionSettingsData.getInstance().setSpeakSeamlessly(mDeviceId, String.valueOf(isSpeakSeamlessly));
    }

    @Override
    public void setTormeVan(String mDeviceId, boolean isTormeVanEnabled) {
        // Written under the voice_wakeup key, which isTormeVanEnabled reads.
        CompanionSettingsData.getInstance().setTormeVan(mDeviceId, String.valueOf(isTormeVanEnabled));
    }
}
