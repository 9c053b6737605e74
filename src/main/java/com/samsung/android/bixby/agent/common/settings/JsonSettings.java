package com.samsung.android.bixby.agent.common.settings;

import h.t;
import h.z.c.k_2;
import h.z.c.l_2;

// Builder block passed to the Json factory when encoding
final class JsonSettings extends l_2 implements h.z.b.l_2 {
    /**
     * Shared instance passed when toJson builds its Json. decodeFromString uses
     * VoiceStyleJsonConfig instead.
     */
    public static final JsonSettings INSTANCE = new JsonSettings();

    public final void configure(i.a.l.c_2 $this$Json) {
        k_2.d($this$Json, "$this$Json");
        $this$Json.d(true);
    }

    @Override
    public Object invoke(Object builder) {
        // The cast throws ClassCastException for any other argument type, and t.a is the block's
        // result.
        this.configure((i.a.l.c_2) builder);
        return t.a;
    }

    JsonSettings() {
        super(1);
    }
}
