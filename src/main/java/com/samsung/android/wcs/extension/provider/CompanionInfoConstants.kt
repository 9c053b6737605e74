/*
 * Holds one content URI per companion info item, all sharing the same scheme and authority and
 * differing only in their path segment. Each is built once, when the object is first accessed, by
 * a Uri.Builder whose run block returns the built Uri as its last expression.
 */
package com.samsung.android.wcs.extension.provider

import android.net.Uri

object CompanionInfoConstants {
    val URI_DEVICE_BT_NAME: Uri = Uri.Builder().run {
        scheme("content")
        authority("com.samsung.android.wcs.extension.provider.companion")
        path("device_bt_name")
        build()
    }

    /**
     * Every constant repeats the same scheme and authority strings, so changing the authority
     * means editing each builder.
     */
    val URI_MODEL_NUMBER: Uri = Uri.Builder().run {
        scheme("content")
        authority("com.samsung.android.wcs.extension.provider.companion")
        path("model_number")
        build()
    }

    val URI_VENDOR: Uri = Uri.Builder().run {
        scheme("content")
        authority("com.samsung.android.wcs.extension.provider.companion")
        path("vendor")
        build()
    }

    val URI_SCREEN_WIDTH: Uri = Uri.Builder().run {
        scheme("content")
        authority("com.samsung.android.wcs.extension.provider.companion")
        path("screen_width")
        build()
    }

    val URI_SCREEN_HEIGHT: Uri = Uri.Builder().run {
        scheme("content")
        authority("com.samsung.android.wcs.extension.provider.companion")
        path("screen_height")
        build()
    }

    val URI_FBE_MODE: Uri = Uri.Builder().run {
        scheme("content")
        authority("com.samsung.android.wcs.extension.provider.companion")
        path("fbe_mode")
        build()
    }

    val URI_PLUGIN_VERSION: Uri = Uri.Builder().run {
        scheme("content")
        authority("com.samsung.android.wcs.extension.provider.companion")
        path("plugin_version")
        build()
    }

    val URI_MCC: Uri = Uri.Builder().run {
        scheme("content")
        authority("com.samsung.android.wcs.extension.provider.companion")
        path("mcc")
        build()
    }

    val URI_MNC: Uri = Uri.Builder().run {
        scheme("content")
        authority("com.samsung.android.wcs.extension.provider.companion")
        path("mnc")
        build()
    }

    /**
     * Unlike the constant's name, the path is device_platform_version, the same string
     * CompanionInfo uses as its key.
     */
    val URI_PLATFORM_VERSION: Uri = Uri.Builder().run {
        scheme("content")
        authority("com.samsung.android.wcs.extension.provider.companion")
        path("device_platform_version")
        build()
    }

    /**
     * sw_version, sdk_version and device_platform_version are three distinct paths, and each is
     * read separately.
     */
    val URI_SW_VERSION: Uri = Uri.Builder().run {
        scheme("content")
        authority("com.samsung.android.wcs.extension.provider.companion")
        path("sw_version")
        build()
    }

    val URI_SDK_VERSION: Uri = Uri.Builder().run {
        scheme("content")
        authority("com.samsung.android.wcs.extension.provider.companion")
        path("sdk_version")
        build()
    }

    val URI_CSC: Uri = Uri.Builder().run {
        scheme("content")
        authority("com.samsung.android.wcs.extension.provider.companion")
        path("csc")
        build()
    }

    val URI_ONE_NUMBER: Uri = Uri.Builder().run {
        scheme("content")
        authority("com.samsung.android.wcs.extension.provider.companion")
        path("one_number")
        build()
    }

    val URI_DEVICE_NAME: Uri = Uri.Builder().run {
        scheme("content")
        authority("com.samsung.android.wcs.extension.provider.companion")
        path("device_name")
        build()
    }

    /**
     * This is the last of the sixteen URIs. Adding an item needs both a constant here and an entry
     * in the CompanionInfo map, because getString only resolves keys listed there.
     */
    val URI_SIM_ISO_COUNTRY: Uri = Uri.Builder().run {
        scheme("content")
        authority("com.samsung.android.wcs.extension.provider.companion")
        path("sim_iso_country")
        build()
    }
}
