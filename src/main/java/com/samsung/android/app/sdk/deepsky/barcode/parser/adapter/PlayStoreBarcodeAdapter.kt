/*
 * Turns a parsed store-link barcode into a fixed title, a body that shows the result's display
 * text, and one action that opens the link; the spoken body repeats the visible one.
 */
package com.samsung.android.app.sdk.deepsky.barcode.parser.adapter

import android.content.Context

import com.samsung.android.app.sdk.deepsky.barcode.R
import com.samsung.android.app.sdk.deepsky.barcode.action.abstraction.Action
import com.samsung.android.app.sdk.deepsky.barcode.action.uri.PlayStoreLinkOpenAction

import com.google.zxing.client.result.ParsedResult

internal class PlayStoreBarcodeAdapter(context: Context, private val parsedResult: ParsedResult) : BarcodeParsedResult {

    private val appContext = context.applicationContext

    override fun getTitle(): String {
        return appContext.getString(R.string.barcode_title_play_store_link)
    }

    override fun getBody(): String {
        // A null display result becomes an empty body rather than null.
        return parsedResult.displayResult ?: ""
    }

    override fun getBodyTts(): String {
        return getBody()
    }

    override fun getActions(): MutableList<Action> {
        return arrayOf(PlayStoreLinkOpenAction(appContext, parsedResult)).toMutableList()
    }
}
