/*
 * Copies a VivRequest media state into final fields, keeping state and type as the proto enums'
 * raw int numbers rather than enum constants.
 */
package com.samsung.android.phoebus.action.request.params;

import com.tellerix.protos.viv.VivRequest;

public class MediaState {
    private final int state;
    private final int type;
    private final String appId;

    public MediaState(VivRequest.DeviceState.MediaState mediaState) {
        this.state = mediaState.getStateValue();
        this.type = mediaState.getTypeValue();
        this.appId = mediaState.getAppId();
    }
}
