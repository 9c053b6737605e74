/*
 * Shows a location barcode using the result's display text and the location title. Its one action
 * opens the point through ViewOnMapAction, which needs the geo-specific subtype.
 */
package com.samsung.android.app.sdk.deepsky.barcode.parser.adapter

import android.content.Context
import com.google.zxing.client.result.GeoParsedResult
import com.google.zxing.client.result.ParsedResult
import com.samsung.android.app.sdk.deepsky.barcode.R
import com.samsung.android.app.sdk.deepsky.barcode.action.ViewOnMapAction
import com.samsung.android.app.sdk.deepsky.barcode.action.abstraction.Action

class MapBarcodeAdapter(context: Context, private val parsedResult: ParsedResult) : BarcodeParsedResult {

    private val appContext = context.applicationContext

    override fun getTitle(): String {
        return appContext.getString(R.string.barcode_title_location)
    }

    override fun getBody(): String {
        return parsedResult.displayResult.orEmpty()
    }

    override fun getBodyTts(): String {
        return getBody()
    }

    /**
     * Precondition: parsedResult must be a GeoParsedResult. The cast runs on each getActions call
     * rather than at construction, so a result of another type fails only here, with
     * ClassCastException.
     */
    override fun getActions(): List<Action> = listOf(
        ViewOnMapAction(appContext, parsedResult as GeoParsedResult)
    )
}
