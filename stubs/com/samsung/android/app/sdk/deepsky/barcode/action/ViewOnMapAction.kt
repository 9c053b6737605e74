// Stand-in for an action of the maker's vision (deepsky) barcode SDK, which no registry serves:
// only the members this app calls. Shows the scanned place on a map.
package com.samsung.android.app.sdk.deepsky.barcode.action

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.zxing.client.result.GeoParsedResult
import com.samsung.android.app.sdk.deepsky.barcode.action.abstraction.Action

class ViewOnMapAction(context: Context, private val result: GeoParsedResult) : Action(context) {
    override fun getIntent(): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(result.geoURI)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
