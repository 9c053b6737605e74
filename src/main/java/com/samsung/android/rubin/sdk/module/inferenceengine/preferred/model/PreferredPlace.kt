/*
 * Holds one preferred-place record as an immutable data class whose properties are bound to
 * contract keys through ContractKey annotations on their backing fields. The four typed
 * properties, plus isConfident, also name a mapper class through ContractMapper to go between the
 * stored value and the property type. The remaining properties carry no mapper.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.preferred.model

import com.samsung.android.rubin.sdk.common.ContractKey
import com.samsung.android.rubin.sdk.common.ContractMapper
import com.samsung.android.rubin.sdk.common.IntToBooleanMapper
import com.samsung.android.rubin.sdk.common.Tpo
import com.samsung.android.rubin.sdk.common.TpoContext
import com.samsung.android.rubin.sdk.common.TpoContextMapper
import com.samsung.android.rubin.sdk.common.WeekType
import com.samsung.android.rubin.sdk.common.WeekTypeMapper
import com.samsung.android.rubin.sdk.module.inferenceengine.common.PlaceRegisteredType
import com.samsung.android.rubin.sdk.module.inferenceengine.common.PlaceRegisteredTypeMapper
import com.samsung.android.rubin.sdk.module.inferenceengine.place.model.PlaceCategory
import com.samsung.android.rubin.sdk.module.inferenceengine.place.model.PlaceCategoryMapper

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor on the JVM. Any
 * property left unset holds a sentinel: -1 for ids, times and counts, -1.0f for confidence, NaN
 * for latitude and longitude, false for isConfident, and an UNKNOWN constant for each typed
 * property. The field use-site target puts each annotation on the Java field, where reflection
 * over fields finds it, rather than on the constructor parameter.
 */
data class PreferredPlace(
    @field:ContractKey(key = "start_time") val startTime: Long = -1L,
    @field:ContractKey(key = "end_time") val endTime: Long = -1L,
    @field:ContractKey(key = "week_type") @field:ContractMapper(WeekTypeMapper::class) val weekType: WeekType = WeekType.UNKNOWN,
    @field:ContractKey(key = "tpo_context") @field:ContractMapper(TpoContextMapper::class) val tpoContext: TpoContext = Tpo.Unknown.UNKNOWN,
    @field:ContractKey(key = "tpo_reference_id") val tpoReferenceId: Long = -1L,
    @field:ContractKey(key = "place_category") @field:ContractMapper(PlaceCategoryMapper::class) val placeCategory: PlaceCategory = PlaceCategory.UNKNOWN,
    @field:ContractKey(key = "place_registered_type") @field:ContractMapper(PlaceRegisteredTypeMapper::class) val placeRegisteredType: PlaceRegisteredType = PlaceRegisteredType.UNKNOWN,
    @field:ContractKey(key = "place_id") val placeId: Long = -1L,
    @field:ContractKey(key = "latitude") val latitude: Double = Double.NaN,
    @field:ContractKey(key = "longitude") val longitude: Double = Double.NaN,
    @field:ContractKey(key = "confidence") val confidence: Float = -1.0f,
    @field:ContractKey(key = "is_confident") @field:ContractMapper(IntToBooleanMapper::class) val isConfident: Boolean = false,
    @field:ContractKey(key = "hit_count") val hitCount: Int = -1,
    @field:ContractKey(key = "total_count") val totalCount: Int = -1,
    @field:ContractKey(key = "updated_time") val updatedTime: Long = -1L
)
