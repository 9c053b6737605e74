/*
 * Picks a URL from a scanned result and hands it to ActionUtil, which builds the browser-launch
 * Intent.
 */
package com.samsung.android.app.sdk.deepsky.barcode.action.uri

import android.content.Context
import android.content.Intent
import com.google.zxing.client.result.ParsedResult
import com.google.zxing.client.result.ParsedResultType
import com.google.zxing.client.result.URIParsedResult
import com.samsung.android.app.sdk.deepsky.barcode.action.abstraction.Action
import com.samsung.android.app.sdk.deepsky.barcode.action.common.ActionUtil

class LinkOpenAction(
    context: Context,
    private val parsedResult: ParsedResult
) : Action(context) {

    override fun getIntent(): Intent {
        // The cast is reached only when the type is URI, so only genuine URI results are cast to
        // URIParsedResult.
        val url = if (parsedResult.type == ParsedResultType.URI) {
            (parsedResult as URIParsedResult).uri
        } else {
            // Any other type uses its display text as the URL, e.g. a TEXT result reading
            // example.com is passed on unchanged.
            parsedResult.displayResult
        }
        return ActionUtil.getLaunchBrowserIntent(url)
    }
}
