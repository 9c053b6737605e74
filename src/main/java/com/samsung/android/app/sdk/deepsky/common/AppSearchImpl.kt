/*
 * Implements AppSearch around a Context, with only an empty companion object.
 */
package com.samsung.android.app.sdk.deepsky.common

import android.content.Context

internal class AppSearchImpl(private val context: Context) : AppSearch {
    companion object
}
