// Stand-in for a content contract of the maker's Runestone (rubin) service, which no registry serves:
// only the members this app calls. The URIs name the service's provider authority.
package com.samsung.android.rubin.contract

import android.net.Uri

object PreferredPlaceUris {
    private val BASE: Uri = Uri.parse("content://com.samsung.android.rubin.persona.preferredplaces")
    @JvmField val ALL_CONDITIONS_CONTENT_URI: Uri = Uri.withAppendedPath(BASE, "all_conditions")
    @JvmField val CONTENT_URI: Uri = BASE
    @JvmField val TIME_RANGE_URI: Uri = Uri.withAppendedPath(BASE, "time_range")
    @JvmField val TIME_RANGE_WITH_WEEK_TYPE_URI: Uri = Uri.withAppendedPath(BASE, "time_range_with_week_type")
}
