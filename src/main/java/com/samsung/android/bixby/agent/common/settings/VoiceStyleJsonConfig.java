package com.samsung.android.bixby.agent.common.settings;

import h.t;
import h.z.c.k_2;
import h.z.c.l_2;

// Builder block passed to the Json factory when decoding
final class VoiceStyleJsonConfig extends l_2 implements h.z.b.l_2 {
    /**
     * Shared instance. invoke casts its argument, so any other builder type fails with
     * ClassCastException.
     */
    public static final VoiceStyleJsonConfig INSTANCE = new VoiceStyleJsonConfig();

    @Override
    public Object invoke(Object builder) {
        this.configure((i.a.l.c_2) builder);
        return t.a;
    }

    public final void configure(i.a.l.c_2 $this$Json) {
        k_2.d($this$Json, "$this$Json");
        // Same flag and value as JsonSettings, so encoding and decoding agree on it.
        $this$Json.d(true);
    }

    VoiceStyleJsonConfig() {
        super(1);
    }
}
