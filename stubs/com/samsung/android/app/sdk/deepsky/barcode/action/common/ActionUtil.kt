// Stand-in for a helper of the maker's vision (deepsky) barcode SDK, which no registry serves:
// only the members this app calls.
package com.samsung.android.app.sdk.deepsky.barcode.action.common

import android.content.Intent
import android.net.Uri

object ActionUtil {
    /**
     * An intent that opens the url in a browser, from any context.
     */
    @JvmStatic
    fun getLaunchBrowserIntent(url: String?): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(url ?: "")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
