/*
 * Platform hook that applies a keyed camera setting, with a flag and an integer, for a Context.
 */
package com.samsung.android.bixby.agent.location.util;

import android.content.Context;

public interface CameraControl {
    void configure(Context context, String key, boolean state, int value);
}
