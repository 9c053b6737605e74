/*
 * Extends ActionExecutionObserver with a cancel callback that carries a reason, and with a hook
 * that receives the stream being observed.
 */
package com.samsung.android.bixby.agent.ondevice.stream;

import com.samsung.android.phoebus.action.ActionExecutionObserver;

public interface OnDeviceNlStreamObserver extends ActionExecutionObserver {

    void onCancel(String reason);

    void setStream(OnDeviceNlStream stream);
}
