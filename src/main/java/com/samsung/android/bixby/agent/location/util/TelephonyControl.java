/*
 * Platform lookup that returns a device id string for a Context.
 */
package com.samsung.android.bixby.agent.location.util;

import android.content.Context;

public interface TelephonyControl {

    String getDeviceId(Context context);
}
