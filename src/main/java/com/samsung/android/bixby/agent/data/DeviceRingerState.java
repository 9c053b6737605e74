/*
 * Holds an app id and a ringer in final fields and turns them into the request's RingerState
 * message.
 */
package com.samsung.android.bixby.agent.data;

import com.tellerix.protos.viv.VivRequest;

public class DeviceRingerState {

    private final DeviceRinger ringer;
    private final String appId;

    public DeviceRingerState(String appId, DeviceRinger ringer) {
        this.appId = appId;
        this.ringer = ringer;
    }

    public DeviceRinger getRinger() {
        return ringer;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Builds a new message on each call, so the result never tracks later changes. The type is
     * read from the ringer at this point, so a null ringer fails here rather than in the
     * constructor.
     */
    public VivRequest.DeviceState.RingerState toProto() {
        return VivRequest.DeviceState.RingerState.newBuilder()
                .setAppId(getAppId())
                .setType(getRinger().getRingerType())
                .build();
    }
}
