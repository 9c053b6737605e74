package com.samsung.android.app.sdk.deepsky.barcode.parser.adapter

import android.content.Context
import com.samsung.android.app.sdk.deepsky.barcode.R
import com.samsung.android.app.sdk.deepsky.barcode.action.abstraction.Action
import com.samsung.android.app.sdk.deepsky.barcode.action.uri.SamsungHealthLinkOpenAction
import j8.ParsedResult

class SamsungHealthBarcodeAdapter(context: Context, private val parsedResult: ParsedResult) :
    BarcodeParsedResult {
    /**
     * Holds the application context, not the caller's, so a kept adapter does not keep an Activity
     * alive.
     */
    private val appContext: Context = context.applicationContext

    override val title: String
        get() = appContext.getString(R.string.barcode_title_samsung_health)
    override val body: String
        get() = parsedResult.displayResult ?: ""
    override val bodyTts: String
        get() = body
    override val actions: List<Action>
        get() = arrayListOf(
            SamsungHealthLinkOpenAction(appContext, parsedResult)
        )
}
