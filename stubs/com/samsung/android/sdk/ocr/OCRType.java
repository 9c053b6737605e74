// Stand-in for the maker's OCR SDK, which no registry serves: only the members this app calls.
package com.samsung.android.sdk.ocr;

/** Which recognition an OCR engine offers. */
public enum OCRType {
    OCR_ALL
}
