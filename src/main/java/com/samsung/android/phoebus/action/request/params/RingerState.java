/*
 * Copies the app id and the numeric enum value of a protobuf ringer state once, at construction,
 * into final fields.
 */
package com.samsung.android.phoebus.action.request.params;

import com.tellerix.protos.viv.VivRequest;

@SuppressWarnings("WeakerAccess")
public class RingerState {

    private final String appId;
    private final int    type;

    public RingerState(VivRequest.DeviceState.RingerState ringerState) {
        this.appId = ringerState.getAppId();
        this.type = ringerState.getTypeValue();
    }

}
