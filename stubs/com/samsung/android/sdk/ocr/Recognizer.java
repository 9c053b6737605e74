// Stand-in for the maker's OCR SDK, which no registry serves: only the members this app calls.
// The on-device OCR engine. No engine is installed here, so no OCR type is supported.
package com.samsung.android.sdk.ocr;

import android.content.Context;

public class Recognizer {
    public static boolean isSupported(Context context, OCRType type) {
        return false;
    }
}
