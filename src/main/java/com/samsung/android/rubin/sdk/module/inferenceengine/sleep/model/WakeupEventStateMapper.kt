/*
 * Adapts WakeupEventState.fromString to the contract mapper interface, so unmatched text maps to
 * UNKNOWN.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.sleep.model

import com.samsung.android.rubin.sdk.common.ContractMapperInterface

class WakeupEventStateMapper : ContractMapperInterface<String, WakeupEventState> {
    override fun map(from: String): WakeupEventState {
        return WakeupEventState.fromString(from)
    }
}
