/*
 * Starts an asynchronous connection whose outcome reaches the given WatchAgentListener.
 */
package com.samsung.android.bixby.agent.common.sap;

import android.content.Context;

interface WatchAgentConnector {
    void connect(Context context, WatchAgentListener listener);
}
