/*
 * Single callback that receives a Throwable describing an error.
 */
package com.samsung.android.bixby.agent.ondevice;

public interface OnDeviceErrorListener {

    void onError(Throwable status);

}
