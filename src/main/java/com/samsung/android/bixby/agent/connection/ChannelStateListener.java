/*
 * Turns channel error codes into log entries and, for two of them, published error notifications
 * through ErrorUtil. A null endpoint is swapped for a placeholder so messages can still show host
 * and port. The ignorable transient failure only logs a warning, and unhandled codes do nothing.
 */
package com.samsung.android.bixby.agent.connection;

import com.samsung.android.bixby.agent.bus.ErrorUtil;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.misc.Endpoint;
import com.samsung.android.bixby.agent.ui.notification.BixbyError;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyErrorNotification;

import java.net.UnknownHostException;
import java.util.Optional;

/**
 * The type Channel state listener.
 */
public final class ChannelStateListener implements IChannelStateListener {

    private static final String TAG = "ChannelStateListener";

    /**
     * Instantiates a new Channel state listener.
     */
    public ChannelStateListener() {
        //nothing
    }
    @Override
    public void onError(EChannelError errCode, Endpoint endpoint) {

        // The placeholder only feeds the log and notification text below; it is not stored or
        // returned.
        Endpoint endpt = Optional.ofNullable(endpoint)
                .orElseGet(() -> new Endpoint("Invalid Host", 1));

        switch (errCode) {
            case ERROR_ON_GRPC_CONNECTIVITY_TRANSIENT_FAILURE:

                Log.CoreSvc.e(TAG, "Network is connected, but there is a transient failure on grpc " +
                        "channel for " + endpt.host + ":" + endpt.port);

                // The IllegalStateException is only attached to the notification as its cause;
                // nothing is thrown.
                ErrorUtil.publishError(new BixbyErrorNotification("TRANSIENT_FAILURE, " +
                        "trailers are null", new IllegalStateException(),
                        BixbyError.GRPC_TRANSIENT_FAILURE));

                break;

            case ERROR_ON_GRPC_CONNECTIVITY_TRANSIENT_FAILURE_IGNORE:
                Log.CoreSvc.w(TAG, "ignore GRPC_TRANSIENT_FAILURE");
                break;

            case ERROR_ON_ESTABILISHING_CHANNEL:
                Log.CoreSvc.e(TAG, "Unable to create a channel for " + endpt);

                // The cause is built from host and port, e.g. "Invalid Host:1" when the endpoint
                // was null, and is attached, not thrown.
                ErrorUtil.publishError(new BixbyErrorNotification("Unable to connect.", new
                        UnknownHostException(endpt.host + ":" + endpt.port), BixbyError.ENDPOINT_UNAVAILABLE));
                break;
            default:
                break;
        }
    }
}
