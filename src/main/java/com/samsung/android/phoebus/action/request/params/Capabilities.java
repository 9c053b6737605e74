/*
 * Collects the device and client flags, app list and client features that the request builder
 * gathers into one object through chained setters. Every boolean starts false until its setter
 * runs.
 */
package com.samsung.android.phoebus.action.request.params;

public class Capabilities {
    private boolean allowLocked;
    /**
     * The array reference is stored as passed; a null leaves apps unset.
     */
    private App[] apps;
    /**
     * Replaced whole by each setClientFeatures call on the builder.
     */
    private ClientFeatures clientFeatures;
    private boolean deviceIsInHandsFreeMode;
    private boolean deviceLocked;
    private boolean drivingMode;
    private boolean voiceMatched;

    public boolean getAllowLocked() {
        return this.allowLocked;
    }

    public App[] getApps() {
        return this.apps;
    }

    public ClientFeatures getClientFeatures() {
        return this.clientFeatures;
    }

    public boolean getDeviceIsInHandsFreeMode() {
        return this.deviceIsInHandsFreeMode;
    }

    public boolean getDeviceLocked() {
        return this.deviceLocked;
    }

    public Capabilities setAllowLocked(boolean allowLocked) {
        this.allowLocked = allowLocked;
        return this;
    }

    public Capabilities setApps(App[] apps) {
        this.apps = apps;
        return this;
    }

    public Capabilities setClientFeatures(ClientFeatures clientFeatures) {
        this.clientFeatures = clientFeatures;
        return this;
    }

    public Capabilities setDeviceIsInHandsFreeMode(boolean deviceIsInHandsFreeMode) {
        this.deviceIsInHandsFreeMode = deviceIsInHandsFreeMode;
        return this;
    }

    public Capabilities setDeviceLocked(boolean deviceLocked) {
        this.deviceLocked = deviceLocked;
        return this;
    }

    public Capabilities setDrivingMode(boolean drivingMode) {
        this.drivingMode = drivingMode;
        return this;
    }

    /**
     * Unlike the other setters this returns nothing, so it cannot be chained; the builder calls it
     * as a separate statement.
     */
    public void setVoiceMatched(boolean voiceMatched) {
        this.voiceMatched = voiceMatched;
    }
}
