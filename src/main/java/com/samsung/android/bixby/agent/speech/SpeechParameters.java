/*
 * Holds speech options in one Bundle created once and returned directly by getBundle. set merges
 * keys in, and the wakeup bundle is nested under "wubundle".
 */
package com.samsung.android.bixby.agent.speech;

import android.os.Bundle;

public class SpeechParameters {
    public final Bundle bundle = new Bundle();

    public String getStringValue(String key, String defaultValue) {
        return bundle.getString(key, defaultValue);
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        return bundle.getBoolean(key, defaultValue);
    }

    public void set(Bundle bundle) {
        // putAll overwrites keys that are already present.
        this.bundle.putAll(bundle);
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setWakeupBundle(Bundle bundle) {
        this.bundle.putBundle("wubundle", bundle);
    }

    public Bundle getWakupBundle() {
        return bundle.getBundle("wubundle");
    }

}
