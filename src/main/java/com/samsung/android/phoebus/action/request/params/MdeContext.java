/*
 * Copies three strings out of a VivRequest.MdeContext proto into final fields at construction; the
 * instance never changes afterward.
 */
package com.samsung.android.phoebus.action.request.params;

import com.tellerix.protos.viv.VivRequest;

public class MdeContext {
    private final String smartThingsDeviceId;
    private final String smpToken;
    private final String pairedDeviceId;

    public MdeContext(VivRequest.MdeContext mdeContext) {
        this.smartThingsDeviceId = mdeContext.getSmartThingsDeviceId();
        this.smpToken = mdeContext.getSmpToken();
        this.pairedDeviceId = mdeContext.getPairedDeviceId();
    }
}
