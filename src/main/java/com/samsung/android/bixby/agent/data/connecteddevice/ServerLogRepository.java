package com.samsung.android.bixby.agent.data.connecteddevice;

import com.samsung.android.bixby.agent.common.serverlog.LogRequestBody;

import f.d.b_2;

public interface ServerLogRepository {
    b_2 sendLog(LogRequestBody body);
    /**
     * Skips posting when Bluetooth device details are missing or a report is not yet due.
     */
    b_2 reportConnectedDevice();
}
