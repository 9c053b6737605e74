/*
 * Configuration function for the JSON instance that InAppNotiStore uses to decode stored content.
 * It turns on ignoreUnknownKeys, so stored JSON with fields that Content does not declare still
 * decodes instead of throwing.
 */
package com.samsung.android.bixby.settings.inappnoti;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonBuilder;

final class InAppNotiJsonConfig extends Lambda implements Function1 {
    public static final InAppNotiJsonConfig INSTANCE = new InAppNotiJsonConfig();

    InAppNotiJsonConfig() {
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
