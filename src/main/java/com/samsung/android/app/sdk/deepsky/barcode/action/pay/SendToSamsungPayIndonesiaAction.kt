/*
 * Action subclass for a scanned ParsedResult that keeps the result and an Injector but adds no
 * members, so Action decides its behaviour.
 */
package com.samsung.android.app.sdk.deepsky.barcode.action.pay

import android.content.Context
import android.content.Intent
import com.google.zxing.client.result.ParsedResult
import com.samsung.android.app.sdk.deepsky.barcode.action.abstraction.Action
import com.samsung.android.app.sdk.deepsky.barcode.action.di.Injector

class SendToSamsungPayIndonesiaAction(
    context: Context,
    private val parsedResult: ParsedResult,
    private val injector: Injector = object : Injector {
        /**
         * The default Injector creates a new empty Intent on every call; a caller-supplied
         * Injector replaces that base Intent.
         */
        override fun getIntent(): Intent {
            return Intent()
        }
    }
) : Action(context) {

    companion object
}
