/*
 * Holds a media app's package and its raw playback state code, taken directly or from a
 * MediaController, and converts them to the protobuf media state.
 */
package com.samsung.android.bixby.agent.core.ext.context.device.state

import android.media.session.MediaController
import android.media.session.PlaybackState
import com.tellerix.protos.viv.VivRequest
import com.samsung.phoebus.utils.Logger2
import java.util.Optional

class MediaState {
    var packageName: String
    var stateCode: Int
    private val playbackState: VivRequest.DeviceState.MediaState.PlaybackState
        private get() {
            // Codes follow the Android PlaybackState constants; only paused, playing, fast
            // forwarding and rewinding are mapped, so e.g. 1 (stopped) or 0 becomes UNRECOGNIZED.
            return when (stateCode) {
                2 -> VivRequest.DeviceState.MediaState.PlaybackState.Paused
                3 -> VivRequest.DeviceState.MediaState.PlaybackState.Playing
                4 -> VivRequest.DeviceState.MediaState.PlaybackState.FastForwarding
                5 -> VivRequest.DeviceState.MediaState.PlaybackState.Rewinding
                else -> VivRequest.DeviceState.MediaState.PlaybackState.UNRECOGNIZED
            }
        }

    val mediaPlaybackState: VivRequest.DeviceState.MediaState.PlaybackState
        get() = playbackState

    constructor(packageName: String, stateCode: Int) {
        this.packageName = packageName
        this.stateCode = stateCode
    }

    constructor(mediaController: MediaController) {
        packageName = mediaController.packageName
        // A controller with no playback state yields code 0, which maps to UNRECOGNIZED.
        stateCode = Optional.ofNullable(mediaController.playbackState)
            .map(PlaybackState::getState).orElse(0)
    }

    fun toProtobufMessage(): VivRequest.DeviceState.MediaState {
        Logger2.info(TAG, "toProtobufMessage() : set media state")
        val playbackState = this.playbackState
        val callable = VivRequest.DeviceState.MediaState.newBuilder().setAppId(packageName)
        // For unmapped codes the state is left unset and the message carries only the app id.
        if (VivRequest.DeviceState.MediaState.PlaybackState.UNRECOGNIZED != playbackState) {
            callable.setState(playbackState).setStateValue(playbackState.number)
        }
        return callable.build()
    }

    companion object {
        private const val TAG = "MediaState"
    }
}
