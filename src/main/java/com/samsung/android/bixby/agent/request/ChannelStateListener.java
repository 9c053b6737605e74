/*
 * Turns gRPC channel errors into log lines and error reports. A null endpoint is replaced by a
 * placeholder so messages can always name a host and port. Only two cases reach ErrorReporter. A
 * transient failure while offline commands are unavailable is reported as GRPC_TRANSIENT_FAILURE.
 * A failure to establish the channel is reported as ENDPOINT_UNAVAILABLE, with host and port in an
 * UnknownHostException.
 */
package com.samsung.android.bixby.agent.request;

import com.samsung.android.bixby.agent.OnDeviceBixbyFeatureChecker;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.capsule.action.ErrorCode;
import com.samsung.android.bixby.agent.viv.event.ErrorEvent;
import com.samsung.android.bixby.agent.event.ErrorReporter;
import com.samsung.android.bixby.agent.misc.Endpoint;
import com.samsung.android.bixby.agent.request2.ChannelError;

import java.net.UnknownHostException;
import java.util.Optional;

public final class ChannelStateListener implements ChannelErrorListener {
    @Override
    public void onChannelError(ChannelError error, Endpoint endpoint) {
        Endpoint endpoint2 = Optional.ofNullable(endpoint).orElseGet(() -> new Endpoint("Invalid Host", 1));
        switch (error) {
            // This variant is only logged as a warning and never reported.
            case ERROR_ON_GRPC_CONNECTIVITY_TRANSIENT_FAILURE_IGNORE:
                LogModule.CoreSvc.warn(
                        "ChannelStateListener",
                        "ignore GRPC_TRANSIENT_FAILURE"
                );
                return;
            case ERROR_ON_GRPC_CONNECTIVITY_TRANSIENT_FAILURE:
                // When offline commands are available, the failure is dropped without logging or
                // reporting.
                if (!OnDeviceBixbyFeatureChecker.getInstance().isOfflineCommandAvailable()) {
                    LogModule.CoreSvc.error(
                            "ChannelStateListener",
                            "Network is connected, but there is a transient failure on grpc channel for " + endpoint2.host + ":" + endpoint2.port
                    );
                    ErrorReporter.reportError(new ErrorEvent(
                            "TRANSIENT_FAILURE, trailers are null",
                            new IllegalStateException(),
                            ErrorCode.GRPC_TRANSIENT_FAILURE
                    ));
                    return;
                }
                return;
            case ERROR_ON_ESTABILISHING_CHANNEL:
                LogModule.CoreSvc.error(
                        "ChannelStateListener",
                        "Unable to create a channel for " + endpoint2
                );
                ErrorReporter.reportError(new ErrorEvent(
                        "Unable to connect.",
                        new UnknownHostException(endpoint2.host + ":" + endpoint2.port),
                        ErrorCode.ENDPOINT_UNAVAILABLE
                ));
                return;
            // Any other error value is ignored.
            default:
                return;
        }
    }
}
