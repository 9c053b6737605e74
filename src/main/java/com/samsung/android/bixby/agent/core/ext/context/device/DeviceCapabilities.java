/*
 * Holds three process-wide boolean flags in one shared instance reached through getInstance, so a
 * value one caller sets is what every later reader sees.
 */
package com.samsung.android.bixby.agent.core.ext.context.device;

public class DeviceCapabilities {

    private static final String TAG = "DeviceCapabilities";

    private boolean isPersonalResultsAllowedLocked = false;
    private boolean isRequestFromBixbyAudioPlayer = false;
    /**
     * This field has no initializer, so like the others it starts as false.
     */
    private boolean isSmartHomeControlAllowedLocked;

    private DeviceCapabilities() {
    }

    /**
     * Delegates to LazyHolder. The JVM builds its INSTANCE when that class is first used, so
     * creation happens once without explicit locking.
     */
    public static DeviceCapabilities getInstance() {
        return LazyHolder.getInstance();
    }

    public boolean getPersonalResultsAllowedLocked() {
        return isPersonalResultsAllowedLocked;
    }

    public void setPersonalResultsAllowedLocked(boolean isPersonalResultsAllowedLocked) {
        this.isPersonalResultsAllowedLocked = isPersonalResultsAllowedLocked;
    }

    public boolean getSmartHomeControlAllowedLocked() {
        return isSmartHomeControlAllowedLocked;
    }

    public void setSmartHomeControlAllowedLocked(boolean isSmartHomeControlAllowedLocked) {
        this.isSmartHomeControlAllowedLocked = isSmartHomeControlAllowedLocked;
    }

    public boolean isRequestFromBixbyAudioPlayer() {
        return isRequestFromBixbyAudioPlayer;
    }

    public void setRequestFromBixbyAudioPlayer(boolean requestFromBixbyMusic) {
        this.isRequestFromBixbyAudioPlayer = requestFromBixbyMusic;
    }

    public static class LazyHolder {
        private static final DeviceCapabilities INSTANCE = new DeviceCapabilities();

        private LazyHolder() {
        }

        public static DeviceCapabilities getInstance() {
            return INSTANCE;
        }
    }
}
