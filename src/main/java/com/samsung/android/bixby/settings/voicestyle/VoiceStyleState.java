/*
 * States passed to VoiceStyleView.updateOnDeviceState: disabled, downloading, or enabled.
 */
package com.samsung.android.bixby.settings.voicestyle;

public enum VoiceStyleState {
    DISABLED,
    DOWNLOADING,
    ENABLED
}
