/*
 * Holds one sleep-time record keyed by contract names; the event category string is converted by
 * SleepTimeEventStateMapper. Fields that are never set keep their -1 or UNKNOWN defaults.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.sleep.model

import com.samsung.android.rubin.sdk.common.ContractKey
import com.samsung.android.rubin.sdk.common.ContractMapper

data class SleepTime(
    @ContractKey(key = "sleep_event_category")
    @ContractMapper(value = SleepTimeEventStateMapper::class)
    val sleepTimeEvent: SleepTimeEventState = SleepTimeEventState.UNKNOWN,
    @ContractKey(key = "start_time")
    val startTime: Long = -1L,
    @ContractKey(key = "end_time")
    val endTime: Long = -1L,
    @ContractKey(key = "base_time")
    val baseTime: Long = -1L,
    @ContractKey(key = "confidence")
    val confidence: Float = -1.0F
)
