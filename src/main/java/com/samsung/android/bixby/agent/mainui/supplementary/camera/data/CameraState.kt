/*
 * Integer constants for camera capture stages, from preview through lock and pre-capture waits to
 * a taken picture.
 */
package com.samsung.android.bixby.agent.mainui.supplementary.camera.data

import androidx.annotation.Keep

@Keep
object CameraState {
    const val PREVIEW = 0
    const val WAITING_LOCK = 1
    const val WAITING_PRE_CAPTURE = 2
    const val WAITING_NON_PRE_CAPTURE = 3
    const val PICTURE_TAKEN = 4
}
