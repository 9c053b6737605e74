// Stand-in for a content contract of the maker's Runestone (rubin) service, which no registry serves:
// only the members this app calls. The URIs name the service's provider authority.
package com.samsung.android.rubin.contract

import android.net.Uri

object ProviderUris {
    private val BASE: Uri = Uri.parse("content://com.samsung.android.rubin.provider")
    @JvmField val MUSIC_RECOMMENDATION_PREFERENCE_CONTENT_URI: Uri = Uri.withAppendedPath(BASE, "music_recommendation_preference")
    @JvmField val RANK_GAP_CONTENT_URI: Uri = Uri.withAppendedPath(BASE, "rank_gap")
    @JvmField val lrLabelUri: Uri = Uri.withAppendedPath(BASE, "lr_label")
}
