/*
 * Converts a VivRequest.DeviceState proto into media and ringer state objects once, at
 * construction; both are final afterward.
 */
package com.samsung.android.phoebus.action.request.params;

import com.tellerix.protos.viv.VivRequest;

public class DeviceState {
    private final MediaState mediaState;
    private final RingerState ringerState;

    public DeviceState(VivRequest.DeviceState deviceState) {
        this.mediaState = new MediaState(deviceState.getMediaState());
        this.ringerState = new RingerState(deviceState.getRingerState());
    }
}
