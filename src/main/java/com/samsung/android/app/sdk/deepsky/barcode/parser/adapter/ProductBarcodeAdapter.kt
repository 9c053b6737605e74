/*
 * Presents a product barcode with a fixed title, uses the decoded display text as both body and
 * text-to-speech text, and offers a single search action built from the same parsed result.
 */
package com.samsung.android.app.sdk.deepsky.barcode.parser.adapter

import android.content.Context

import com.samsung.android.app.sdk.deepsky.barcode.R
import com.samsung.android.app.sdk.deepsky.barcode.action.SearchProductAction
import com.samsung.android.app.sdk.deepsky.barcode.action.abstraction.Action

import com.google.zxing.client.result.ParsedResult

internal class ProductBarcodeAdapter(context: Context, private val parsedResult: ParsedResult) : BarcodeParsedResult {

    /**
     * Keeping the application context rather than the passed one avoids holding on to a
     * shorter-lived context such as an Activity.
     */
    private val appContext = context.applicationContext

    override fun getTitle(): String {
        return appContext.getString(R.string.barcode_title_note)
    }

    override fun getBody(): String {
        return parsedResult.displayResult ?: ""
    }

    override fun getBodyTts(): String {
        return getBody()
    }

    override fun getActions(): MutableList<Action> {
        return arrayOf(SearchProductAction(appContext, parsedResult)).toMutableList()
    }
}
