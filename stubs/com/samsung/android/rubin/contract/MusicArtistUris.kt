// Stand-in for a content contract of the maker's Runestone (rubin) service, which no registry serves:
// only the members this app calls. The URIs name the service's provider authority.
package com.samsung.android.rubin.contract

import android.net.Uri

object MusicArtistUris {
    private val BASE: Uri = Uri.parse("content://com.samsung.android.rubin.persona.preferredmusic")
    @JvmField val allConditionsContentUri: Uri = Uri.withAppendedPath(BASE, "all_conditions")
    @JvmField val self: Uri = BASE
    @JvmField val timeRangeContentUri: Uri = Uri.withAppendedPath(BASE, "time_range")
    @JvmField val tpoContextContentUri: Uri = Uri.withAppendedPath(BASE, "tpo_context")
}
