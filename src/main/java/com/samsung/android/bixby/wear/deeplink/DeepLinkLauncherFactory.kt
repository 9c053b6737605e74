/*
 * Holds one instance of each deep link launcher and, checking them in insertion order, returns the
 * first whose path equals the URI's path, or null when none matches.
 */
package com.samsung.android.bixby.wear.deeplink

import android.net.Uri

object DeepLinkLauncherFactory {
    val deepLinkLauncherList = arrayListOf<BaseDeepLinkLauncher>()
    init {
        deepLinkLauncherList.add(DeepLinkLauncher())
        deepLinkLauncherList.add(ChangeBixbyVoiceStyleDeepLinkLauncher())
    }

    fun getDeepLinkLauncher(uri: Uri): BaseDeepLinkLauncher? {
        deepLinkLauncherList.forEach { deepLinkLauncher ->
            if (deepLinkLauncher.isMatched(uri)) {
                return deepLinkLauncher
            }
        }

        return null
    }
}
