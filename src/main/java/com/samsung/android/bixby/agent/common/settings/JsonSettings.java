package com.samsung.android.bixby.agent.common.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonBuilder;

// Builder block passed to the Json factory when encoding
final class JsonSettings extends Lambda<Unit> implements Function1<JsonBuilder, Unit> {
    /**
     * Shared instance passed when toJson builds its Json. decodeFromString uses
     * VoiceStyleJsonConfig instead.
     */
    public static final JsonSettings INSTANCE = new JsonSettings();

    public final void configure(JsonBuilder $this$Json) {
        Intrinsics.checkNotNullParameter($this$Json, "$this$Json");
        $this$Json.setIgnoreUnknownKeys(true);
    }

    @Override
    public Unit invoke(JsonBuilder builder) {
        // The bridge cast throws ClassCastException for any other argument type, and Unit is the block's
        // result.
        this.configure(builder);
        return Unit.INSTANCE;
    }

    JsonSettings() {
        super(1);
    }
}
