/*
 * Presents a parsed connection barcode with a fixed title, its display text as body and spoken
 * body, and one action that starts the connection from the parsed result.
 */
package com.samsung.android.app.sdk.deepsky.barcode.parser.adapter

import android.content.Context

import com.samsung.android.app.sdk.deepsky.barcode.R
import com.samsung.android.app.sdk.deepsky.barcode.action.abstraction.Action
import com.samsung.android.app.sdk.deepsky.barcode.action.uri.ConnectCmcAction

import com.google.zxing.client.result.ParsedResult

internal class SamsungCmcBarcodeAdapter(context: Context, private val parsedResult: ParsedResult) : BarcodeParsedResult {

    private val appContext = context.applicationContext

    override fun getTitle(): String {
        return appContext.getString(R.string.barcode_title_samsung_cmc)
    }

    override fun getBody(): String {
        return parsedResult.displayResult ?: ""
    }

    override fun getBodyTts(): String {
        return getBody()
    }

    override fun getActions(): List<Action> {
        // The returned list is mutable even though the declared return type is a read-only List.
        return arrayOf(ConnectCmcAction(appContext, parsedResult)).toMutableList()
    }
}
