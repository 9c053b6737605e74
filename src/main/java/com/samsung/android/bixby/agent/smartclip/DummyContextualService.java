/*
 * Fallback ContextualProvider used when no overlay is available; it logs and supplies no context.
 */
package com.samsung.android.bixby.agent.smartclip;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.function.Consumer;

public final class DummyContextualService implements ContextualProvider {

    public static final DummyContextualService INSTANCE = new DummyContextualService();

    @Override
    public void provideContext(Consumer<Map<String, String>> consumer) {
        Intrinsics.checkNotNullParameter(consumer, "consumer");
        LogModule.SmartAssist.info(
                "DummyContextualService",
                "Smart Assist Contextual awareness feature not supported in this model");
        // The consumer is always called, at once, with an empty map, so a caller that waits for it
        // still completes.
        consumer.accept(MapsKt.emptyMap());
    }

    private DummyContextualService() {
    }
}
