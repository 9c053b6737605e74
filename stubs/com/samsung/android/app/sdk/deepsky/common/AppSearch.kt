// Stand-in for the maker's DeepSky SDK, which no registry serves: only the members this app calls.
package com.samsung.android.app.sdk.deepsky.common

internal interface AppSearch
