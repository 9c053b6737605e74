/*
 * Implements ContextualService by choosing, on each call, between a real provider and a shared
 * dummy that only logs. Screen capture and URI processing use a MultiModalProcessor built from the
 * stored context. Context collection checks overlay availability against the context passed to it.
 */
package com.samsung.android.bixby.agent.smartassist.impl;

import android.content.Context;
import android.net.Uri;

import com.samsung.android.bixby.agent.smartassist.api.ContextualService;
import com.samsung.android.bixby.agent.smartclip.ContextualProvider;
import com.samsung.android.bixby.agent.smartclip.DummyContextualService;
import com.samsung.android.bixby.agent.smartclip.DummyMultiModalService;
import com.samsung.android.bixby.agent.smartclip.MultiModalProcessor;
import com.samsung.android.bixby.agent.smartclip.MultiModalService;
import com.samsung.android.bixby.agent.smartclip.SmartClipService;
import com.samsung.android.bixby.agent.support.DeviceSupport;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.function.Consumer;

/**
 * Facade for contextual/smart assist service.
 */
public final class ContextualServiceImpl implements ContextualService {

    /**
     * Used by captureScreen and processUri; collectContext uses its own argument instead.
     */
    private final Context context;

    public ContextualServiceImpl(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void captureScreen() {

        // A real MultiModalService is built, fresh on each call, only when
        // DeviceSupport.INSTANCE.isDisabled() returns true; otherwise the shared dummy logs and
        // does nothing.
        MultiModalProcessor multiModalService = DeviceSupport.INSTANCE.isDisabled()
                ? new MultiModalService(context) : DummyMultiModalService.INSTANCE;
        multiModalService.captureScreen();
    }

    @Override
    public void collectContext(Context context, Consumer<Map<String, String>> consumer) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(consumer, "consumer");

        // When no overlay is available, DummyContextualService hands the consumer an empty map, so
        // the consumer is called in both branches.
        ContextualProvider contextualProvider = DeviceSupport.INSTANCE.isOverlayAvailable(context)
                ? new SmartClipService(context) : DummyContextualService.INSTANCE;
        contextualProvider.provideContext(consumer);
    }

    @Override
    public String processUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Uses the same selection as captureScreen; on the dummy branch the result is null rather
        // than a string.
        MultiModalProcessor multiModalService = DeviceSupport.INSTANCE.isDisabled()
                ? new MultiModalService(context) : DummyMultiModalService.INSTANCE;
        return multiModalService.processUri(uri);
    }
}
