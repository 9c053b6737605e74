/*
 * Configures the shared CloudService when the lifecycle starts and tears it down when it stops.
 * onStart resolves the endpoint and auth headers from the Context, hands both to the service, then
 * attaches the auth listener and the default-network callback. onStop disconnects and detaches
 * those same two hooks. The service is reached through a dagger Lazy, so it is created on the
 * first get() call rather than at construction.
 */
package com.samsung.android.bixby.agent.coreservice.lifecycle;

import android.content.Context;

import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.AuthHelper;
import com.samsung.android.bixby.agent.config.BixbyCoreConfig;
import com.samsung.android.bixby.agent.misc.Endpoint;
import com.samsung.android.bixby.agent.request.CloudService;

import dagger.Lazy;

import java.util.Map;

/**
 * Applies the cloud service configuration on start and releases it on stop
 */
public class CloudLifecycleObserver implements LifecycleCallback {

    private final Context context;
    private final Lazy<CloudService> cloudService;

    public CloudLifecycleObserver(Context context, Lazy<CloudService> cloudService) {
        this.context = context;
        this.cloudService = cloudService;
    }

    @Override
    public void onStart() {
        LogModule.CoreSvc.info("CloudServiceLifeCycleObserver", "onCreate()");
        // A dagger Lazy returns the same instance on every get(), so onStop acts on the object
        // configured here.
        CloudService service = cloudService.get();
        Endpoint endPoint = BixbyCoreConfig.resolveEndpoint(context);
        // The endpoint is set before the headers, the same order EndpointObserver uses when it
        // refreshes them.
        service.setEndpoint(endPoint);
        Map<String, String> headers = AuthHelper.getHeaders(context);
        service.setHeaders(context, headers);
        service.addAuthListener();
        service.registerDefaultNetworkCallback(context);
    }

    @Override
    public void onStop() {
        LogModule.CoreSvc.info("CloudServiceLifeCycleObserver", "onDestroy()");
        CloudService service = cloudService.get();
        service.disconnect();
        service.removeAuthListener();
        service.unregisterDefaultNetworkCallback(context);
    }

    /**
     * Returns 1, the same priority EventSender reports.
     */
    @Override public int getPriority() {
        return 1;
    }
}
