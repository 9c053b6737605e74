// Stand-in for the maker's Runestone (rubin) SDK, which no registry serves: only the members this app calls.
package com.samsung.android.rubin.sdk.module.state.model

/** Filled from the provider's bundle by field name. */
class RunestoneState {
    var currentRubinState: RunestoneEnableCondition? = null
    var isDeviceRunestoneSupported: Boolean = false
}
