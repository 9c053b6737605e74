/*
 * Presents a Facebook-titled barcode result in the dialog. The body comes from the result's
 * display text and is reused unchanged for speech. A single LinkOpenAction receives the untouched
 * ParsedResult.
 */
package com.samsung.android.app.sdk.deepsky.barcode.parser.adapter

import android.content.Context
import com.google.zxing.client.result.ParsedResult
import com.samsung.android.app.sdk.deepsky.barcode.R
import com.samsung.android.app.sdk.deepsky.barcode.action.abstraction.Action
import com.samsung.android.app.sdk.deepsky.barcode.action.uri.LinkOpenAction

class FacebookBarcodeAdapter(context: Context, private val parsedResult: ParsedResult) : BarcodeParsedResult {

    private val appContext = context.applicationContext

    override fun getTitle(): String {
        return appContext.getString(R.string.barcode_title_facebook)
    }

    override fun getBody(): String {
        // displayResult is read as nullable here, and orEmpty keeps the returned body a non-null
        // String.
        return parsedResult.displayResult.orEmpty()
    }

    override fun getBodyTts(): String {
        return getBody()
    }

    override fun getActions(): List<Action> = listOf(
        LinkOpenAction(appContext, parsedResult)
    )
}
