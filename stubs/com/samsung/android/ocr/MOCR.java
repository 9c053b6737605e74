// Stand-in for the maker's on-device OCR SDK (MOCR), which no registry serves: only the members
// this app calls. The host has no OCR engine, so every recognition ends with no text detected.
package com.samsung.android.ocr;

import android.graphics.Bitmap;

public class MOCR {
    private static final MOCR INSTANCE = new MOCR();

    public static MOCR getInstance(MOCRConstants.MOCREngineType type) {
        return INSTANCE;
    }

    public int initialize(int flags) {
        return MOCRConstants.MOCRStatus.MOCRSuccess.getValue();
    }

    public int process_ARGB_bmp(Bitmap bitmap, MOCRResult.Page page) {
        return MOCRConstants.MOCRStatus.MOCRNoTextDetection.getValue();
    }
}
