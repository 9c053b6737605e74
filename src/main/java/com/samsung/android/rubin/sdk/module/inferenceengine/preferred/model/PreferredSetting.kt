/*
 * Holds one preferred-setting record as an immutable data class whose properties are bound to
 * contract keys through field-level ContractKey annotations. WeekTypeMapper and TpoContextMapper
 * are named for its two typed properties.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.preferred.model

import com.samsung.android.rubin.sdk.common.ContractKey
import com.samsung.android.rubin.sdk.common.ContractMapper
import com.samsung.android.rubin.sdk.common.Tpo
import com.samsung.android.rubin.sdk.common.TpoContext
import com.samsung.android.rubin.sdk.common.TpoContextMapper
import com.samsung.android.rubin.sdk.common.WeekType
import com.samsung.android.rubin.sdk.common.WeekTypeMapper

/**
 * All ten parameters have defaults, which gives a JVM no-argument constructor. Unset numbers hold
 * -1 and settingId holds the text UNKNOWN. The weekType default comes from a WeekType.fromString
 * call rather than a constant, so Kotlin evaluates that call each time a construction omits
 * weekType.
 */
data class PreferredSetting(
    @field:ContractKey(key = "start_time") val startTime: Long = -1L,
    @field:ContractKey(key = "end_time") val endTime: Long = -1L,
    @field:ContractKey(key = "week_type") @field:ContractMapper(WeekTypeMapper::class) val weekType: WeekType = WeekType.fromString("UNKNOWN"),
    @field:ContractKey(key = "tpo_context") @field:ContractMapper(TpoContextMapper::class) val tpoContext: TpoContext = Tpo.Unknown.UNKNOWN,
    @field:ContractKey(key = "tpo_reference_id") val tpoReferenceId: Long = -1L,
    @field:ContractKey(key = "setting_id") val settingId: String = "UNKNOWN",
    @field:ContractKey(key = "value") val value: Int = -1,
    @field:ContractKey(key = "hit_count") val hitCount: Int = -1,
    @field:ContractKey(key = "total_count") val totalCount: Int = -1,
    @field:ContractKey(key = "updated_time") val updatedTime: Long = -1L
)
