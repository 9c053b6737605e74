package com.samsung.android.bixby.agent.mainui.supplementary.camera.view

import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import com.samsung.android.bixby.agent.mainui.camera.CaptureCallback

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.util.AttributeSet
import android.util.Size
import android.util.SparseIntArray
import android.view.Surface
import android.view.TextureView
import android.view.View
import androidx.core.content.ContextCompat

import java.io.File
import java.util.Collections
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

/**
 * A [TextureView] that can be adjusted to a specified aspect ratio.
 */
class Camera2Preview @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0
) : TextureView(context, attrs, defStyle) {

    /**
     * ID of the selected [CameraDevice].
     */

    var cameraId: String? = null

    /**
     * A [CameraCaptureSession] for camera preview.
     */
    var captureSession: CameraCaptureSession? = null

    /**
     * A reference to the opened [CameraDevice].
     */
    var cameraDevice: CameraDevice? = null

    /**
     * The [Size] of camera preview.
     */
    var previewSize: Size? = null

    /**
     * In this class, only failures in captureStillPicture notify this listener.
     */
    var cameraErrorListener: CameraErrorListener? = null

    /**
     * An additional thread for running tasks that shouldn't block the UI.
     */
    var backgroundThread: HandlerThread? = null

    /**
     * A [Handler] for running tasks in the background.
     */
    var backgroundHandler: Handler? = null

    /**
     * An [ImageReader] that handles still image capture.
     */
    var imageReader: ImageReader? = null

    var pendingCameraId: String? = null
    var lastCameraId: String? = null

    /**
     * [CaptureRequest.Builder] for the camera preview
     */
    var previewRequestBuilder: CaptureRequest.Builder? = null

    /**
     * [CaptureRequest] for the camera preview
     */
    var previewRequest: CaptureRequest? = null

    /**
     * The current state of camera state for taking pictures.
     *
     * @see .captureCallback
     */
    var captureState: Int = 0

    /**
     * A [Semaphore] to prevent the CameraDevice from exiting before closing.
     */
    val cameraOpenCloseLock = Semaphore(1)

    /**
     * Whether the current camera device supports Flash or not.
     */
    var flashSupported: Boolean = false

    /**
     * Orientation of the camera sensor
     */
    var sensorOrientation: Int = 0

    /**
     * While true, closeCamera returns at once without closing anything; set through
     * setCameraOpenRequest.
     */
    private var cameraOpenRequest = false

    var pendingRestart: Boolean = false

    /**
     * Width and height used to keep the aspect ratio of the preview in [onMeasure].
     */
    var previewWidth: Int = 0
    var previewHeight: Int = 0

    /**
     * Initiate a still image capture.
     */
    fun captureStillPicture() {
        // Any exception thrown while building or sending the still request is logged and reported
        // to cameraErrorListener.
        runCatching {
            takeIf { context != null }
                ?: return

            // Without an open device the failure path below logs and notifies the listener.
            takeIf { cameraDevice != null }
                ?: throw IllegalStateException("Camera device is not open.")

            val captureBuilder =
                cameraDevice?.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
            // The still request targets only the ImageReader surface, not this view's texture.
            captureBuilder?.also { builder ->
                imageReader?.surface?.also { surface ->
                    builder.addTarget(surface)
                }

                builder.set(
                    CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
                )
            }

            // Orientation
            val rotation = ContextCompat.getDisplayOrDefault(context).rotation
            // The result is (table value + sensor orientation + 270) % 360; e.g. ROTATION_0 maps
            // to 90, and with a 90 sensor (90 + 90 + 270) % 360 = 90.
            captureBuilder?.also { builder ->
                builder.set(
                    CaptureRequest.JPEG_ORIENTATION,
                    (ORIENTATIONS.get(rotation) + sensorOrientation + 270) % 360
                )
            }

            // This is a separate instance from the captureCallback property, built with 1 instead
            // of 0.
            val captureCallback = ArrayGenerator(this, 1)

            // The preview and any in-flight captures stop before the still capture is queued;
            // nothing here restarts them, but unlockFocus and setFlashEnabled set a repeating
            // request again.
            captureSession?.stopRepeating()
            captureSession?.abortCaptures()

            // A null handler makes the session deliver callbacks on the calling thread's Looper.
            captureBuilder?.build()?.let { request ->
                captureSession?.capture(request, captureCallback, null)
            }

        }.onFailure {
            AppLogger.MainUi.exception("Camera2Preview", it.message, it)
            cameraErrorListener?.onCameraError()
        }
    }

    /**
     * Cancels the auto-focus trigger and restarts the repeating preview request.
     */
    fun unlockFocus() {
        runCatching {
            // AF cancel is sent as a one-shot capture, then the repeating preview is restored.
            previewRequestBuilder?.set(
                CaptureRequest.CONTROL_AF_TRIGGER,
                CaptureRequest.CONTROL_AF_TRIGGER_CANCEL
            )
            setAutoFlash(previewRequestBuilder)
            // This also installs a repeating request built from the builder, with AF cancel still
            // set; the setRepeatingRequest below then replaces it with previewRequest.
            setFlashEnabled(false)
            previewRequestBuilder?.build()?.let { request ->
                captureSession?.capture(request, captureCallback, backgroundHandler)
            }
            // Reset to 0 before the repeating preview resumes.
            captureState = 0
            previewRequest?.let { request ->
                captureSession?.setRepeatingRequest(request, captureCallback, backgroundHandler)
            }
        }.onFailure {
            AppLogger.MainUi.exception("Camera2Preview", it.message, it)
        }
    }

    /**
     * Returns false when there is no builder or the session rejects the request; with no session
     * it still returns true, and the mode is only stored in the builder.
     */
    fun setFlashEnabled(enabled: Boolean): Boolean {
        // set returns Unit, so the elvis operator fires only when previewRequestBuilder is null.
        previewRequestBuilder?.set(
            CaptureRequest.FLASH_MODE,
            if (enabled) CaptureRequest.FLASH_MODE_TORCH else CaptureRequest.FLASH_MODE_OFF
        ) ?: return false
        runCatching {
            previewRequestBuilder?.build()?.let { request ->
                captureSession?.setRepeatingRequest(
                    request,
                    captureCallback,
                    backgroundHandler
                )
            }
        }.onFailure {
            AppLogger.MainUi.exception("Camera2Preview", it.message, it)
            return false
        }
        return true
    }

    /**
     * AE mode is changed only when the device reports a flash unit; otherwise it is left as is.
     */
    private fun setAutoFlash(requestBuilder: CaptureRequest.Builder?) {
        if (flashSupported && requestBuilder != null) {
            requestBuilder.set(
                CaptureRequest.CONTROL_AE_MODE,
                CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH
            )
        }
    }

    /**
     * Configures the necessary [Matrix] transformation to this view. Does nothing until the
     * camera preview size is determined.
     *
     * @param viewWidth  The width of this view
     * @param viewHeight The height of this view
     */
    fun configureTransform(viewWidth: Int, viewHeight: Int) {
        // No transform is set until openCamera has chosen previewSize.
        takeIf { previewSize != null }
            ?: return

        takeIf { context != null }
            ?: return

        val rotation = ContextCompat.getDisplayOrDefault(context).rotation
        val matrix = Matrix()
        val viewRect = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        val bufferHeight = previewSize?.height?.toFloat() ?: 0f
        val bufferWidth = previewSize?.width?.toFloat() ?: 0f
        // Width and height are swapped here; e.g. a 1920x1080 preview gives a 1080x1920 rect.
        val bufferRect =
            RectF(0f, 0f, bufferHeight, bufferWidth)
        val centerX = viewRect.centerX()
        val centerY = viewRect.centerY()

        // Initially, the view is in the portrait orientation.
        // However, when the device is rotated by 90 or 270 degrees,
        // we need to apply the rotation to the UI.
        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            // Centering the buffer on the view keeps the view centre fixed through the scale and
            // rotate below.
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())

            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)

            // E.g. a 2400x1080 view with a 1440x1080 preview gives max(1080/1080, 2400/1440) ≈
            // 1.667, so the buffer covers the view and the overflow is cropped.
            val scale = maxOf(
                viewHeight.toFloat() / bufferHeight,
                viewWidth.toFloat() / bufferWidth
            ) // CENTER_CROP strategy.
            matrix.postScale(scale, scale, centerX, centerY)
            // ROTATION_90 is 1 and ROTATION_270 is 3, so this turns by -90 or +90 degrees.
            matrix.postRotate((90 * (rotation - 2)).toFloat(), centerX, centerY)
        } else if (Surface.ROTATION_180 == rotation) {
            matrix.postRotate(180f, centerX, centerY)
        }
        // For ROTATION_0 the matrix is identity, which clears any earlier transform.
        setTransform(matrix)
    }

    /**
     * [TextureView.SurfaceTextureListener] handles several lifecycle events on a
     * [TextureView].
     */
    @JvmField
    val surfaceTextureListener = NonNullFilter(this, 1)

    /**
     * [CameraDevice.StateCallback] is called when [CameraDevice] changes its state.
     */
    val cameraStateCallback = DeviceStateCallback(context, this)


    /**
     * Callback for the [ImageReader], called when a still image is available.
     */
    val imageAvailableListener = Callback(context, this)


    /**
     * A [CameraCaptureSession.CaptureCallback] for the preview requests.
     */
    val captureCallback = ArrayGenerator(this, 0)

    /**
     * Selects the first camera that is not facing the front, sets up its outputs and opens it.
     */
    fun openCamera(width: Int, height: Int) {
        // Without CAMERA permission it returns before any setup or open attempt, and nothing is
        // logged.
        val permission = Manifest.permission.CAMERA
        takeIf { androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED }
            ?: return

        val manager = androidx.core.content.ContextCompat.getSystemService(context, CameraManager::class.java)
        if (manager != null) {
            runCatching {
                // Uses the first camera that is not reported as front-facing and has a stream
                // configuration map.
                manager.cameraIdList?.forEach { id ->
                    val characteristics = manager.getCameraCharacteristics(id)
                    val facing = characteristics[CameraCharacteristics.LENS_FACING]

                    // A camera with no LENS_FACING value counts as usable.
                    takeIf { facing == null || facing != CameraCharacteristics.LENS_FACING_FRONT }
                        ?: return@forEach

                    val map = characteristics[CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]
                        ?: return@forEach

                    // For still image captures, we use the maximum size by the comparator.
                    val largest = Collections.max(
                        map.getOutputSizes(ImageFormat.JPEG).toList(), SizeComparator(1)
                    )
                    // The JPEG reader uses the largest size under SizeComparator(1) and holds up
                    // to 2 images; a null backgroundHandler makes the listener use the calling
                    // thread's Looper.
                    imageReader = ImageReader.newInstance(
                        largest.width, largest.height,
                        ImageFormat.JPEG, 2
                    ).also { reader ->
                        reader.setOnImageAvailableListener(imageAvailableListener, backgroundHandler)
                    }

                    @Suppress("DEPRECATION")
                    val displayRotation = ContextCompat.getDisplayOrDefault(context).rotation
                    sensorOrientation = characteristics[CameraCharacteristics.SENSOR_ORIENTATION] ?: sensorOrientation
                    // True when display and sensor are a quarter turn apart, e.g. ROTATION_0 with
                    // a 90 sensor; the view and display sizes are then swapped before a preview
                    // size is chosen.
                    var swappedDimensions = false
                    when (displayRotation) {
                        Surface.ROTATION_0, Surface.ROTATION_180 -> if (sensorOrientation == 90 || sensorOrientation == 270) swappedDimensions = true
                        Surface.ROTATION_90, Surface.ROTATION_270 -> if (sensorOrientation == 0 || sensorOrientation == 180) swappedDimensions = true
                        else -> {
                            // An unknown rotation is only logged and leaves the dimensions
                            // unswapped.
                            AppLogger.MainUi.error("Camera2Preview", "Display rotation is invalid: $displayRotation")
                        }
                    }

                    val displaySize = Point()
                    @Suppress("DEPRECATION")
                    ContextCompat.getDisplayOrDefault(context).getSize(displaySize)
                    var rotatedPreviewWidth = width
                    var rotatedPreviewHeight = height
                    var maxPreviewWidth = displaySize.x
                    var maxPreviewHeight = displaySize.y

                    if (swappedDimensions) {
                        rotatedPreviewWidth = height
                        rotatedPreviewHeight = width
                        maxPreviewWidth = displaySize.y
                        maxPreviewHeight = displaySize.x
                    }

                    // Clamping happens after the swap; e.g. a swapped 1080x2400 display becomes
                    // 2400x1080, then 1920x1080.
                    if (maxPreviewWidth > MAX_PREVIEW_WIDTH) {
                        maxPreviewWidth = MAX_PREVIEW_WIDTH
                    }

                    if (maxPreviewHeight > MAX_PREVIEW_HEIGHT) {
                        maxPreviewHeight = MAX_PREVIEW_HEIGHT
                    }

                    val outputSizes = map.getOutputSizes(SurfaceTexture::class.java)

                    previewSize = SizeSelector.choosePreviewSize(
                        outputSizes,
                        rotatedPreviewWidth,
                        rotatedPreviewHeight,
                        maxPreviewWidth,
                        maxPreviewHeight,
                        largest
                    )

                    // We fit the aspect ratio of TextureView to the size of preview we picked.
                    val orientation = resources.configuration.orientation
                    val fittedWidth: Int
                    val fittedHeight: Int
                    // In landscape the preview size is used as is; in portrait it is swapped to
                    // match the view.
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        fittedWidth = previewSize?.width ?: 0
                        fittedHeight = previewSize?.height ?: 0
                    } else {
                        fittedWidth = previewSize?.height ?: 0
                        fittedHeight = previewSize?.width ?: 0
                    }
                    // If previewSize is missing, 0 is stored, which onMeasure treats as no aspect
                    // constraint.
                    if (fittedWidth >= 0 && fittedHeight >= 0) {
                        previewWidth = fittedWidth
                        previewHeight = fittedHeight
                        requestLayout()
                    }

                    // Check if the flash is supported.
                    flashSupported =
                        characteristics[CameraCharacteristics.FLASH_INFO_AVAILABLE] == true

                    cameraId = id

                    // Ends the whole search, so later camera ids are never examined.
                    return@runCatching
                }
            }.onFailure {
                // After a failure mid-search cameraId keeps its earlier value, and the open below
                // still runs.
                AppLogger.MainUi.exception("Camera2Preview", it.message, it)
            }
        }

        // Runs even when no camera was selected; it returns early while previewSize is null.
        configureTransform(width, height)
        val cameraManager =
            androidx.core.content.ContextCompat.getSystemService(context, CameraManager::class.java)
        try {
            // Waits up to 2.5 s for the lock; on timeout a RuntimeException leaves openCamera
            // uncaught. The permit is released here only when no open is started or it fails.
            takeIf { cameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS) }
                ?: throw RuntimeException("Time out waiting to lock camera opening.")

            val id = cameraId
            if (id != null && cameraManager != null) {
                cameraManager.openCamera(id, cameraStateCallback, backgroundHandler)
            } else {
                cameraOpenCloseLock.release()
            }
        } catch (e: CameraAccessException) {
            cameraOpenCloseLock.release()
            AppLogger.MainUi.error("Camera2Preview", e.message)
        } catch (e: InterruptedException) {
            // Interruption is rethrown unchecked, while CameraAccessException is only logged.
            throw RuntimeException("Interrupted while trying to lock camera opening.", e)
        }
    }

    /**
     * Closes the current [CameraDevice].
     */
    fun closeCamera() {
        if (cameraOpenRequest) {
            return
        }

        // The background thread is stopped and joined before the lock is taken; if join is
        // interrupted, both fields keep their values.
        backgroundThread?.apply {
            quitSafely()
            try {
                join()
                backgroundThread = null
                backgroundHandler = null
            } catch (e: InterruptedException) {
                AppLogger.MainUi.error("Camera2Preview", e.message)
            }
        }

        cameraOpenCloseLock.also { lock ->
            AppLogger.MainUi.info("Camera2Preview", "close camera")
            try {
                // Blocks with no timeout, unlike the 2.5 s tryAcquire in openCamera.
                lock.acquire()
                // Session, then device, then reader are closed in that order, and each field is
                // nulled after its close.
                captureSession?.run {
                    close()
                    captureSession = null
                }
                cameraDevice?.run {
                    close()
                    cameraDevice = null
                }

                imageReader?.run {
                    close()
                    imageReader = null
                }
            } catch (e: InterruptedException) {
                throw RuntimeException("Interrupted while trying to lock camera closing.", e)
            } finally {
                lock.release()
            }
        }
    }

    /**
     * Measures the view so that it keeps the aspect ratio of [previewWidth] to [previewHeight].
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)

        // Zero means no preview size yet; the spec size is used as is, which also avoids dividing
        // by zero.
        if (previewWidth == 0 || previewHeight == 0) {
            setMeasuredDimension(width, height)
        } else {
            // Integer arithmetic; e.g. a 1080x2000 spec with previewWidth 1080 and previewHeight
            // 1440 gives 1080 < 1500, so the view measures 1080x1440.
            if (width < height * previewWidth / previewHeight) {
                setMeasuredDimension(width, width * previewHeight / previewWidth)
            } else {
                setMeasuredDimension(height * previewWidth / previewHeight, height)
            }
        }
    }

    /**
     * File the next still picture is written to, and the callback told when it is written.
     */
    var pictureFile: File? = null
    var pictureCallback: CaptureCallback? = null

    /**
     * Torch state last set through [setTorch].
     */
    private var torchOn = false

    /**
     * Starts the background thread and opens the camera, at once when the texture is available,
     * else once it becomes available. Does nothing while the preview is already started.
     */
    fun startPreview() {
        if (backgroundThread != null) {
            return
        }
        val thread = HandlerThread("CameraBackground")
        thread.start()
        backgroundThread = thread
        backgroundHandler = Handler(thread.looper)
        if (isAvailable) {
            openCamera(width, height)
        } else {
            setSurfaceTextureListener(surfaceTextureListener)
        }
    }

    fun stopPreview() {
        closeCamera()
    }

    fun isPreviewReady(): Boolean = captureSession != null

    fun hasFlash(): Boolean = context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)

    fun isTorchOn(): Boolean = torchOn

    /**
     * Returns the torch state after the request: the requested one when the session took it.
     */
    fun setTorch(on: Boolean): Boolean {
        if (setFlashEnabled(on)) {
            torchOn = on
        }
        return torchOn
    }

    /**
     * Captures a still picture into [directory]/[fileName]; [callback] is told on the main thread
     * whether it was written.
     */
    fun takePicture(callback: CaptureCallback, directory: String, fileName: String) {
        pictureFile = File(directory, fileName)
        pictureCallback = callback
        cameraErrorListener = CameraErrorListener {
            pictureCallback?.let { pending ->
                pictureCallback = null
                ContextCompat.getMainExecutor(context).execute { pending.onCancel() }
            }
        }
        captureStillPicture()
    }

    /**
     * Passing true makes closeCamera do nothing until it is set back to false.
     */
    fun setCameraOpenRequest(value: Boolean) {
        cameraOpenRequest = value
    }

    companion object {

        /**
         * Conversion from screen rotation to JPEG orientation.
         */
        private val ORIENTATIONS = SparseIntArray()

        /**
         * Upper bounds of the display size used to choose the preview size.
         */
        private const val MAX_PREVIEW_WIDTH = 1920
        private const val MAX_PREVIEW_HEIGHT = 1080

        init {
            // The sensor orientation plus 270 is added to this value, mod 360, to give the JPEG
            // orientation.
            ORIENTATIONS.append(Surface.ROTATION_0, 90)
            ORIENTATIONS.append(Surface.ROTATION_90, 0)
            ORIENTATIONS.append(Surface.ROTATION_180, 270)
            ORIENTATIONS.append(Surface.ROTATION_270, 180)
        }

    }

}
