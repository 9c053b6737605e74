package com.samsung.android.bixby.agent.request;

import com.samsung.phoebus.utils.LogHelper;
import com.tellerix.protos.service.VivServiceGrpc;
import com.tellerix.protos.viv.VivResponse;
import com.tellerix.protos.viv.XVivHost;

import f.a.d_2;
import f.a.e_2;
import f.a.g_2;
import f.a.h_2;
import f.a.s0;
import f.a.t0;
import f.a.y;
import f.a.z;

/**
 * Adds captured headers only to the stream and observations calls. All other methods pass straight
 * through.
 */
class CloudServiceInterceptor implements h_2 {

    private HeaderHolder headerHolder = new HeaderHolder();

    @Override
    public <ReqT, RespT> g_2<ReqT, RespT> a(t0<ReqT, RespT> methodDescriptor, d_2 callOptions, e_2 next) {
        LogHelper.verbose("CloudServiceInterceptor", methodDescriptor + "_" + callOptions);

        if (VivServiceGrpc.getVivStreamMethod().c().equals(methodDescriptor.c())
                || VivServiceGrpc.getObservationsMethod().c().equals(methodDescriptor.c())) {
            return new HeaderCapturingCall<>(next, methodDescriptor, callOptions, headerHolder);
        }
        return next.h(methodDescriptor, callOptions);
    }

    private static class HeaderCapturingCall<ReqT, RespT> extends y.a<ReqT, RespT> {

        private final HeaderHolder headerHolder;

        private HeaderCapturingCall(e_2 next, t0<ReqT, RespT> methodDescriptor, d_2 callOptions, HeaderHolder holder) {
            super(next.h(methodDescriptor, callOptions));
            headerHolder = holder;
        }

        /**
         * Hands the holder's current headers to the outgoing metadata before the call starts, so a
         * host captured on an earlier response goes out on later calls.
         */
        @Override
        public void e(g_2.a<RespT> responseListener, s0 headers) {
            headers.l(headerHolder.getHeaders());
            LogHelper.verbose("CloudServiceInterceptor", "FINAL headers::" + headers);
            super.e(new HeaderCapturingListener<>(responseListener, headerHolder), headers);
        }

        private static class HeaderCapturingListener<RespT> extends z.a<RespT> {

            private final HeaderHolder headerHolder;

            private static final s0.g_2<String> X_VIV_HOST_KEY =
                    s0.g_2.d("X-VIV-Host", s0.b);

            @Override
            public void c(RespT message) {
                // The message is forwarded first, so a captured host only affects calls started
                // after it.
                super.c(message);
                if (!(message instanceof VivResponse)) return;

                final VivResponse vivResponse = (VivResponse) message;
                final XVivHost xVivHost = vivResponse.getXVivHost();
                // Empty hosts are ignored, so a response without one keeps the stored value.
                if (xVivHost != null && !xVivHost.getValue().isEmpty()) {
                    LogHelper.verbose("CloudServiceInterceptor", "Got xVivHost:" + xVivHost.getValue());
                    headerHolder.putHeader(X_VIV_HOST_KEY, xVivHost.getValue());
                }
            }

            private HeaderCapturingListener(g_2.a<RespT> responseListener, HeaderHolder holder) {
                super(responseListener);
                headerHolder = holder;
            }
        }
    }


    /**
     * One holder is shared by every call through the same interceptor, that is, per channel.
     */
    private static class HeaderHolder {
        private s0 headers = new s0();

        /**
         * Synchronized because several calls share this holder.
         */
        private synchronized void putHeader(s0.g_2<String> key, String value) {
            headers.p(key);
            headers.o(key, value);
        }

        public s0 getHeaders() {
            return headers;
        }
    }

}
