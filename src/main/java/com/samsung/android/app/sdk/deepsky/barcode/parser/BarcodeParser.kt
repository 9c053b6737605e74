package com.samsung.android.app.sdk.deepsky.barcode.parser

import com.samsung.android.app.sdk.deepsky.barcode.parser.adapter.BarcodeParsedResult

/**
 * Interface for parsing raw payloads to be returned to the API consumer as a [BarcodeParsedResult].
 */
interface BarcodeParser {

    /**
     * Parses the raw payload of the barcode and returns a [BarcodeParsedResult].
     */
    fun getParsedBarcodeResult(rawData: String): BarcodeParsedResult
}
