package com.samsung.android.app.sdk.deepsky.barcode.parser.adapter

import android.content.Context
import com.samsung.android.app.sdk.deepsky.barcode.R
import com.samsung.android.app.sdk.deepsky.barcode.action.abstraction.Action
import com.samsung.android.app.sdk.deepsky.barcode.action.uri.SamsungPassLinkOpenAction
import j8.ParsedResult

class SamsungPassBarcodeAdapter(context: Context, private val parsedResult: ParsedResult) :
    BarcodeParsedResult {
    /**
     * The application context is kept so the adapter never holds an Activity.
     */
    private val appContext: Context = context.applicationContext

    private fun getAppName(context: Context): String {
        return context.getString(R.string.barcode_samsung_pass)
    }

    override val title: String
        get() = appContext.getString(R.string.barcode_title_samsung_pass)
    override val body: String
        get() = appContext.getString(R.string.barcode_body_samsung_pass, getAppName(appContext))
    override val bodyTts: String
        get() = body
    /**
     * Each read builds a new single-action list.
     */
    override val actions: List<Action>
        get() = arrayListOf(
            SamsungPassLinkOpenAction(appContext, parsedResult)
        )
}
