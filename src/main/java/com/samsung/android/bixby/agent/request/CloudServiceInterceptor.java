/*
 * Carries an X-VIV-Host value from responses into later requests on the same channel. For the
 * stream and observations methods, the call is wrapped: at start, the stored headers are merged
 * into the outgoing metadata, and each VivResponse with a non-empty host value replaces the stored
 * one. A single HeaderHolder per interceptor is shared by all wrapped calls, so a host learned in
 * one call is sent on the next. All other methods pass straight through.
 */
package com.samsung.android.bixby.agent.request;

import com.samsung.phoebus.utils.LogHelper;
import com.tellerix.protos.service.VivServiceGrpc;
import com.tellerix.protos.viv.VivResponse;
import com.tellerix.protos.viv.XVivHost;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.ForwardingClientCall;
import io.grpc.ForwardingClientCallListener;

class CloudServiceInterceptor implements ClientInterceptor {

    /**
     * Shared by every call this interceptor wraps; CloudService makes a new interceptor for each
     * channel it builds, so a stored host does not carry over to a rebuilt channel.
     */
    private HeaderHolder headerHolder = new HeaderHolder();

    @Override
    public <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(MethodDescriptor<ReqT, RespT> methodDescriptor, CallOptions callOptions, Channel next) {
        LogHelper.debug("CloudServiceInterceptor", methodDescriptor + "_" + callOptions);

        // Matched by full method name; only these two methods get header capture.
        if (VivServiceGrpc.getVivStreamMethod().getFullMethodName().equals(methodDescriptor.getFullMethodName())
                || VivServiceGrpc.getObservationsMethod().getFullMethodName().equals(methodDescriptor.getFullMethodName())) {
            return new HeaderCapturingCall<>(next, methodDescriptor, callOptions, headerHolder);
        }
        return next.newCall(methodDescriptor, callOptions);
    }

    private static class HeaderCapturingCall<ReqT, RespT> extends ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT> {

        private final HeaderHolder headerHolder;

        private HeaderCapturingCall(Channel next, MethodDescriptor<ReqT, RespT> methodDescriptor, CallOptions callOptions, HeaderHolder holder) {
            super(next.newCall(methodDescriptor, callOptions));
            headerHolder = holder;
        }

        @Override
        public void start(ClientCall.Listener<RespT> responseListener, Metadata headers) {
            // Takes a copy of the stored headers, so a host captured later doesn't change metadata
            // this call has already started with.
            headers.merge(headerHolder.getHeaders());
            LogHelper.debug("CloudServiceInterceptor", "FINAL headers::" + headers);
            super.start(new HeaderCapturingListener<>(responseListener, headerHolder), headers);
        }

        private static class HeaderCapturingListener<RespT> extends ForwardingClientCallListener.SimpleForwardingClientCallListener<RespT> {

            private final HeaderHolder headerHolder;

            private static final Metadata.Key<String> X_VIV_HOST_KEY =
                    Metadata.Key.of("X-VIV-Host", Metadata.ASCII_STRING_MARSHALLER);

            @Override
            public void onMessage(RespT message) {
                // The wrapped listener gets each message first; only a VivResponse is then checked
                // for a host.
                super.onMessage(message);
                if (!(message instanceof VivResponse)) return;

                final VivResponse vivResponse = (VivResponse) message;
                final XVivHost xVivHost = vivResponse.getXVivHost();
                // An empty host value leaves the stored one unchanged.
                if (xVivHost != null && !xVivHost.getValue().isEmpty()) {
                    LogHelper.debug("CloudServiceInterceptor", "Got xVivHost:" + xVivHost.getValue());
                    headerHolder.putHeader(X_VIV_HOST_KEY, xVivHost.getValue());
                }
            }

            private HeaderCapturingListener(ClientCall.Listener<RespT> responseListener, HeaderHolder holder) {
                super(responseListener);
                headerHolder = holder;
            }
        }
    }


    private static class HeaderHolder {
        private Metadata headers = new Metadata();

        private synchronized void putHeader(Metadata.Key<String> key, String value) {
            // Discarding before putting keeps at most one value for the key, so a new host
            // replaces the old one instead of adding to it.
            headers.discardAll(key);
            headers.put(key, value);
        }

        public synchronized Metadata getHeaders() {
            // Returns a fresh copy made under the lock, so callers can merge it while response
            // threads call putHeader.
            Metadata copy = new Metadata();
            copy.merge(headers);
            return copy;
        }
    }

}
