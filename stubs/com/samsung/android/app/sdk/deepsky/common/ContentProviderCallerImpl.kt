// Stand-in for the maker's DeepSky SDK, which no registry serves: only the members this app calls.
package com.samsung.android.app.sdk.deepsky.common

import android.content.Context

/** Calls the DeepSky service's content provider; no call is made by this app yet. */
internal class ContentProviderCallerImpl(private val context: Context) : ContentProviderCaller
