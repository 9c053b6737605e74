package com.samsung.android.bixby.agent.mainui.supplementary.camera.view

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult

/**
 * Capture callback of [Camera2Preview]. [type] 0 follows the repeating preview requests; 1 follows
 * a still capture, restarting the preview when it completes and reporting an error when it fails.
 */
class ArrayGenerator(private val preview: Camera2Preview, private val type: Int) :
    CameraCaptureSession.CaptureCallback() {

    override fun onCaptureCompleted(
        session: CameraCaptureSession,
        request: CaptureRequest,
        result: TotalCaptureResult
    ) {
        if (type == 1) {
            preview.unlockFocus()
        }
    }

    override fun onCaptureFailed(
        session: CameraCaptureSession,
        request: CaptureRequest,
        failure: CaptureFailure
    ) {
        if (type == 1) {
            preview.cameraErrorListener?.onCameraError()
        }
    }
}
