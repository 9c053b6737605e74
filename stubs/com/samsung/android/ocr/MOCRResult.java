// Stand-in for the result type of the maker's on-device OCR SDK (MOCR), which no registry serves:
// only the members this app calls.
package com.samsung.android.ocr;

public class MOCRResult {
    /** The text read from one image. */
    public static class Page {
        private String text = "";

        public String getText() {
            return text;
        }
    }
}
