/*
 * Wraps a decoded barcode result for display: the title is a fixed string resource, the body and
 * its spoken text are the result's display text, and the single action opens the encoded link
 * using the application context.
 */
package com.samsung.android.app.sdk.deepsky.barcode.parser.adapter

import android.content.Context
import com.samsung.android.app.sdk.deepsky.barcode.R
import com.samsung.android.app.sdk.deepsky.barcode.action.abstraction.Action
import com.samsung.android.app.sdk.deepsky.barcode.action.uri.SamsungHealthLinkOpenAction
import com.google.zxing.client.result.ParsedResult

class SamsungHealthBarcodeAdapter(context: Context, private val parsedResult: ParsedResult) :
    BarcodeParsedResult {
    private val appContext: Context = context.applicationContext

    override fun getTitle(): String =
        appContext.getString(R.string.barcode_title_samsung_health)
    /**
     * A null display text becomes an empty body rather than null, so callers always get a non-null
     * string.
     */
    override fun getBody(): String =
        parsedResult.displayResult ?: ""
    override fun getBodyTts(): String =
        getBody()
    override fun getActions(): List<Action> =
        arrayListOf(
            SamsungHealthLinkOpenAction(appContext, parsedResult)
        )
}
