// Stand-in for the maker's OCR SDK, which no registry serves: only the members this app calls.
package com.samsung.android.sdk.ocr;

/** The language an OCR engine reads; AUTO lets it detect the language. */
public enum OCRLanguage {
    AUTO, ENGLISH, KOREAN
}
