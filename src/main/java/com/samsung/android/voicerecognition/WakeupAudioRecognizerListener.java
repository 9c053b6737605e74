/*
 * Receives level changes and event codes with optional sample data.
 */
package com.samsung.android.voicerecognition;

public abstract interface WakeupAudioRecognizerListener
{
    public abstract void onRmsChanged(int paramInt);
    public abstract void onEvent(int error, short[] data, int length, int timeoutMs);

}
