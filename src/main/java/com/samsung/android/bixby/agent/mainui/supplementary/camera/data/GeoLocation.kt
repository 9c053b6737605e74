/*
 * Serializable longitude and latitude pair; a field missing from the input decodes as 0.0.
 */
package com.samsung.android.bixby.agent.mainui.supplementary.camera.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class GeoLocation(
    val longitude: Double = 0.0,
    val latitude: Double = 0.0
)
