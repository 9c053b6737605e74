// Stand-in for the constants of the maker's on-device OCR SDK (MOCR), which no registry serves:
// only the constants this app names.
package com.samsung.android.ocr;

public class MOCRConstants {
    public enum MOCREngineType {
        Stride
    }

    /** Result codes of a recognition; only MOCRSuccess (0) means text was read. */
    public enum MOCRStatus {
        MOCRSuccess(0),
        MOCRModelNotInitError(1),
        MOCRModelConfigureError(2),
        MOCRModelExecutionError(3),
        MOCRNoTextDetection(4),
        MOCRNoResultText(5),
        MOCRModelReadError(6),
        MOCRUnsupportedFormat(7),
        MOCRUnknownError(8);

        private final int value;

        MOCRStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
