/*
 * Presents a decoded payment barcode. The title and body are fixed string resources, and the
 * spoken body equals the shown body. The result's payment type picks which regional send action is
 * offered.
 */
package com.samsung.android.app.sdk.deepsky.barcode.parser.adapter

import android.content.Context
import com.google.zxing.client.result.pay.PayParsedResult
import com.google.zxing.client.result.pay.PayResultType
import com.samsung.android.app.sdk.deepsky.barcode.R
import com.samsung.android.app.sdk.deepsky.barcode.action.abstraction.Action
import com.samsung.android.app.sdk.deepsky.barcode.action.pay.SendToSamsungPayIndiaAction
import com.samsung.android.app.sdk.deepsky.barcode.action.pay.SendToSamsungPayIndonesiaAction

class SamsungPayBarcodeAdapter(context: Context, private val payParsedResult: PayParsedResult) :
    BarcodeParsedResult {
    private val appContext: Context = context.applicationContext

    override fun getTitle(): String =
        appContext.getString(R.string.barcode_title_spayment_link)
    override fun getBody(): String =
        appContext.getString(R.string.barcode_body_spayment_link)
    override fun getBodyTts(): String =
        getBody()
    override fun getActions(): List<Action> {
            // Only the India type selects the India action; every other type, including any type
            // added later, falls through to the Indonesia action. The returned list always holds
            // exactly one action.
            return if (payParsedResult.payResultType == PayResultType.SAMSUNG_PAY_INDIA)
                arrayListOf(
                    SendToSamsungPayIndiaAction(appContext, payParsedResult)
                )
            else
                arrayListOf(
                    SendToSamsungPayIndonesiaAction(appContext, payParsedResult)
                )
        }
}
