/*
 * Default encoder behavior shared by the concrete codecs: encode hands the input back unchanged,
 * and init and destroy only flip the initialized flag. Subclasses supply getName, which toString
 * puts in front of the object identity.
 */
package com.samsung.android.bixby.agent.audio.codec;

import androidx.annotation.NonNull;

import com.samsung.android.bixby.agent.audio2.AudioEncoder;
import com.samsung.android.bixby.agent.audio2.CodecConfig;

public abstract class BaseEncoder implements AudioEncoder {
    protected CodecConfig config;
    protected boolean initialized;

    /**
     * Calls the overridable setConfig, so a subclass override runs before that subclass's own
     * fields are assigned.
     */
    public BaseEncoder(@NonNull final CodecConfig config) {
        setConfig(config);
    }

    @Override
    public void destroy() {
        initialized = false;
    }

    public void setConfig(@NonNull final CodecConfig config) {
        this.config = config;
    }

    @Override
    public boolean init() {
        initialized = true;
        return true;
    }

    @Override
    public String toString() {
        return getName() + ", " + super.toString();
    }

    @Override
    public byte[] encode(final byte[] input) {
        return input;
    }
}
