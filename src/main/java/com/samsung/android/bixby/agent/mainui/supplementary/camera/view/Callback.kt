/*
 * Saves each still image the ImageReader delivers and reports the outcome once. The bytes of the
 * first plane go to preview.pictureFile. The pending preview.pictureCallback is taken and cleared.
 * Then onCapture or onCancel is posted to the main thread, depending on whether the write
 * succeeded.
 */
package com.samsung.android.bixby.agent.mainui.supplementary.camera.view

import android.content.Context
import android.media.ImageReader
import androidx.core.content.ContextCompat
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import java.io.File
import java.io.FileOutputStream

/**
 * Image listener of [Camera2Preview]: writes the captured JPEG to the picture file that
 * takePicture named, then tells its capture callback on the main thread.
 */
class Callback(private val context: Context, private val preview: Camera2Preview) :
    ImageReader.OnImageAvailableListener {

    override fun onImageAvailable(reader: ImageReader) {
        // Any exception while reading or writing is logged and counts as not saved; a null image
        // or a missing picture file also gives false, and use closes the image on every path.
        val saved = runCatching {
            reader.acquireNextImage()?.use { image ->
                val buffer = image.planes[0].buffer
                val bytes = ByteArray(buffer.remaining())
                buffer.get(bytes)
                val file = preview.pictureFile ?: return@runCatching false
                file.parentFile?.mkdirs()
                FileOutputStream(file).use { it.write(bytes) }
                true
            } ?: false
        }.onFailure {
            AppLogger.MainUi.exception("Camera2Preview", it.message, it)
        }.getOrDefault(false)

        // With no pending callback nothing is reported; clearing it before posting means a later
        // image cannot report the same capture twice.
        val callback = preview.pictureCallback ?: return
        preview.pictureCallback = null
        ContextCompat.getMainExecutor(context).execute {
            if (saved) callback.onCapture() else callback.onCancel()
        }
    }
}
