/*
 * Presents a decoded pass barcode with fixed text: the title and body both come from string
 * resources, and the only action opens the link held in the parsed result. The barcode's own text
 * is never shown or spoken.
 */
package com.samsung.android.app.sdk.deepsky.barcode.parser.adapter

import android.content.Context
import com.samsung.android.app.sdk.deepsky.barcode.R
import com.samsung.android.app.sdk.deepsky.barcode.action.abstraction.Action
import com.samsung.android.app.sdk.deepsky.barcode.action.uri.SamsungPassLinkOpenAction
import com.google.zxing.client.result.ParsedResult

class SamsungPassBarcodeAdapter(context: Context, private val parsedResult: ParsedResult) :
    BarcodeParsedResult {
    private val appContext: Context = context.applicationContext

    private fun getAppName(context: Context): String {
        return context.getString(R.string.barcode_samsung_pass)
    }

    override fun getTitle(): String =
        appContext.getString(R.string.barcode_title_samsung_pass)
    /**
     * The body is a format resource whose placeholder receives the app name string, so the app
     * name can be changed without touching the body text.
     */
    override fun getBody(): String =
        appContext.getString(R.string.barcode_body_samsung_pass, getAppName(appContext))
    override fun getBodyTts(): String =
        getBody()
    override fun getActions(): List<Action> =
        arrayListOf(
            SamsungPassLinkOpenAction(appContext, parsedResult)
        )
}
