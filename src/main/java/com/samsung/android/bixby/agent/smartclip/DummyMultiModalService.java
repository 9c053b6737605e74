/*
 * Fallback MultiModalProcessor: both operations only log, and processUri returns null.
 */
package com.samsung.android.bixby.agent.smartclip;

import android.net.Uri;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import kotlin.jvm.internal.Intrinsics;

public final class DummyMultiModalService implements MultiModalProcessor {
    public static final DummyMultiModalService INSTANCE = new DummyMultiModalService();

    private DummyMultiModalService() {
    }

    @Override
    public void captureScreen() {
        LogModule.SmartAssist.info(
                "DummyMultiModalService",
                "Smart Assist Multimodal feature not supported in this model");
    }

    @Override
    public String processUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        LogModule.SmartAssist.info(
                "DummyMultiModalService",
                "Smart Assist Multimodal feature not supported in this model");
        // Callers that go through ContextualServiceImpl.processUri receive this null instead of a
        // parsed result.
        return null;
    }
}
