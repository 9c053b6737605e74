/*
 * Builds onPagePatch arguments that describe the current audio playback. getArgs reads the
 * AudioState afresh on every call, combining its playback state, its media metadata and its
 * prev/next flags into one AudioState object. Missing parts are left out, while prevEnabled and
 * nextEnabled are always sent.
 */
package com.samsung.android.bixby.agent.renderer.webview.command

import mediastate.AudioState

import android.graphics.Bitmap
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Base64
import android.util.Log

import com.samsung.android.bixby.agent.common.logging.LogModule as BixbyLog

import app.errors.JsonObjectBuilder

import java.io.ByteArrayOutputStream

class AudioStateUpdateCommand(private val state: AudioState) : JsonScript("onPagePatch") {
    override fun getArgs(): List<*> {
        val mediaMetadata: MediaMetadataCompat? = state.metadata
        val data = JsonObjectBuilder()
        data.putString("type", "AudioState")
        state.playbackState?.let {
            // A negative position is left out instead of being sent as currentTime.
            if (it.position >= 0)
                data.putNumber(it.position, "currentTime")

            // STATE_ERROR is reported as STOPPED. Every other state not listed, such as buffering,
            // falls through to LOADING.
            data.putString("playbackState",
                    when (it.state) {
                        PlaybackStateCompat.STATE_STOPPED -> "STOPPED"
                        PlaybackStateCompat.STATE_PAUSED -> "PAUSED"
                        PlaybackStateCompat.STATE_PLAYING -> "PLAYING"
                        PlaybackStateCompat.STATE_ERROR -> "STOPPED"
                        else -> "LOADING"
                    }
            )
        }

        mediaMetadata?.run {
            getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)?.let {
                data.putString("mediaId", it)
            }
            // MediaMetadataCompat.getLong returns 0 for a missing key, so this block always runs
            // and a missing duration is sent as 0.
            getLong(MediaMetadataCompat.METADATA_KEY_DURATION)?.let {
                if (it >= 0)
                    data.putNumber(it, "duration")
            }
            var albumArtUrl: String? = getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)
            var albumArt: Bitmap? = null
            // A stored value that is not a Bitmap fails on the cast. The error is logged and the
            // code carries on with no album art.
            try {
                albumArt = bundle.getParcelable(MediaMetadataCompat.METADATA_KEY_ALBUM_ART)
            } catch (ex: Exception) {
                Log.w("MediaMetadata", "Failed to retrieve a key as Bitmap.", ex)
            }
            // An album art URI takes precedence. The bitmap is used only when there is no URI, and
            // it is sent as a PNG data URL.
            if (albumArtUrl == null && albumArt != null) {
                val baos = ByteArrayOutputStream()
                albumArt.compress(Bitmap.CompressFormat.PNG, 100, baos)
                val b = baos.toByteArray()
                val encodedImage = Base64.encodeToString(b, Base64.DEFAULT)
                albumArtUrl = "data:image/png;base64,$encodedImage"
            }

            albumArtUrl?.let { data.putString("albumArtUrl", it) }
            getString(MediaMetadataCompat.METADATA_KEY_ARTIST)?.let { data.putString("artist", it) }
            getString(MediaMetadataCompat.METADATA_KEY_TITLE)?.let { data.putString("title", it) }
        }
        data.put("prevEnabled", state.prevEnabled)
        data.put("nextEnabled", state.nextEnabled)

        // Builds the object only to log its albumArtUrl entry.
        BixbyLog.Renderer.debug("AudioStateUpdateCommand", "onPagePatch for AudioState: data = ${data.build().getString("albumArtUrl")}")
        // Unlike HefFocusCommand, no request id is passed, so the first slot is null.
        return listOf(null, data)
    }
}
