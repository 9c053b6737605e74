/*
 * Adapts a ZXing email-address result for the barcode dialog. It shows one recipient as the body
 * and speaks the same text, and it wraps the whole result in one EmailAction.
 */
package com.samsung.android.app.sdk.deepsky.barcode.parser.adapter

import android.content.Context
import com.google.zxing.client.result.EmailAddressParsedResult
import com.samsung.android.app.sdk.deepsky.barcode.R
import com.samsung.android.app.sdk.deepsky.barcode.action.EmailAction
import com.samsung.android.app.sdk.deepsky.barcode.action.abstraction.Action

class EmailBarcodeAdapter(context: Context, private val emailAddressParsedResult: EmailAddressParsedResult) : BarcodeParsedResult {

    private val appContext = context.applicationContext

    override fun getTitle(): String {
        return appContext.getString(R.string.barcode_dialog_title_email_address)
    }

    override fun getBody(): String {
        // Only the first entry of tos is displayed. A null array and an empty array both give an
        // empty body.
        return emailAddressParsedResult.tos?.firstOrNull() ?: ""
    }

    override fun getBodyTts(): String {
        return getBody()
    }

    override fun getActions(): List<Action> = listOf(
        EmailAction(appContext, emailAddressParsedResult)
    )
}
