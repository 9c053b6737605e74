/*
 * Configures a kotlinx.serialization Json builder to ignore unknown keys, and exposes this as one
 * shared function instance. invoke applies configure to the given builder and returns Unit, so
 * JSON keys that no descriptor declares are skipped rather than rejected.
 */
package com.samsung.android.bixby.agent.common.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonBuilder;

// Builder block passed to the Json factory when decoding
final class VoiceStyleJsonConfig extends Lambda<Unit> implements Function1<JsonBuilder, Unit> {
    public static final VoiceStyleJsonConfig INSTANCE = new VoiceStyleJsonConfig();

    @Override
    public Unit invoke(JsonBuilder builder) {
        this.configure(builder);
        return Unit.INSTANCE;
    }

    public final void configure(JsonBuilder $this$Json) {
        Intrinsics.checkNotNullParameter($this$Json, "$this$Json");
        $this$Json.setIgnoreUnknownKeys(true);
    }

    VoiceStyleJsonConfig() {
        // super(1) records the lambda's arity as one parameter.
        super(1);
    }
}
