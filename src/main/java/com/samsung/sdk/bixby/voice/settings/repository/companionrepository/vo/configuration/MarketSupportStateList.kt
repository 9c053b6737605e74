/*
 * Holds the per-device marketplace statuses read from the key marketplaceStatusList; the list is
 * null when that key is absent.
 */
package com.samsung.sdk.bixby.voice.settings.repository.companionrepository.vo.configuration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MarketSupportStateList(
    @SerialName("marketplaceStatusList")
    val stateList: List<MarketSupportStatePerDevice>? = null
)
