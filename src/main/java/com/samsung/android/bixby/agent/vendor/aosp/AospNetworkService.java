/*
 * Answers a no-network event with a single error log line and takes no other action.
 */
package com.samsung.android.bixby.agent.vendor.aosp;

import android.content.Context;

import com.samsung.android.bixby.agent.location.util.NetworkControl;
import com.samsung.android.bixby.agent.location.util.VendorLog;

public class AospNetworkService implements NetworkControl {
    @Override
    public void handleNoNetwork(Context context) {
        VendorLog.error("AospNetworkService", "do Nothing");
    }
}
