/*
 * Holds one sleep period's start, end and analysed times, each defaulting to -1 when unset.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.sleep.model

import com.samsung.android.rubin.sdk.common.ContractKey

data class SleepTimeStats(
    @ContractKey(key = "start_time") val startTime: Long = -1L,
    @ContractKey(key = "end_time") val endTime: Long = -1L,
    @ContractKey(key = "analyzed_time") val analyzedTime: Long = -1L
)
