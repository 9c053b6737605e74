package com.samsung.android.bixby.agent.smartclip;

import android.graphics.Bitmap;

import com.samsung.android.ocr.MOCR;
import com.samsung.android.ocr.MOCRConstants;
import com.samsung.android.ocr.MOCRResult;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MocrOcrEngine implements OcrEngine {

    @Override
    public List<String> recognizeText(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // The engine is fetched and initialized again on every call.
        MOCR mocr = MOCR.getInstance(MOCRConstants.MOCREngineType.Stride);
        mocr.initialize(0x28);
        MOCRResult.Page mocrResult = new MOCRResult.Page();
        // Only a return of 0 counts as success: the whole page text becomes one list element. Any
        // other code gives an empty list.
        if (mocr.process_ARGB_bmp(bitmap, mocrResult) == 0) {
            return CollectionsKt.listOf(mocrResult.getText());
        }
        return CollectionsKt.emptyList();
    }
}
