/*
 * Supplies the display title, body and single action for a decoded Pix code; title and body come
 * from fixed string resources, and the parsed barcode result goes only to the action.
 */
package com.samsung.android.app.sdk.deepsky.barcode.parser.adapter

import android.content.Context

import com.samsung.android.app.sdk.deepsky.barcode.R
import com.samsung.android.app.sdk.deepsky.barcode.action.abstraction.Action
import com.samsung.android.app.sdk.deepsky.barcode.action.pay.SendToPixAction

import com.google.zxing.client.result.ParsedResult

internal class PixBarcodeAdapter(context: Context, private val parsedResult: ParsedResult) : BarcodeParsedResult {

    private val appContext = context.applicationContext

    override fun getTitle(): String {
        return appContext.getString(R.string.barcode_title_pix)
    }

    override fun getBody(): String {
        return appContext.getString(R.string.barcode_body_pix)
    }

    override fun getBodyTts(): String {
        return getBody()
    }

    override fun getActions(): List<Action> {
        // Builds a one-element list, so callers get exactly one action for this kind of code.
        return arrayOf(SendToPixAction(appContext, parsedResult)).toMutableList()
    }
}
