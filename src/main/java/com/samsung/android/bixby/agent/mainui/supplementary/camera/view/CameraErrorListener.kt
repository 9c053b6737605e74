package com.samsung.android.bixby.agent.mainui.supplementary.camera.view

/**
 * Told by [Camera2Preview] when the camera fails to open or to capture a still picture.
 */
fun interface CameraErrorListener {
    fun onCameraError()
}
