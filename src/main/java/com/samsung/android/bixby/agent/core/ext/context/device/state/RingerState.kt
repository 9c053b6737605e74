/*
 * Pairs the ringing app's package with its ringer kind and builds the matching protobuf ringer
 * message.
 */
package com.samsung.android.bixby.agent.core.ext.context.device.state

import com.tellerix.protos.viv.VivRequest

class RingerState (val packageName: String, val deviceRinger: DeviceRinger) {
    fun toProtobufMessage(): VivRequest.DeviceState.RingerState {
        return VivRequest.DeviceState.RingerState.newBuilder().setAppId(packageName).setType(deviceRinger.type).build()
    }
}
