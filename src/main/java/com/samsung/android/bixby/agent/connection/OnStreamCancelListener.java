/*
 * Callback that reports whether cancelling a stream succeeded, together with that stream.
 */
package com.samsung.android.bixby.agent.connection;

import com.samsung.android.bixby.agent.connection.grpc.IBixbyStream;

@FunctionalInterface
public interface OnStreamCancelListener {
    void onCancel(boolean isSuccess, IBixbyStream iBixbyStream);
}
