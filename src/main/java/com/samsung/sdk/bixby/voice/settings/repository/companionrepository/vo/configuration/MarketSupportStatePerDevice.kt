/*
 * Pairs a serviceId with its MarketplaceStatus, read from the key marketplaceStatus; each field is
 * null when its key is missing.
 */
package com.samsung.sdk.bixby.voice.settings.repository.companionrepository.vo.configuration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MarketSupportStatePerDevice(
    @SerialName("marketplaceStatus")
    val status: MarketplaceStatus? = null,
    val serviceId: String? = null,
)
