/*
 * Serializable endpoint lookup result: blocking and whitelist flags, the decided country code, and
 * lists of endpoint and engine server URLs.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.response

import com.samsung.sdk.bixby.voice.onboarding.repository.vo.ServerUrl
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent fields decode as false, zero or null; JSON keys blocked,
 * whiteList and notExistUser fill the is-prefixed properties.
 */
@Serializable
data class EndpointsDetail(
    val lastUpdateTime: Long = 0,
    val nextCallableTime: Int = 0,
    @SerialName("blocked")
    val isBlocked: Boolean = false,
    val blockedBy: String? = null,
    @SerialName("whiteList")
    val isWhiteList: Boolean = false,
    @SerialName("notExistUser")
    val isNotExistUser: Boolean = false,
    val decidedCountryCode: String? = null,
    val isBixby2Endpoints: Boolean = false,
    val endpointUrlList: List<ConfigurationDestinationData<ServerUrl>>? = null,
    val bixbyEngineUrlList: List<ConfigurationDestinationData<ServerUrl>>? = null,
)
