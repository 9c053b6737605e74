/*
 * Answers, for a Context, whether the platform's sensor feature is available.
 */
package com.samsung.android.bixby.agent.location.util;

import android.content.Context;

public interface SensorControl {

    boolean isAvailable(Context context);
}
