// Stand-in for the maker's audio session library, which no registry serves: only the members this app calls.
package app.audio;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;

public class AudioSessionBuilder {
    private RecordingSession type = RecordingSession.BUILTIN_MIC;
    private AudioConfig config = AudioConfig.getDefault();
    private AudioConfig secondaryConfig;
    private Bundle extras;
    private boolean autoRoute;
    private boolean bluetoothRouting;
    private boolean endpointing = true;
    private boolean skipAudioFocus;
    private BluetoothDevice bluetoothDevice;

    public AudioSessionBuilder setType(RecordingSession type) {
        this.type = type;
        return this;
    }

    public AudioSessionBuilder setConfig(AudioConfig config) {
        this.config = config;
        return this;
    }

    public AudioSessionBuilder setSecondaryConfig(AudioConfig config) {
        this.secondaryConfig = config;
        return this;
    }

    public AudioSessionBuilder setExtras(Bundle extras) {
        this.extras = extras;
        return this;
    }

    public AudioSessionBuilder setAutoRoute(boolean autoRoute) {
        this.autoRoute = autoRoute;
        return this;
    }

    public AudioSessionBuilder setBluetoothRouting(boolean bluetoothRouting) {
        this.bluetoothRouting = bluetoothRouting;
        return this;
    }

    public AudioSessionBuilder setEndpointing(boolean endpointing) {
        this.endpointing = endpointing;
        return this;
    }

    public AudioSessionBuilder setSkipAudioFocus(boolean skipAudioFocus) {
        this.skipAudioFocus = skipAudioFocus;
        return this;
    }

    public AudioSessionBuilder setBluetoothDevice(BluetoothDevice device) {
        this.bluetoothDevice = device;
        return this;
    }

    AudioConfig getConfig() {
        return config;
    }

    boolean isEndpointing() {
        return endpointing;
    }

    public AudioSession build() {
        return new AudioSession(this);
    }
}
