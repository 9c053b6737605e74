package com.samsung.android.bixby.agent.smartclip;

import java.util.Map;
import java.util.function.Consumer;

/**
 * Supplies context data through a consumer instead of returning it.
 */
public interface ContextualProvider {
    /**
     * Provides context
     *
     * @param consumer The consumer where the provided context is being forwarded.
     */
    void provideContext(Consumer<Map<String, String>> consumer);
}
