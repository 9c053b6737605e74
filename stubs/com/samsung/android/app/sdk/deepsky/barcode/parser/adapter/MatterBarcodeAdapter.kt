// Stand-in for an adapter of the maker's vision (deepsky) barcode SDK, which no registry serves:
// only the members this app calls. A Matter device code, offered to SmartThings like other IoT codes.
package com.samsung.android.app.sdk.deepsky.barcode.parser.adapter

import android.content.Context
import com.google.zxing.client.result.iot.IoTParsedResult
import com.samsung.android.app.sdk.deepsky.barcode.action.ConnectSmartThingsAction
import com.samsung.android.app.sdk.deepsky.barcode.action.abstraction.Action

class MatterBarcodeAdapter(context: Context, private val result: IoTParsedResult) : BarcodeParsedResult {
    private val appContext: Context = context.applicationContext

    override fun getTitle(): String = "Matter"

    override fun getBody(): String = result.displayResult ?: ""

    override fun getBodyTts(): String = getBody()

    override fun getActions(): List<Action> = listOf(ConnectSmartThingsAction(appContext, result))
}
