// Stand-in for a content contract of the maker's Runestone (rubin) service, which no registry serves:
// only the members this app calls. The URIs name the service's provider authority.
package com.samsung.android.rubin.contract

import android.net.Uri

object PreferredMusicContract {
    private val BASE: Uri = Uri.parse("content://com.samsung.android.rubin.persona.preferredmusic")
    @JvmField val ALL_CONDITIONS_CONTENT_URI: Uri = Uri.withAppendedPath(BASE, "all_conditions")
    @JvmField val CONTENT_URI: Uri = BASE
    @JvmField val TIME_RANGE_CONTENT_URI: Uri = Uri.withAppendedPath(BASE, "time_range")
    @JvmField val TPO_CONTENT_URI: Uri = Uri.withAppendedPath(BASE, "tpo")
}
