/*
 * Serializable time of day with an optional timezone; missing fields decode as 0 or null.
 */
package com.samsung.android.bixby.agent.mainui.supplementary.camera.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TimeInfo(
    val hour: Int = 0,
    val minute: Int = 0,
    val second: Int = 0,
    val timezone: String? = null
)
