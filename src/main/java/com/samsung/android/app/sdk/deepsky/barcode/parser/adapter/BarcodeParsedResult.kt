package com.samsung.android.app.sdk.deepsky.barcode.parser.adapter

import com.samsung.android.app.sdk.deepsky.barcode.action.abstraction.Action

/**
 * Represents a parsed result of a raw barcode string, containing textual tags and actions.
 *
 * - [title]: A short tag describing the barcode type.
 * - [body]: A descriptive summary or human-readable content of the barcode.
 * - [actions]: A list of actions associated with the parsed content.
 * - [bodyTts]: A text-to-speech-friendly version of the body.
 */
interface BarcodeParsedResult {
    fun getTitle(): String
    fun getBody(): String
    fun getActions(): List<Action>
    /**
     * Holds the same content as body, phrased for text-to-speech output rather than on-screen
     * display.
     */
    fun getBodyTts(): String
}
