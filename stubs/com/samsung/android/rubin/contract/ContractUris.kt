// Stand-in for a content contract of the maker's Runestone (rubin) service, which no registry serves:
// only the members this app calls. The URIs name the service's provider authority.
package com.samsung.android.rubin.contract

import android.net.Uri

object ContractUris {
    private val BASE: Uri = Uri.parse("content://com.samsung.android.rubin.persona.preferredcontacts")
    @JvmField val ALL_CONDITIONS_CONTENT_URI: Uri = Uri.withAppendedPath(BASE, "all_conditions")
    @JvmField val CONTACT_ID_CONTENT_URI: Uri = Uri.withAppendedPath(BASE, "contact_id")
    @JvmField val CONTENT_URI: Uri = BASE
    @JvmField val RECOMMENDATION_CONTENT_URI: Uri = Uri.withAppendedPath(BASE, "recommendation")
    @JvmField val TIME_RANGE_CONTENT_URI: Uri = Uri.withAppendedPath(BASE, "time_range")
    @JvmField val TPO_CONTEXT_CONTENT_URI: Uri = Uri.withAppendedPath(BASE, "tpo_context")
}
