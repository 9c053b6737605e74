/*
 * Configuration function for the JSON instance that InAppNotiStore uses to encode content. It sets
 * the same ignoreUnknownKeys flag as the decode configuration, and in kotlinx.serialization that
 * flag governs decoding.
 */
package com.samsung.android.bixby.settings.inappnoti;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonBuilder;

final class InAppNotiJsonEncodeConfig extends Lambda implements Function1 {
    public static final InAppNotiJsonEncodeConfig INSTANCE = new InAppNotiJsonEncodeConfig();

    InAppNotiJsonEncodeConfig() {
        super(1);
    }

    public final void invoke(JsonBuilder $this$Json) {
        Intrinsics.checkNotNullParameter($this$Json, "$this$Json");
        $this$Json.setIgnoreUnknownKeys(true);
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonBuilder) builder);
        return Unit.INSTANCE;
    }
}
