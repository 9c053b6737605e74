// Stand-in for a content contract of the maker's Runestone (rubin) service, which no registry serves:
// only the members this app calls. The URIs name the service's provider authority.
package com.samsung.android.rubin.contract

import android.net.Uri

object PreferredSettingContract {
    private val BASE: Uri = Uri.parse("content://com.samsung.android.rubin.persona.preferredsettings")
    @JvmField val ALL_CONDITIONS_CONTENT_URI: Uri = Uri.withAppendedPath(BASE, "all_conditions")
    @JvmField val BY_ID_URI: Uri = Uri.withAppendedPath(BASE, "by_id")
    @JvmField val BY_TIME_RANGE_URI: Uri = Uri.withAppendedPath(BASE, "by_time_range")
    @JvmField val BY_TPO_CONTEXT_URI: Uri = Uri.withAppendedPath(BASE, "by_tpo_context")
    @JvmField val CONTENT_URI: Uri = BASE
}
