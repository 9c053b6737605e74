/*
 * Action subclass for a scanned ZXing ParsedResult that declares no members of its own, so its
 * behaviour comes entirely from Action.
 */
package com.samsung.android.app.sdk.deepsky.barcode.action.pay

import android.content.Context
import android.content.Intent
import com.google.zxing.client.result.ParsedResult
import com.samsung.android.app.sdk.deepsky.barcode.action.abstraction.Action
import com.samsung.android.app.sdk.deepsky.barcode.action.di.Injector

class SendToPixAction(
    context: Context,
    private val parsedResult: ParsedResult,
    private val injector: Injector = object : Injector {
        /**
         * The default Injector gives a new empty Intent on each call, so a caller can pass its own
         * Injector to choose the base Intent.
         */
        override fun getIntent(): Intent {
            return Intent()
        }
    }
) : Action(context) {

    companion object
}
