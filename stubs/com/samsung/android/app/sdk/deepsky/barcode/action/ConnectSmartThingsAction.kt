// Stand-in for an action of the maker's vision (deepsky) barcode SDK, which no registry serves:
// only the members this app calls. Hands the scanned device code to the SmartThings app.
package com.samsung.android.app.sdk.deepsky.barcode.action

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.zxing.client.result.ParsedResult
import com.samsung.android.app.sdk.deepsky.barcode.action.abstraction.Action

class ConnectSmartThingsAction(context: Context, private val result: ParsedResult) : Action(context) {
    override fun getIntent(): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(result.displayResult ?: ""))
            .setPackage("com.samsung.android.oneconnect")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
