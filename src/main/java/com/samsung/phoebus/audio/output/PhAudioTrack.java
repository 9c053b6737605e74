/*
 * Contract for an audio output track: byte writes, playback control, volume and routing to a
 * preferred device.
 */
package com.samsung.phoebus.audio.output;

import android.media.AudioDeviceInfo;

import com.samsung.phoebus.pipe.DecoratorChain;

public interface PhAudioTrack {

    /**
     * Passes flags of 0, so implementations need only define the four-argument write.
     */
    default int write(byte[] audioData, int offsetInBytes, int sizeInBytes) {
        return write(audioData, offsetInBytes, sizeInBytes, 0);
    }

    int write(byte[] audioData, int offsetInBytes, int sizeInBytes, int flags);

    int getState();

    void release();

    void stop();

    void complete();

    int getPlayState();

    void setVolume(float volume);

    /**
     * Does nothing unless overridden, so decorators are ignored by default.
     */
    default void addDecorator(DecoratorChain decoratorChain) {}

    boolean playAndRelease();

    boolean setPreferredDevice(AudioDeviceInfo device);

    boolean isPlaying();

}
