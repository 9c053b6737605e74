/*
 * Presents a decoded link barcode with its display text as body and spoken body, and offers one
 * action that opens it through the general link-opening action built from the parsed result.
 */
package com.samsung.android.app.sdk.deepsky.barcode.parser.adapter

import android.content.Context

import com.samsung.android.app.sdk.deepsky.barcode.R
import com.samsung.android.app.sdk.deepsky.barcode.action.abstraction.Action
import com.samsung.android.app.sdk.deepsky.barcode.action.uri.LinkOpenAction

import com.google.zxing.client.result.ParsedResult

internal class QuickShareBarcodeAdapter(context: Context, private val parsedResult: ParsedResult) : BarcodeParsedResult {

    private val appContext = context.applicationContext

    override fun getTitle(): String {
        // Use same title as url
        return appContext.getString(R.string.barcode_dialog_title_url)
    }

    override fun getBody(): String {
        // Returns an empty string when the parsed result has no display text, so neither the body
        // nor the spoken body is ever null.
        return parsedResult.displayResult ?: ""
    }

    override fun getBodyTts(): String {
        return getBody()
    }

    override fun getActions(): MutableList<Action> {
        return arrayOf(LinkOpenAction(appContext, parsedResult)).toMutableList()
    }
}
