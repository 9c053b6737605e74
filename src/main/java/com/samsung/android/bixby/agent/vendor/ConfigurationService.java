/*
 * Vendor hooks for the engineering-mode check and a default device name.
 */
package com.samsung.android.bixby.agent.vendor;

import android.content.Context;

public interface ConfigurationService {

    boolean isEngineeringModeOn(Context context);

    String getDefaultDeviceName();
}
