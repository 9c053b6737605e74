/*
 * Describes a detected wake-up: its event state, read through WakeupEventStateMapper from a text
 * column, plus timestamp and confidence, with UNKNOWN or -1 as defaults.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.sleep.model

import com.samsung.android.rubin.sdk.common.ContractKey
import com.samsung.android.rubin.sdk.common.ContractMapper

data class WakeTime(
    @ContractKey(key = "wakeup_event_category")
    @ContractMapper(value = WakeupEventStateMapper::class)
    val wakeupEventState: WakeupEventState = WakeupEventState.UNKNOWN,
    @ContractKey(key = "wakeup_timestamp") val timestamp: Long = -1L,
    @ContractKey(key = "confidence") val confidence: Float = -1f
)
