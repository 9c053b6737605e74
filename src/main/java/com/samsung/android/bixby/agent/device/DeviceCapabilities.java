/*
 * Holds shared flags about the current request in one lazily created instance. getInstance reads
 * LazyHolder, whose class initialization builds the object on first use. All three flags start
 * false. Reads and writes go through the getters and setters or the public fields directly, with
 * no synchronization, so a value set on one thread is not guaranteed to be seen at once on
 * another.
 */
package com.samsung.android.bixby.agent.device;

public class DeviceCapabilities {
    public boolean handsFreeModeOn = false;
    public boolean allowLocked = false;
    public boolean isRequestFromBixbyAudioPlayer = false;

    private DeviceCapabilities() {
        // Do nothing
    }

    public static DeviceCapabilities getInstance() {
        return DeviceCapabilities.LazyHolder.INSTANCE;
    }

    public void setRequestFromBixbyAudioPlayer(boolean isFromBixbyAudioPlayer) {
        this.isRequestFromBixbyAudioPlayer = isFromBixbyAudioPlayer;
    }

    public boolean isRequestFromBixbyAudioPlayer() {
        return isRequestFromBixbyAudioPlayer;
    }

    public boolean isHandsFreeModeOn() {
        return handsFreeModeOn;
    }

    public void setHandsFreeModeOn(boolean handsFreeModeOn) {
        this.handsFreeModeOn = handsFreeModeOn;
    }

    public boolean getAllowLocked() {
        return allowLocked;
    }

    public void setAllowLocked(boolean value) {
        this.allowLocked = value;
    }


    // Holder for singleton implementation.
    public static class LazyHolder {
        /**
         * The JVM initializes LazyHolder once, thread-safely, the first time getInstance reads
         * this field, so there is no explicit locking.
         */
        public static final DeviceCapabilities INSTANCE = new DeviceCapabilities();
    }

}
