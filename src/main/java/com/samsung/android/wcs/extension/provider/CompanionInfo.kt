/*
 * Resolves a companion info key to its content URI and reads the value through
 * ContentResolverUtil. The keys live in a lazily built map, and each key matches the path segment
 * of its CompanionInfoConstants URI, for example device_platform_version to URI_PLATFORM_VERSION.
 */
package com.samsung.android.wcs.extension.provider

import android.content.ContentResolver
import android.net.Uri
import com.samsung.android.wcs.extension.provider.common.ContentResolverUtil

class CompanionInfo {
    companion object {
        /**
         * Built on first access and then shared by every getString call; it holds sixteen entries.
         */
        val map: HashMap<String, Uri> by lazy {
            hashMapOf(
                "device_bt_name" to CompanionInfoConstants.URI_DEVICE_BT_NAME,
                "model_number" to CompanionInfoConstants.URI_MODEL_NUMBER,
                "vendor" to CompanionInfoConstants.URI_VENDOR,
                "screen_width" to CompanionInfoConstants.URI_SCREEN_WIDTH,
                "screen_height" to CompanionInfoConstants.URI_SCREEN_HEIGHT,
                "fbe_mode" to CompanionInfoConstants.URI_FBE_MODE,
                "plugin_version" to CompanionInfoConstants.URI_PLUGIN_VERSION,
                "mcc" to CompanionInfoConstants.URI_MCC,
                "mnc" to CompanionInfoConstants.URI_MNC,
                "device_platform_version" to CompanionInfoConstants.URI_PLATFORM_VERSION,
                "sw_version" to CompanionInfoConstants.URI_SW_VERSION,
                "sdk_version" to CompanionInfoConstants.URI_SDK_VERSION,
                "csc" to CompanionInfoConstants.URI_CSC,
                "one_number" to CompanionInfoConstants.URI_ONE_NUMBER,
                "device_name" to CompanionInfoConstants.URI_DEVICE_NAME,
                "sim_iso_country" to CompanionInfoConstants.URI_SIM_ISO_COUNTRY
            )
        }

        /**
         * Get String from ContentProvider
         * @param cr ContentResolver
         * @param key companion info key
         * @return String
         */
        fun getString(cr: ContentResolver, key: String?): String? = map[key]?.let {
            // A null or unlisted key finds no URI, so null is returned without touching the
            // resolver; otherwise the key is passed along with its URI.
            ContentResolverUtil.getString(cr, it, key)
        }
    }
}
