// Stand-in for a content contract of the maker's Runestone (rubin) service, which no registry serves:
// only the members this app calls. The URIs name the service's provider authority.
package com.samsung.android.rubin.contract

import android.net.Uri

object PreferredAppsUris {
    private val BASE: Uri = Uri.parse("content://com.samsung.android.rubin.preferredapps")
    @JvmField val Apps: Uri = Uri.withAppendedPath(BASE, "apps")
    @JvmField val AppsAllCondition: Uri = Uri.withAppendedPath(BASE, "apps_all_condition")
    @JvmField val AppsByPkgName: Uri = Uri.withAppendedPath(BASE, "apps_by_pkg_name")
    @JvmField val AppsByTime: Uri = Uri.withAppendedPath(BASE, "apps_by_time")
    @JvmField val AppsByTpoContext: Uri = Uri.withAppendedPath(BASE, "apps_by_tpo_context")
    @JvmField val AppsRecommendation: Uri = Uri.withAppendedPath(BASE, "apps_recommendation")
}
