/*
 * Captures a SpeechControl with a value and a flag so that triggerAsrContextReset runs only when
 * get is called, as a Supplier whose result is always null.
 */
package com.samsung.android.bixby.agent.audio;

import java.util.function.Supplier;

public final class DeferredCall implements Supplier {
    public final boolean enabled;
    public final SpeechControl speechControl;
    public final long value;

    public DeferredCall(SpeechControl speechControl, long value, boolean enabled) {
        this.speechControl = speechControl;
        this.value = value;
        this.enabled = enabled;
    }

    @Override
    public final Object get() {
        this.speechControl.triggerAsrContextReset(this.value, this.enabled);
        return null;
    }
}
