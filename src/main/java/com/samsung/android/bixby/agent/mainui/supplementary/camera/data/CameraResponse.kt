/*
 * A serializable camera result holding optional location, date-time, status strings, a URI and a
 * file path. Every field defaults to null, so any missing key still decodes.
 */
package com.samsung.android.bixby.agent.mainui.supplementary.camera.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CameraResponse(
    val geoLocation: GeoLocation? = null,
    val dateTime: DateTimeInfo? = null,
    val status: String? = null,
    val statusCode: String? = null,
    val uri: String? = null,
    val filepath:String? = null,
) {

    companion object {
        private const val STATUS_CANCEL = 1
        private const val STATUS_TERMINATED = 4
        private const val STATUS_SKIP_TIMEOUT = 3
        private const val STATUS_SKIP_BUTTON_PRESS = 2
        private const val STATUS_SUCCESS = 0
    }
}
