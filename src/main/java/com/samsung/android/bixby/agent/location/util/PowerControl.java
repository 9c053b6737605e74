package com.samsung.android.bixby.agent.location.util;

import android.content.Context;

/**
 * Wake lock and screen control supplied by the vendor factory that Vendor selects.
 */
public interface PowerControl {
    void acquireWakeLock(Context context, long timeout);

    void setScreenOn(Context ctx, boolean screenOn);
}
