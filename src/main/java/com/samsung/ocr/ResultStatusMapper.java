/*
 * Translates the integer return codes of the native OCR recognizer into MOCRConstants status
 * values, folding several raw codes onto one status.
 */
package com.samsung.ocr;

import com.samsung.android.ocr.MOCRConstants;

class ResultStatusMapper {

    /**
     * Codes 12 and 13 both become MOCRNoResultText, and 15 and 16 become MOCRModelReadError. Codes
     * 1, 2, 3, 7, 9 and 10 become MOCRUnsupportedFormat. Codes 5 and 14 and any unlisted value
     * become MOCRUnknownError, including the -1 that SecMOCR returns when its engine is not
     * initialized or a format is rejected.
     */
    public static int toMOCRStatus(int mocrInnerRet) {
        switch (mocrInnerRet) {
            case 0:
                return MOCRConstants.MOCRStatus.MOCRSuccess.getValue();
            case 4:
                return MOCRConstants.MOCRStatus.MOCRModelNotInitError.getValue();
            case 6:
                return MOCRConstants.MOCRStatus.MOCRModelConfigureError.getValue();
            case 8:
                return MOCRConstants.MOCRStatus.MOCRModelExecutionError.getValue();
            case 11:
                return MOCRConstants.MOCRStatus.MOCRNoTextDetection.getValue();
            case 12:
            case 13:
                return MOCRConstants.MOCRStatus.MOCRNoResultText.getValue();
            case 15:
            case 16:
                return MOCRConstants.MOCRStatus.MOCRModelReadError.getValue();
            case 1:
            case 2:
            case 3:
            case 7:
            case 9:
            case 10:
                return MOCRConstants.MOCRStatus.MOCRUnsupportedFormat.getValue();
            case 5:
            case 14:
            default:
                return MOCRConstants.MOCRStatus.MOCRUnknownError.getValue();
        }
    }
}
