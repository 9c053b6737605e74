/*
 * Serializable pair of flags that both default to false; preferred capsule support is reported
 * when at least one flag is true.
 */
package com.samsung.sdk.bixby.voice.settings.repository.companionrepository.vo.configuration

import kotlinx.serialization.Serializable

@Serializable
class MarketplaceStatus(
    private var isMarketplaceOpen: Boolean = false,
    private var isDefaultCapsuleFeatureOpen: Boolean = false
) {

    fun isPreferredCapsuleSupported(): Boolean = (isMarketplaceOpen || isDefaultCapsuleFeatureOpen)

}
