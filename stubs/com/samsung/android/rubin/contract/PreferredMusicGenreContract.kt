// Stand-in for a content contract of the maker's Runestone (rubin) service, which no registry serves:
// only the members this app calls. The URIs name the service's provider authority.
package com.samsung.android.rubin.contract

import android.net.Uri

object PreferredMusicGenreContract {
    private val BASE: Uri = Uri.parse("content://com.samsung.android.rubin.persona.preferredmusic")
    @JvmField val ALL_CONDITIONS_CONTENT_URI: Uri = Uri.withAppendedPath(BASE, "all_conditions")
    @JvmField val CONTENT_URI: Uri = BASE
    @JvmField val TIMERANGE_CONTENT_URI: Uri = Uri.withAppendedPath(BASE, "timerange")
    @JvmField val TPO_CONTEXT_CONTENT_URI: Uri = Uri.withAppendedPath(BASE, "tpo_context")
}
