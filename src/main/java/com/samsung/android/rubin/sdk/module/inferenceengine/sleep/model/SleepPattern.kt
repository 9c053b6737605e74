/*
 * Holds one sleep-pattern record whose fields are filled from contract keys. The week type goes
 * through WeekTypeMapper, and both flags go through IntToBooleanMapper.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.sleep.model

import com.samsung.android.rubin.sdk.common.ContractKey
import com.samsung.android.rubin.sdk.common.ContractMapper
import com.samsung.android.rubin.sdk.common.IntToBooleanMapper
import com.samsung.android.rubin.sdk.common.WeekType
import com.samsung.android.rubin.sdk.common.WeekTypeMapper

/**
 * All parameters have defaults, so a no-arg constructor exists for reflective creation. Fields
 * that are never set stay at -1, false or UNKNOWN.
 */
data class SleepPattern(
    @ContractKey(key = "week_type")
    @ContractMapper(value = WeekTypeMapper::class)
    val weekType: WeekType = WeekType.fromString("UNKNOWN"),

    @ContractKey(key = "bedtime")
    val bedTime: Long = -1L,

    @ContractKey(key = "wakeup_time")
    val wakeupTime: Long = -1L,

    @ContractKey(key = "confidence")
    val confidence: Float = -1f,

    @ContractKey(key = "is_confident")
    @ContractMapper(value = IntToBooleanMapper::class)
    val isConfident: Boolean = false,

    @ContractKey(key = "is_enough_sampling")
    @ContractMapper(value = IntToBooleanMapper::class)
    val isEnoughSampling: Boolean = false
)
