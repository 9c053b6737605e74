package com.samsung.android.bixby.wear.deeplink

import android.content.Context
import android.net.Uri
import android.text.TextUtils

abstract class BaseDeepLinkLauncher {
    // Default value that no real URI path matches; subclasses set their own
    var path: String = "__&*!@#$%__"
    abstract fun launch(context: Context, uri: Uri)
    /**
     * Exact, case-sensitive comparison; a URI with no path never equals a non-null path.
     */
    fun isMatched(uri: Uri): Boolean {
        return TextUtils.equals(uri.path, path)
    }
}
