/*
 * Maps a view_type string to a navigation destination id through a fixed list that is filled once
 * in the object's initializer. Lookup is a linear scan.
 */
package com.samsung.android.bixby.wear

import java.util.ArrayList

object DeepLinkItems {
    @JvmField
    val deepLinkItems: ArrayList<DeepLinkItem> = ArrayList<DeepLinkItem>()

    class DeepLinkItem(val viewType: String, val resId: Int)

    /**
     * Returns the first entry whose viewType matches, so a null or unknown viewType yields null.
     */
    fun getDeepLinkItem(viewType: String?): DeepLinkItem? {
        for (item in deepLinkItems) {
            if (item.viewType == viewType) {
                return item
            }
        }
        return null
    }

    init {
        deepLinkItems.add(DeepLinkItem("assistant_home", R.id.assistantHomeView))
        deepLinkItems.add(DeepLinkItem("bixby_setting", R.id.settingView))
        deepLinkItems.add(DeepLinkItem("language_setting", R.id.setting_language_view))
        deepLinkItems.add(DeepLinkItem("voice_style_setting", R.id.setting_voice_style_view))
    }
}
