// Stand-in for the maker's watch companion (wcs) extension library, which no registry serves: only
// the members this app calls. Reads one value from the companion's content provider.
package com.samsung.android.wcs.extension.provider.common

import android.content.ContentResolver
import android.net.Uri

object ContentResolverUtil {
    /**
     * Returns the value of column [key] (or the first column) of the first row at [uri], or null
     * when the provider is missing, fails or has no row.
     */
    @JvmStatic
    fun getString(cr: ContentResolver, uri: Uri, key: String?): String? = try {
        cr.query(uri, null, null, null, null)?.use { cursor ->
            if (!cursor.moveToFirst()) {
                null
            } else {
                val index = key?.let { cursor.getColumnIndex(it) } ?: -1
                cursor.getString(if (index >= 0) index else 0)
            }
        }
    } catch (e: RuntimeException) {
        null
    }
}
