/*
 * Reacts to the camera device opening, disconnecting or failing, and builds the preview session
 * once the device is open. Each outcome releases preview.cameraOpenCloseLock, whether the open
 * succeeded or not. onOpened stores the device and creates a session with the texture surface and,
 * when present, the image reader's surface. A repeating continuous-autofocus preview request then
 * runs on the background handler. onError goes through onDisconnected, so the device is closed and
 * cleared before the error listener hears of it.
 */
package com.samsung.android.bixby.agent.mainui.supplementary.camera.view

import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.view.Surface
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger

/**
 * Camera device state callback of [Camera2Preview]. It releases the open lock taken by
 * openCamera and, once the device is open, starts the repeating preview on the view's texture.
 */
class DeviceStateCallback(private val context: Context, private val preview: Camera2Preview) :
    CameraDevice.StateCallback() {

    override fun onOpened(cameraDevice: CameraDevice) {
        preview.cameraOpenCloseLock.release()
        // Stored before the session is made, because onConfigured checks this field to tell
        // whether the camera has since been closed.
        preview.cameraDevice = cameraDevice
        createPreviewSession(cameraDevice)
    }

    override fun onDisconnected(cameraDevice: CameraDevice) {
        preview.cameraOpenCloseLock.release()
        cameraDevice.close()
        // Clearing the device makes a session that finishes configuring later skip its repeating
        // request.
        preview.cameraDevice = null
    }

    override fun onError(cameraDevice: CameraDevice, error: Int) {
        AppLogger.MainUi.error("Camera2Preview", "camera device error $error")
        onDisconnected(cameraDevice)
        preview.cameraErrorListener?.onCameraError()
    }

    @Suppress("DEPRECATION")
    private fun createPreviewSession(cameraDevice: CameraDevice) {
        runCatching {
            // This return leaves createPreviewSession itself, since runCatching is inline; with no
            // texture, no session is made.
            val texture = preview.surfaceTexture ?: return
            // The buffer takes the chosen preview size when one is known; otherwise the texture
            // keeps its current size.
            preview.previewSize?.let { size ->
                texture.setDefaultBufferSize(size.width, size.height)
            }
            val surface = Surface(texture)
            val builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            builder.addTarget(surface)
            preview.previewRequestBuilder = builder
            // Every surface a later request targets must be in this list; the image reader's
            // surface is added only when a reader exists.
            val outputs = listOfNotNull(surface, preview.imageReader?.surface)
            // The null handler makes the session callbacks run on the calling thread's looper.
            cameraDevice.createCaptureSession(outputs, object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(session: CameraCaptureSession) {
                    // The camera was closed in the meantime.
                    if (preview.cameraDevice == null) {
                        return
                    }
                    preview.captureSession = session
                    runCatching {
                        builder.set(
                            CaptureRequest.CONTROL_AF_MODE,
                            CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
                        )
                        // AE stays in its default mode, so the torch can be switched by FLASH_MODE.
                        val request = builder.build()
                        preview.previewRequest = request
                        // Repeating results go to preview.captureCallback on the background
                        // handler; the builder stays in preview.previewRequestBuilder for later
                        // requests.
                        session.setRepeatingRequest(request, preview.captureCallback, preview.backgroundHandler)
                    }.onFailure {
                        AppLogger.MainUi.exception("Camera2Preview", it.message, it)
                    }
                }

                override fun onConfigureFailed(session: CameraCaptureSession) {
                    AppLogger.MainUi.error("Camera2Preview", "preview session configuration failed")
                    // A failed configuration leaves no session; only the error listener is told.
                    preview.cameraErrorListener?.onCameraError()
                }
            }, null)
        }.onFailure {
            // Exceptions from creating the request or the session are only logged; the error
            // listener is not called on this path.
            AppLogger.MainUi.exception("Camera2Preview", it.message, it)
        }
    }
}
