/*
 * Captures the screen below the status bar and passes the bitmap to RequestProcessor. That step
 * fills EntityStore, which processUri later reads through EntityUriParser.
 */
package com.samsung.android.bixby.agent.smartclip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.context.EntityStore;
import com.samsung.android.bixby.agent.smartassist.parser.EntityUriParser;
import com.samsung.android.bixby.agent.support.ContextExtensionsKt;

import com.samsung.android.view.SemWindowManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Uses Multi modal apis to process screen content and extract information from it.
 */
public final class MultiModalService implements MultiModalProcessor {
    private final Context context;

    public MultiModalService(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void captureScreen() {
        // Clearing first makes the store reflect only this screen; a failed capture still leaves
        // the store empty.
        EntityStore.INSTANCE.resetEntityMap();
        SemWindowManager semWindowManager = SemWindowManager.getInstance();
        Point size = ContextExtensionsKt.getScreenSize(context);
        int statusBarHeight = ContextExtensionsKt.getStatusBarHeight(context);
        // The status bar is excluded: a 1080x2400 screen with an 80 px status bar gives the rect
        // (0, 80, 1080, 2400) and a 1080x2320 bitmap.
        Rect rect = new Rect(0, statusBarHeight, size.x, size.y);
        Bitmap screenBmp = semWindowManager.screenshot(0, 0, false, rect, size.x, size.y - statusBarHeight, false);
        if (screenBmp == null) {
            LogModule.SmartAssist.error("EntityProcessorService", "screenBmp is null");
            return;
        }

        // Runs OCR and classification synchronously on the calling thread.
        RequestProcessor.INSTANCE.processBitmapRequest(context, screenBmp);
        LogModule.SmartAssist.info("EntityProcessorService", "getAssistInfo finished..");
    }

    @Override
    public String processUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");

        EntityUriParser entityReader = EntityUriParser.INSTANCE;
        String uriString = uri.toString();
        Intrinsics.checkNotNullExpressionValue(uriString, "uri.toString()");

        // Returns the ContextResult's toString, so the output format follows that class.
        return entityReader.parse(uriString).toString();
    }

    public static final Companion COMPANION = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
