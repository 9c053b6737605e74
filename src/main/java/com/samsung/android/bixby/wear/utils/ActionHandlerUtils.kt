/*
 * Reads a bundle string by key, falling back to the first element of that key's collection under
 * params.
 */
package com.samsung.android.bixby.wear.utils

import android.os.Bundle

object ActionHandlerUtils {
    fun getParam(bundle: Bundle, key: String?): String? {
        var result = bundle.getString(key)
        if (result == null) {
            result = (bundle.get("params") as HashMap<String?, Collection<Any>?>?)?.get(
                key
            )?.toTypedArray()?.get(0) as String?
        }
        return result
    }
}
