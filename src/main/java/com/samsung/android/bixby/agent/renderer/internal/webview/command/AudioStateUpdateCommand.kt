/*
 * Builds an onPagePatch script call that reports the audio player's state to the page as an
 * AudioState object. Each getArguments call reads the wrapped state anew, so the result reflects
 * the state at call time rather than at construction. Playback position and status, media metadata
 * and the prev/next flags are merged into one JSON body. Album art is sent as a URI, with an
 * inline PNG data URI used only when a bitmap exists and no URI does.
 */
package com.samsung.android.bixby.agent.renderer.internal.webview.command

import audio.NonNullFilter
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import android.graphics.Bitmap
import android.os.Parcelable
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Base64
import android.util.Log
import com.google.gson.JsonObject
import com.samsung.android.bixby.agent.renderer.api.command.JsonScript
import java.io.ByteArrayOutputStream
import util.ArrayUtils3

class AudioStateUpdateCommand(
    private val audioState: NonNullFilter
) : JsonScript("onPagePatch") {

    override fun getArguments(): MutableList<Any?> {
        val nonNullState = audioState
        val metadata = nonNullState.mediaMetadata
        val body = JsonObject()
        body.addProperty("type", "AudioState")
        val playbackState = nonNullState.playbackState
        if (playbackState != null) {
            val playbackPosition = playbackState.position
            // A negative position is skipped rather than sent.
            if (playbackPosition >= 0) {
                body.addProperty("currentTime", playbackPosition)
            }
            // Maps platform states onto four page values: ERROR is reported as STOPPED, and every
            // state not listed, such as buffering, is reported as LOADING.
            body.addProperty("playbackState", when (playbackState.state) {
                PlaybackStateCompat.STATE_STOPPED -> "STOPPED"
                PlaybackStateCompat.STATE_PAUSED -> "PAUSED"
                PlaybackStateCompat.STATE_PLAYING -> "PLAYING"
                PlaybackStateCompat.STATE_ERROR -> "STOPPED"
                else -> "LOADING"
            })
        }
        // Without metadata, only the playback fields and the two button flags are sent.
        if (metadata != null) {
            metadata.getString("android.media.metadata.MEDIA_ID")?.let {
                body.addProperty("mediaId", it)
            }
            metadata.getLong("android.media.metadata.DURATION").takeIf { it >= 0 }?.let {
                body.addProperty("duration", it)
            }
            var albumArtUri = metadata.getString("android.media.metadata.ALBUM_ART_URI")
            // A failure reading the album-art entry, such as a value that cannot be cast to
            // Bitmap, is logged and treated as no bitmap.
            val bitmap = try {
                metadata.mBundle.getParcelable<Parcelable>("android.media.metadata.ALBUM_ART") as Bitmap?
            } catch (e: Exception) {
                Log.w("MediaMetadata", "Failed to retrieve a key as Bitmap.", e)
                null
            }
            // A URI string takes priority; the bitmap is compressed to PNG and inlined only when
            // no URI exists.
            if (albumArtUri == null && bitmap != null) {
                val outputStream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                val pngBytes = outputStream.toByteArray()
                albumArtUri = "data:image/png;base64," + Base64.encodeToString(pngBytes, Base64.DEFAULT)
            }
            albumArtUri?.let {
                body.addProperty("albumArtUrl", it)
            }
            metadata.getString("android.media.metadata.ARTIST")?.let {
                body.addProperty("artist", it)
            }
            metadata.getString("android.media.metadata.TITLE")?.let {
                body.addProperty("title", it)
            }
        }
        body.addProperty("prevEnabled", nonNullState.prevEnabled)
        body.addProperty("nextEnabled", nonNullState.nextEnabled)
        val rendererLogger = AppLogger.Renderer
        rendererLogger.info("AudioStateUpdateCommand", "onPagePatch for AudioState")
        // The removal works on a deep copy, so the returned body still carries albumArtUrl.
        if (AppLogger.isLoggable()) {
            rendererLogger.debug(
                "AudioStateUpdateCommand",
                "onPagePatch for AudioState: data = " + body.deepCopy().remove("albumArtUrl")
            )
        }
        // The first argument, which the other commands fill with a request id, is null here.
        return ArrayUtils3.listOf(null, body)
    }
}
