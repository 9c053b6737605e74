// Stand-in for a content contract of the maker's Runestone (rubin) service, which no registry serves:
// only the members this app calls. The URIs name the service's provider authority.
package com.samsung.android.rubin.contract

import android.net.Uri

object TpoContextUris {
    private val BASE: Uri = Uri.parse("content://com.samsung.android.rubin.context.tpocontext")
    @JvmField val CONTENT_SNAPSHOT_URI: Uri = Uri.withAppendedPath(BASE, "content_snapshot")
    @JvmField val CONTENT_URI: Uri = BASE
}
