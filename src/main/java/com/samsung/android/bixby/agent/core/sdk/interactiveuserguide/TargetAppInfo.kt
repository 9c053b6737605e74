/*
 * Pairs a package name with a minimum app version; equality compares both, and toString prints
 * both.
 */
package com.samsung.android.bixby.agent.core.sdk.interactiveuserguide

import androidx.annotation.Keep

@Keep
data class TargetAppInfo(val packageName: String, val minAppVersion: Int) {

    override fun toString(): String {
        return "{" +
                "packageName=" + packageName + ", " +
                "minAppVersion=" + minAppVersion + "}"
    }
}
