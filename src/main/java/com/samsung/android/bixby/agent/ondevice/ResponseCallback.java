/*
 * Receives each response with its source: 0 for on-device, 1 for cloud.
 */
package com.samsung.android.bixby.agent.ondevice;

import com.tellerix.protos.viv.VivResponse;

public interface ResponseCallback {
    void onResponseReceived(VivResponse vivResponse, int src);
}
