// Stand-in for the maker's speech platform (phoebus) audio helpers, which no registry serves: only the members this app calls.
package com.samsung.phoebus.audio;

import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioTrack;

public final class AudioUtils {
    /** The output the next prompts should go to (a headset picked by the agent); null for the default route. */
    private static volatile AudioDeviceInfo favoriteSinkDevice;

    private AudioUtils() {
    }

    /** Told when the playback of a reader starts, ends, or fails. */
    public interface AudioPlayListener {
        void onStart();

        void onDone();

        void onError();
    }

    /**
     * Plays the reader's 16-bit PCM on a worker thread through an AudioTrack, waiting for audio
     * still to come until the reader is closed. Where this host gives no audio output the reader
     * is read to its end all the same and the playback reported done.
     */
    public static void playAudioReader(AudioReader reader, AudioPlayListener listener) {
        new Thread(() -> {
            AudioTrack track = null;
            try {
                int channelMask = reader.getChannelCount() == 1
                        ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
                int minSize = AudioTrack.getMinBufferSize(reader.getSampleRate(), channelMask,
                        AudioFormat.ENCODING_PCM_16BIT);
                if (minSize > 0) {
                    AudioTrack.Builder builder = new AudioTrack.Builder()
                            .setAudioAttributes(new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_ASSISTANT)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
                            .setAudioFormat(new AudioFormat.Builder()
                                    .setSampleRate(reader.getSampleRate())
                                    .setChannelMask(channelMask)
                                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT).build())
                            .setBufferSizeInBytes(minSize)
                            .setTransferMode(AudioTrack.MODE_STREAM);
                    track = builder.build();
                    if (track.getState() != AudioTrack.STATE_INITIALIZED) {
                        track.release();
                        track = null;
                    } else {
                        if (favoriteSinkDevice != null) {
                            track.setPreferredDevice(favoriteSinkDevice);
                        }
                        track.play();
                    }
                }
                listener.onStart();
                short[] buffer = new short[Math.max(160, minSize / 2)];
                int read;
                while ((read = reader.read(buffer, 0, buffer.length)) >= 0) {
                    if (read == 0) {
                        if (reader.isClosed()) {
                            break;
                        }
                        Thread.sleep(20);
                    } else if (track != null) {
                        track.write(buffer, 0, read);
                    }
                }
                if (track != null) {
                    track.stop();
                }
                listener.onDone();
            } catch (RuntimeException | InterruptedException e) {
                listener.onError();
            } finally {
                if (track != null) {
                    track.release();
                }
            }
        }, "AudioUtils-play").start();
    }

    public static void setFavoriteSinkDevice(AudioDeviceInfo device) {
        favoriteSinkDevice = device;
    }

    /** Bytes one sample takes in the given AudioFormat encoding. */
    public static int getBytePerSample(int encoding) {
        switch (encoding) {
            case AudioFormat.ENCODING_PCM_8BIT:
                return 1;
            case AudioFormat.ENCODING_PCM_24BIT_PACKED:
                return 3;
            case AudioFormat.ENCODING_PCM_FLOAT:
            case AudioFormat.ENCODING_PCM_32BIT:
                return 4;
            default:
                return 2;
        }
    }

    /** The short buzz a watch gives on the wrist; this host has no vibration motor to drive. */
    public static void makeWatchVibration() {
    }

    /** The buzz pattern for an error; this host has no vibration motor to drive. */
    public static void makeErrorVibration() {
    }

    /**
     * Tells the audio platform that a built-in microphone recording is about to start, so it can
     * set up its input route. This host has no route to set up.
     */
    public static void notifyAudioRoute() {
    }
}
