/*
 * Callback through which channel errors are reported along with the endpoint they concern.
 */
package com.samsung.android.bixby.agent.request;

import com.samsung.android.bixby.agent.misc.Endpoint;
import com.samsung.android.bixby.agent.request2.ChannelError;

public interface ChannelErrorListener {
    void onChannelError(ChannelError channelError, Endpoint endpoint);
}
