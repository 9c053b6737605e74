/*
 * Deserialized package-list response whose absent fields fall back to zero times and a null list
 * instead of being required.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.response

import com.samsung.sdk.bixby.voice.onboarding.repository.vo.PackageInfo
import kotlinx.serialization.Serializable

@Serializable
data class PackageListDetail(
    val nextCallableTime: Int = 0,
    val lastTimeStamp: Long = 0,
    val packageList: List<PackageInfo>? = null,
)
