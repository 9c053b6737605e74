/*
 * Maps a contract string to SleepTimeEventState through fromString, so unmatched strings become
 * UNKNOWN instead of failing.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.sleep.model

import com.samsung.android.rubin.sdk.common.ContractMapperInterface

internal class SleepTimeEventStateMapper :
    ContractMapperInterface<String, SleepTimeEventState> {
    override fun map(from: String): SleepTimeEventState =
        SleepTimeEventState.fromString(from)
}
