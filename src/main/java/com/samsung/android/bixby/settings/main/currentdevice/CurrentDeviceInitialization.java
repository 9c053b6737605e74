/*
 * Immutable snapshot of everything the current-device screen needs.
 * CurrentDeviceSettingsPresenterImpl fills it positionally, and each field is read through its own
 * getter. A fresh instance is built for each showDeviceInfo call, so changed settings reach the
 * screen through a new snapshot rather than by editing an old one.
 */
package com.samsung.android.bixby.settings.main.currentdevice;

/**
 * Snapshot handed to the view in a single showDeviceInfo call.
 */
public final class CurrentDeviceInitialization {
    private final String languageName;
    private final String voiceName;
    private final boolean preferredCapsulesShown;
    private final boolean longPressTypeBixby;
    private final boolean serverWakeuplessCommandSupported;
    /**
     * Wake-up state read at snapshot time; WakeUpInfo's fields are final as well, so it does not
     * change after construction.
     */
    private final WakeUpInfo wakeUpInfo;
    private final boolean onDeviceBixbyShown;
    private final boolean tablet;
    private final boolean allowOnLockScreen;
    private final boolean voiceEnrollmentSupported;
    /**
     * True when the on-device package manager reports the current Bixby language tag as available.
     */
    private final boolean offlineDictationShown;
    private final boolean dictationEnabled;
    private final boolean bixbySupportedBySideKey;
    private final boolean bixbySupportedByPowerKey;
    /**
     * The presenter derives this as !bloom || !folded. A device outside the bloom family gives
     * true, a folded bloom-family device gives false, and an unfolded one gives true.
     */
    private final boolean bloomDevice;
    private final boolean powerKeyMapping;
    /**
     * The presenter always passes true here.
     */
    private final boolean notificationShown;
    /**
     * The app's Linux uid, taken from ApplicationInfo.uid.
     */
    private final int applicationUserId;

    /**
     * There are eighteen positional arguments, fourteen of them boolean. The call site must keep
     * this exact order, because swapping two booleans still compiles.
     */
    public CurrentDeviceInitialization(String languageName, String voiceName, boolean preferredCapsulesShown,
            boolean longPressTypeBixby, boolean serverWakeuplessCommandSupported, WakeUpInfo wakeUpInfo,
            boolean onDeviceBixbyShown, boolean tablet, boolean allowOnLockScreen, boolean voiceEnrollmentSupported,
            boolean offlineDictationShown, boolean dictationEnabled, boolean bixbySupportedBySideKey,
            boolean bixbySupportedByPowerKey, boolean bloomDevice, boolean powerKeyMapping,
            boolean notificationShown, int applicationUserId) {
        this.languageName = languageName;
        this.voiceName = voiceName;
        this.preferredCapsulesShown = preferredCapsulesShown;
        this.longPressTypeBixby = longPressTypeBixby;
        this.serverWakeuplessCommandSupported = serverWakeuplessCommandSupported;
        this.wakeUpInfo = wakeUpInfo;
        this.onDeviceBixbyShown = onDeviceBixbyShown;
        this.tablet = tablet;
        this.allowOnLockScreen = allowOnLockScreen;
        this.voiceEnrollmentSupported = voiceEnrollmentSupported;
        this.offlineDictationShown = offlineDictationShown;
        this.dictationEnabled = dictationEnabled;
        this.bixbySupportedBySideKey = bixbySupportedBySideKey;
        this.bixbySupportedByPowerKey = bixbySupportedByPowerKey;
        this.bloomDevice = bloomDevice;
        this.powerKeyMapping = powerKeyMapping;
        this.notificationShown = notificationShown;
        this.applicationUserId = applicationUserId;
    }

    public String getLanguageName() {
        return languageName;
    }

    public String getVoiceName() {
        return voiceName;
    }

    /**
     * Comes from whether the device record supports preferred capsules, and is false when that
     * lookup fails.
     */
    public boolean canShowPreferredCapsules() {
        return preferredCapsulesShown;
    }

    public boolean isLongPressTypeBixby() {
        return longPressTypeBixby;
    }

    /**
     * Set from the on-device manager's talk-without-wakeup support check.
     */
    public boolean isServerWakeuplessCommandSupported() {
        return serverWakeuplessCommandSupported;
    }

    public WakeUpInfo getWakeUpInfo() {
        return wakeUpInfo;
    }

    public boolean canShowOnDeviceBixby() {
        return onDeviceBixbyShown;
    }

    public boolean isTablet() {
        return tablet;
    }

    public boolean isAllowOnLockScreen() {
        return allowOnLockScreen;
    }

    /**
     * Set from WakeUpSettingUtil.isEnrollAvailable.
     */
    public boolean isVoiceEnrollmentSupported() {
        return voiceEnrollmentSupported;
    }

    public boolean canShowOfflineDictation() {
        return offlineDictationShown;
    }

    public boolean isDictationEnabled() {
        return dictationEnabled;
    }

    public boolean isBixbySupportedBySideKey() {
        return bixbySupportedBySideKey;
    }

    public boolean isBixbySupportedByPowerKey() {
        return bixbySupportedByPowerKey;
    }

    public boolean isBloomDevice() {
        return bloomDevice;
    }

    public boolean isPowerKeyMapping() {
        return powerKeyMapping;
    }

    public boolean canShowNotification() {
        return notificationShown;
    }

    public int getApplicationUserId() {
        return applicationUserId;
    }
}
