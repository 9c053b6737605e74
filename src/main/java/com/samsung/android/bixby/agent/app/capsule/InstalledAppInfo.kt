/*
 * Pairs a package name with its version; @Keep stops code shrinking from removing it.
 */
package com.samsung.android.bixby.agent.app.capsule

import androidx.annotation.Keep

@Keep
data class InstalledAppInfo(val packageName: String, val appVersion: Long)
