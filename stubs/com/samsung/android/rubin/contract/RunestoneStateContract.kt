// Stand-in for a content contract of the maker's Runestone (rubin) service, which no registry serves:
// only the members this app calls. The URIs name the service's provider authority.
package com.samsung.android.rubin.contract

import android.net.Uri

object RunestoneStateContract {
    private val BASE: Uri = Uri.parse("content://com.samsung.android.rubin.state")
    @JvmField val STATE_URI: Uri = Uri.withAppendedPath(BASE, "state")
}
