/*
 * Vendor hook returning the network MCC string for a context.
 */
package com.samsung.android.bixby.agent.vendor;

import android.content.Context;

public interface TelephonyService {

    String getNetworkMcc(Context context);
}
