// Stand-in for a content contract of the maker's Runestone (rubin) service, which no registry serves:
// only the members this app calls. The URIs name the service's provider authority.
package com.samsung.android.rubin.contract

import android.net.Uri

object ListenerNotifyTask {
    private val BASE: Uri = Uri.parse("content://com.samsung.android.rubin.persona.preferreddevice")
    @JvmField val ALL_CONDITIONS_CONTENT_URI: Uri = Uri.withAppendedPath(BASE, "all_conditions")
    @JvmField val CONTENT_URI: Uri = BASE
    @JvmField val DEVICE_TYPE_CONTENT_URI: Uri = Uri.withAppendedPath(BASE, "device_type")
    @JvmField val TIME_RANGE_CONTENT_URI: Uri = Uri.withAppendedPath(BASE, "time_range")
    @JvmField val TPO_CONTEXT_CONTENT_URI: Uri = Uri.withAppendedPath(BASE, "tpo_context")
}
