/*
 * Response model for kotlinx.serialization; two properties map to differently named keys, and
 * absent fields default to zero or null.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RestrictPackageDetail(
  @SerialName("lastTimestamp")
  val lastTimeStamp: Long = 0L,
  val nextCallableTime: Int = 0,
  @SerialName("restrictPackage")
  val restrictPackages: List<String>? = null
)
