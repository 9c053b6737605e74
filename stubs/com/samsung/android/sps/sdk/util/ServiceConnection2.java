// Stand-in for the maker's SPS (payment) SDK, which no registry serves: only the members this app calls.
// Binds to the payment app's service for one call. No payment app is installed here, so a bind
// reports the service as not found.
package com.samsung.android.sps.sdk.util;

import android.content.Context;

import com.samsung.android.sdk.samsungpay.v2.BindError;
import com.samsung.android.sdk.samsungpay.v2.ServiceBindListener;

public class ServiceConnection2 {
    private final Context context;
    private final String action;
    private final String serviceName;
    private final String packageName;

    private ServiceConnection2(Builder builder) {
        context = builder.context;
        action = builder.action;
        serviceName = builder.serviceName;
        packageName = builder.packageName;
    }

    public void bind(ServiceBindListener listener) {
        Logger2.debug("SPSSDK-ServiceConnection", "bind " + packageName + "/" + serviceName + " (" + action + ")");
        listener.onBindFailed(BindError.SERVICE_NOT_FOUND);
    }

    public void unbind() {
        Logger2.debug("SPSSDK-ServiceConnection", "unbind " + packageName);
    }

    public static class Builder {
        private final Context context;
        private String action;
        private String serviceName;
        private String packageName;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAction(String action) {
            this.action = action;
            return this;
        }

        public Builder setServiceName(String serviceName) {
            this.serviceName = serviceName;
            return this;
        }

        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public ServiceConnection2 build() {
            return new ServiceConnection2(this);
        }
    }
}
