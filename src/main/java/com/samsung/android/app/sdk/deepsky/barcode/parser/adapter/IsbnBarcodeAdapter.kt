/*
 * Wraps an ISBN-style ParsedResult for the barcode dialog. Its display text is shown and spoken,
 * under the note title string. It offers one SearchProductAction that receives the original
 * result.
 */
package com.samsung.android.app.sdk.deepsky.barcode.parser.adapter

import android.content.Context
import com.google.zxing.client.result.ParsedResult
import com.samsung.android.app.sdk.deepsky.barcode.R
import com.samsung.android.app.sdk.deepsky.barcode.action.SearchProductAction
import com.samsung.android.app.sdk.deepsky.barcode.action.abstraction.Action

class IsbnBarcodeAdapter(context: Context, private val parsedResult: ParsedResult) : BarcodeParsedResult {

    private val appContext = context.applicationContext

    override fun getTitle(): String {
        return appContext.getString(R.string.barcode_title_note)
    }

    override fun getBody(): String {
        // orEmpty turns a missing display result into an empty body instead of null.
        return parsedResult.displayResult.orEmpty()
    }

    override fun getBodyTts(): String {
        return getBody()
    }

    override fun getActions(): List<Action> = listOf(
        SearchProductAction(appContext, parsedResult)
    )
}
