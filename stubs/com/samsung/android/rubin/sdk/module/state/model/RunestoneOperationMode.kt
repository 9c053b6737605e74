// Stand-in for the maker's Runestone (rubin) SDK, which no registry serves: only the members this app calls.
package com.samsung.android.rubin.sdk.module.state.model

enum class RunestoneOperationMode {
    UNAVAILABLE, AVAILABLE;

    companion object {
        fun getMode(available: Boolean, supported: Boolean): RunestoneOperationMode =
            if (available && supported) AVAILABLE else UNAVAILABLE
    }
}
