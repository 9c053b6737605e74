/*
 * Captures one snapshot of device state: media playback, active ringer, screen, power and in-use
 * flags, plus the foreground app. The snapshot can be encoded as a JSON object or as the
 * VivRequest.DeviceState protobuf message. The two encoders differ: JSON always writes a
 * foreground app entry and any non-null media state, while the protobuf skips an empty foreground
 * app id and a media state with an empty package name. Power is always reported on and operation
 * state always Unknown.
 */
package com.samsung.android.bixby.agent.core.ext.context.device.state

import android.content.Context
import apps.PhoneUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.samsung.android.bixby.agent.core.ext.logging.MdwUccEventTracker
import com.tellerix.protos.viv.VivRequest
import common.HashCodeUtils
import contexts.DeviceContext
import environment.AppEnvironment
import com.samsung.phoebus.utils.Logger2
import strings.StringUtils2
import tracker.EventTracker

class DeviceState(
    val mediaState: MediaState?,
    val ringerState: RingerState?,
    val isScreenOn: Boolean,
    val isInUseState: Boolean
) : DeviceContext {
    private val isPowerOn: Boolean = true
    /**
     * Read once at construction, so a snapshot keeps the foreground app it was built with; for
     * DUMMY that is the value when the companion object was initialized.
     */
    private val foreGroundAppId: String? = AppEnvironment.getInstance().foregroundAppId
    fun toJsonObject(context: Context): JsonObject {
        val jsonObject = JsonObject()
        if (ringerState != null) {
            val ringerJson = JsonObject()
            ringerJson.addProperty("type", ringerState.deviceRinger.type.name)
            ringerJson.addProperty("appId", ringerState.packageName)
            jsonObject.add("ringerState", ringerJson)
        }
        if (mediaState != null) {
            val mediaJson = JsonObject()
            // Sends the raw integer code, e.g. "3", not the mapped playback name used in the
            // protobuf.
            mediaJson.addProperty("state", mediaState.stateCode.toString())
            mediaJson.addProperty("appId", mediaState.packageName)
            jsonObject.add("mediaState", mediaJson)
        }
        jsonObject.addProperty("screenState", if (isScreenOn) "ScreenOn" else "ScreenOff")
        jsonObject.addProperty("powerState", "PowerOn")
        val jsonArray = JsonArray()
        val foregroundAppJson = JsonObject()
        // Written even when the id is null or empty, so the array always holds exactly one entry.
        foregroundAppJson.addProperty("packageId", foreGroundAppId)
        foregroundAppJson.addProperty("label", PhoneUtils.getAppLabel(context, foreGroundAppId))
        jsonArray.add(foregroundAppJson)
        jsonObject.add("foregroundApps", jsonArray)
        jsonObject.addProperty("operationState", "Unknown")
        jsonObject.addProperty("inUseState", if (isInUseState) "InUse" else "NotInUse")
        return jsonObject
    }

    fun toProtobufMessage(context: Context): VivRequest.DeviceState {
        val builder = VivRequest.DeviceState.newBuilder()
        if (mediaState != null && mediaState.packageName.length > 0) {
            Logger2.info(TAG, "set media state")
            builder.setMediaState(mediaState.toProtobufMessage())
        }
        if (ringerState != null) {
            Logger2.info(TAG, "set ringer state")
            builder.setRingerState(ringerState.toProtobufMessage())
        }
        builder.setPowerState(if (isPowerOn) VivRequest.DeviceState.PowerState.PowerOn else VivRequest.DeviceState.PowerState.PowerOff)
        builder.setScreenState(if (isScreenOn) VivRequest.DeviceState.ScreenState.ScreenOn else VivRequest.DeviceState.ScreenState.ScreenOff)
        HashCodeUtils.log("foreGroundAppId : ", foreGroundAppId, TAG)
        if (!StringUtils2.isEmpty(foreGroundAppId)) {
            val appLabel = PhoneUtils.getAppLabel(context, foreGroundAppId)
            Logger2.info(TAG, "foreGroundAppLabel : $appLabel")
            builder.addForegroundApps(
                VivRequest.DeviceState.ForegroundApp.newBuilder().setPackageId(foreGroundAppId).setLabel(appLabel)
                    .build()
            )
        }
        // Each call records an in-use event, so building the message twice tracks it twice.
        EventTracker.track(MdwUccEventTracker.Event.InUseState(isInUseState))
        builder.setInUseState(if (isInUseState) VivRequest.DeviceState.InUseState.InUse else VivRequest.DeviceState.InUseState.NotInUse)
        builder.operationState = VivRequest.DeviceState.OperationState.Unknown
        return builder.build()
    }

    companion object {
        private const val TAG = "DeviceState"
        /**
         * Default snapshot used before the first update and after clear: no media, no ringer,
         * screen on and in use.
         */
        val DUMMY: DeviceState = DeviceState(null, null, true, true)
    }
}
