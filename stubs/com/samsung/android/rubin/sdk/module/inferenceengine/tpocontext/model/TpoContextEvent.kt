// Stand-in for a model of the maker's Runestone (rubin) SDK, which no registry serves: only the members this app calls.
package com.samsung.android.rubin.sdk.module.inferenceengine.tpocontext.model

import com.samsung.android.rubin.sdk.common.ContractKey

/** One TPO context event; filled from the provider's bundle by its ContractKey fields. */
class TpoContextEvent {
    /** Whether this event is the one that triggered the change broadcast. */
    @field:ContractKey(key = "is_triggered_context")
    val isTriggeredContext: Boolean = false
}
