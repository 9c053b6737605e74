// Stand-in for a content contract of the maker's Runestone (rubin) service, which no registry serves:
// only the members this app calls. The URIs name the service's provider authority.
package com.samsung.android.rubin.contract

import android.net.Uri

object PreferredWebUris {
    private val BASE: Uri = Uri.parse("content://com.samsung.android.rubin.persona.preferredwebs")
    @JvmField val ALL_CONDITIONS_CONTENT_URI: Uri = Uri.withAppendedPath(BASE, "all_conditions")
    @JvmField val CONTENT_URI: Uri = BASE
    @JvmField val DOMAINS_ALL_CONDITIONS_CONTENT_URI: Uri = Uri.withAppendedPath(BASE, "domains_all_conditions")
    @JvmField val DOMAINS_TIME_RANGE_CONTENT_URI: Uri = Uri.withAppendedPath(BASE, "domains_time_range")
    @JvmField val DOMAINS_TPO_CONTEXT_CONTENT_URI: Uri = Uri.withAppendedPath(BASE, "domains_tpo_context")
    @JvmField val DOMAINS_URI: Uri = Uri.withAppendedPath(BASE, "domains")
    @JvmField val MOST_VISIT_CONTENT_URI: Uri = Uri.withAppendedPath(BASE, "most_visit")
    @JvmField val TIME_RANGE_CONTENT_URI: Uri = Uri.withAppendedPath(BASE, "time_range")
    @JvmField val TPO_CONTEXT_CONTENT_URI: Uri = Uri.withAppendedPath(BASE, "tpo_context")
}
