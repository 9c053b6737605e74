// Stand-in for an action of the maker's vision (deepsky) barcode SDK, which no registry serves:
// only the members this app calls. Searches the web for the scanned product code.
package com.samsung.android.app.sdk.deepsky.barcode.action

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import com.google.zxing.client.result.ParsedResult
import com.samsung.android.app.sdk.deepsky.barcode.action.abstraction.Action

class SearchProductAction(context: Context, private val result: ParsedResult) : Action(context) {
    override fun getIntent(): Intent =
        Intent(Intent.ACTION_WEB_SEARCH)
            .putExtra(SearchManager.QUERY, result.displayResult)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
