/*
 * Supplies the channel error to report when a connection fails.
 */
package com.samsung.android.bixby.agent.request;

import com.samsung.android.bixby.agent.request2.ChannelError;

public interface ErrorCodeProvider {
    ChannelError getChannelError();
}
