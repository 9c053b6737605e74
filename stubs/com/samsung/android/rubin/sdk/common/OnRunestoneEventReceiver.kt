// Stand-in for the maker's Runestone (rubin) SDK, which no registry serves: only the members this app calls.
package com.samsung.android.rubin.sdk.common

fun interface OnRunestoneEventReceiver {
    fun onReceived()
}
