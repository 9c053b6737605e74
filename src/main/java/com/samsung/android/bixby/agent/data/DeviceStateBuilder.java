/*
 * Assembles the device state proto from an optional media snapshot and an optional ringer state.
 * Each part is set only when it is present, so either or both can be left unset.
 */
package com.samsung.android.bixby.agent.data;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.tellerix.protos.viv.VivRequest.DeviceState;

public class DeviceStateBuilder {
    private final MediaStateSnapshot mediaState;
    private final DeviceRingerState ringerInfo;

    public DeviceStateBuilder(MediaStateSnapshot mediaState, DeviceRingerState ringerInfo) {
        this.mediaState = mediaState;
        this.ringerInfo = ringerInfo;
    }

    public DeviceState buildDeviceState() {
        DeviceState.Builder deviceState = DeviceState.newBuilder();
        // The media part is also skipped when the snapshot has no package name, since toMediaState
        // uses that name as the appId.
        if (mediaState != null && mediaState.getPackageName() != null) {
            LogModule.CoreSvc.info("DeviceState", "set media state");
            deviceState.setMediaState(mediaState.toMediaState());
        }

        if (ringerInfo != null) {
            LogModule.CoreSvc.info("DeviceState", "set ringer state");
            deviceState.setRingerState(ringerInfo.toProto());
        }

        return deviceState.build();
    }
}
