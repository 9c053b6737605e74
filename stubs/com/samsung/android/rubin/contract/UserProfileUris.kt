// Stand-in for a content contract of the maker's Runestone (rubin) service, which no registry serves:
// only the members this app calls. The URIs name the service's provider authority.
package com.samsung.android.rubin.contract

import android.net.Uri

object UserProfileUris {
    private val BASE: Uri = Uri.parse("content://com.samsung.android.rubin.userprofile")
    @JvmField val CATEGORY_URI: Uri = Uri.withAppendedPath(BASE, "category")
    @JvmField val CONTENT_URI: Uri = BASE
    @JvmField val PERIOD_CATEGORY_URI: Uri = Uri.withAppendedPath(BASE, "period_category")
    @JvmField val PERIOD_TYPE_URI: Uri = Uri.withAppendedPath(BASE, "period_type")
}
