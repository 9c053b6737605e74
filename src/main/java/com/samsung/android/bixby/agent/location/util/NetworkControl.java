/*
 * Single platform hook, called with a Context, for when no network is available.
 */
package com.samsung.android.bixby.agent.location.util;

import android.content.Context;

public interface NetworkControl {
    void handleNoNetwork(Context context);
}
