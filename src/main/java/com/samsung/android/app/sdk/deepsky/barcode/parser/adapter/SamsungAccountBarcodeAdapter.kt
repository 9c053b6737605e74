/*
 * Builds the title, body and one link-opening action for an account barcode; unlike adapters that
 * echo the decoded text, its body is a resource template filled with an app name from another
 * resource, so the parsed result reaches only the action.
 */
package com.samsung.android.app.sdk.deepsky.barcode.parser.adapter

import android.content.Context

import com.samsung.android.app.sdk.deepsky.barcode.R
import com.samsung.android.app.sdk.deepsky.barcode.action.abstraction.Action
import com.samsung.android.app.sdk.deepsky.barcode.action.uri.SamsungAccountLinkOpenAction

import com.google.zxing.client.result.ParsedResult

internal class SamsungAccountBarcodeAdapter(context: Context, private val parsedResult: ParsedResult) : BarcodeParsedResult {

    private val appContext = context.applicationContext

    override fun getTitle(): String {
        return appContext.getString(R.string.barcode_title_samsung_account)
    }

    override fun getBody(): String {
        return appContext.getString(R.string.barcode_body_samsung_account, getAppName(appContext))
    }

    override fun getBodyTts(): String {
        return getBody()
    }

    override fun getActions(): List<Action> {
        return arrayOf(SamsungAccountLinkOpenAction(appContext, parsedResult)).toMutableList()
    }

    /**
     * Here the context passed in is the application context, and the name is read from resources,
     * so it follows the device locale.
     */
    private fun getAppName(context: Context): String {
        return context.getString(R.string.barcode_samsung_account)
    }
}
