package com.samsung.android.bixby.agent.smartassist.api;

import android.content.Context;

import com.samsung.android.bixby.agent.smartassist.impl.ContextualServiceImpl;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates the contextual/smart assist service.
 */
public final class ContextualServiceFactory {
    /**
     * Holder instance only; services are made through the static create.
     */
    public static final ContextualServiceFactory INSTANCE = new ContextualServiceFactory();

    /**
     * Creates a new instance of contextual service.
     *
     * @param context The context.
     */
    public static final ContextualService create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Every call builds a new ContextualServiceImpl; nothing is cached.
        return new ContextualServiceImpl(context);
    }

    private ContextualServiceFactory() {
    }
}
