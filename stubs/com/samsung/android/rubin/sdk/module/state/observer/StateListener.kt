// Stand-in for the maker's Runestone (rubin) SDK, which no registry serves: only the members this app calls.
package com.samsung.android.rubin.sdk.module.state.observer

fun interface StateListener {
    /** Called with the new value of the Runestone state setting. */
    fun onChange(newValue: Boolean)
}
