package com.samsung.android.bixby.agent.mainui.supplementary.camera.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * A data class representing a date with year, month, and day components.
 *
 * @property year The year component of the date. Default is 0.
 * @property month The month component of the date. Default is 0.
 * @property day The day component of the date. Default is 0.
 */
@Serializable
@Keep
data class DateInfo(
    var year: Int = 0,
    var month: Int = 0,
    var day: Int = 0
)
