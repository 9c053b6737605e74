/*
 * Turns a scanned URI barcode into a VIEW intent on a custom internal scheme, passing the scanned
 * URI as the qrdata value; the Injector decides which Intent object is filled in.
 */
package com.samsung.android.app.sdk.deepsky.barcode.action.uri

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.zxing.client.result.ParsedResult
import com.google.zxing.client.result.URIParsedResult
import com.samsung.android.app.sdk.deepsky.barcode.action.abstraction.Action
import com.samsung.android.app.sdk.deepsky.barcode.action.di.Injector

class LaunchSimCardManagerAction(
    context: Context,
    private val parsedResult: ParsedResult,
    private val injector: Injector = object : Injector {
        override fun getIntent(): Intent {
            return Intent()
        }
    }
) : Action(context) {
    companion object {
        /**
         * Prefix that the launch path and qrdata query are appended to.
         */
        private const val CUSTOM_INTERNAL_SCHEME = "esimmanagerfromqr://"
    }

    override fun getIntent(): Intent = injector.getIntent().apply {
        val launchUri = "$CUSTOM_INTERNAL_SCHEME" + "launch?qrdata=${(parsedResult as URIParsedResult).uri}"
        this.action = Intent.ACTION_VIEW
        this.setData(Uri.parse(launchUri))
        // NEW_TASK allows a start from a Context that is not an Activity.
        this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
