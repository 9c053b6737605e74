/*
 * Adds extra request headers to two streaming gRPC methods and learns a host value from their
 * responses. interceptCall wraps only the stream and observations methods. Each wrapped call
 * merges the interceptor's shared ExtraMetadata into its outgoing headers at start. Its listener
 * stores any non-empty host value from a VivResponse back into that same metadata, so a host
 * reported by one response is sent on later wrapped calls through this interceptor.
 */
package com.samsung.android.bixby.agent.connection;

import com.samsung.phoebus.utils.PhLog;
import com.tellerix.protos.service.VivServiceGrpc;
import com.tellerix.protos.viv.VivResponse;
import com.tellerix.protos.viv.XVivHost;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.ForwardingClientCall;
import io.grpc.ForwardingClientCallListener;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

public class CloudServiceInterceptor implements ClientInterceptor {
    private static final String TAG = "CloudServiceInterceptor";

    /**
     * One instance per interceptor, shared by every call it wraps.
     */
    public ExtraMetadata mExtras = new ExtraMetadata();

    @Override
    public <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(MethodDescriptor<ReqT, RespT> method, CallOptions callOptions, Channel channel) {
        PhLog.d(TAG, method + "_" + callOptions);

        // filter
        if (!VivServiceGrpc.getVivStreamMethod().getFullMethodName().equals(method.getFullMethodName()) &&
                !VivServiceGrpc.getObservationsMethod().getFullMethodName().equals(method.getFullMethodName())) {
            // Any other method passes through with no extra headers and no response parsing.
            return channel.newCall(method, callOptions);
        }

        return new VivStreamClientCall<>(channel, method, callOptions, mExtras);
    }

    public static class ExtraMetadata {
        public Metadata mMetaData = new Metadata();

        private ExtraMetadata() {
        }

        public final synchronized void put(final Metadata.Key<String> key, final String value) {
            // Removing first keeps a single value per key, so repeated puts replace rather than
            // append.
            mMetaData.removeAll(key);
            mMetaData.put(key, value);
        }

        public Metadata getMetaData() {
            return mMetaData;
        }
    }

    public static class VivStreamClientCall<ReqT, RespT> extends ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT> {
        public final ExtraMetadata mExtras;

        private VivStreamClientCall(Channel channel, MethodDescriptor<ReqT, RespT> method, CallOptions callOptions, final ExtraMetadata extras) {
            super(channel.newCall(method, callOptions));
            mExtras = extras;
        }

        @Override
        public void start(ClientCall.Listener<RespT> listener, Metadata headers) {
            // Adds the remembered extras before the call starts, so a host value learned from an
            // earlier response is sent on this call.
            headers.merge(mExtras.getMetaData());

            PhLog.d(TAG, "FINAL headers::" + headers);
            super.start(new VivStreamClientCallListener<RespT>(listener, mExtras), headers);
        }

        public static class VivStreamClientCallListener<RespT> extends ForwardingClientCallListener.SimpleForwardingClientCallListener<RespT> {
            public static final Metadata.Key<String> X_VIV_HOST_HEADER_KEY = Metadata.Key.of("X-VIV-Host", Metadata.ASCII_STRING_MARSHALLER);
            public final ExtraMetadata mExtras;

            private VivStreamClientCallListener(ClientCall.Listener<RespT> listener, final ExtraMetadata extras) {
                super(listener);
                mExtras = extras;
            }

            @Override
            public void onMessage(RespT message) {
                // The wrapped listener gets the message before the host is extracted.
                super.onMessage(message);

                // parse response message
                if (message instanceof VivResponse) {
                    VivResponse vivResponse = (VivResponse) message;
                    XVivHost xVivHost = vivResponse.getXVivHost();
                    // An empty host leaves the stored value unchanged. If h1 arrives, then an
                    // empty value, h1 stays; a later h2 replaces it.
                    if (xVivHost != null && !xVivHost.getValue().isEmpty()) {
                        PhLog.d(TAG, "Got xVivHost:" + xVivHost.getValue());
                        mExtras.put(X_VIV_HOST_HEADER_KEY, xVivHost.getValue());
                    }
                }
            }
        }
    }
}
