/*
 * Runs one screen bitmap through OCR and then a text processor chosen by name. It gathers the
 * entities found, logs them, and, if a preference is set, shows them in a toast.
 */
package com.samsung.android.bixby.agent.smartclip;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.support.ContextExtensionsKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class RequestProcessor {

    public static final RequestProcessor INSTANCE = new RequestProcessor();

    public final void processBitmapRequest(Context context, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // "Text link" is used when the debug_text_processor preference is unset.
        String processorTypeName = ContextExtensionsKt.getBixbyPreferences(context).getString("debug_text_processor", "Text link");
        LogModule.SmartAssist.info("RequestProcessor", "textProcessorType : " + processorTypeName);

        OcrEngine ocrEngine = OcrEngineFactory.INSTANCE.createOcrEngine();
        TextProcessor textProcessor = ClassifierFactory.INSTANCE.getClassifier(processorTypeName);
        List<String> ocrResultList = ocrEngine.recognizeText(bitmap);

        LogModule.SmartAssist.info("RequestProcessor", "ocrResultList : " + ocrResultList);
        Set<Pair<String, String>> entityList = new LinkedHashSet<>();
        // Each OCR string is processed on its own, and the results are merged in order; identical
        // pairs appear only once.
        for (String ocrResult : ocrResultList) {
            Set<Pair<String, String>> addEntities = textProcessor.extractEntities(context, ocrResult);

            if (!addEntities.isEmpty()) {
                entityList.addAll(addEntities);
            }
        }

        // An empty result is replaced by a fixed message so that the log and toast always show
        // text.
        String result = entityList.isEmpty() ? "No entities detected!" : entityList.toString();

        LogModule.SmartAssist.info("RequestProcessor", "processBitmapRequest : " + result);
        // The toast is off unless smart_assist_toast_display is true, and it is posted to the main
        // looper so it shows on the main thread whatever thread called this method.
        if (ContextExtensionsKt.getBixbyPreferences(context).getBoolean("smart_assist_toast_display", false)) {
            new Handler(Looper.getMainLooper()).post(() -> showToast(context, result));
        }
    }

    private static final void showToast(Context context, String result) {
        ContextExtensionsKt.showToast(context, result, 1);
    }

    private RequestProcessor() {
    }
}
