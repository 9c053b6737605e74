/*
 * Keeps the CloudService endpoint and auth headers in step with configuration broadcasts, and
 * clears the conversation session when they change. onStart builds the receiver if needed and
 * registers it for three actions: on-device-testing endpoint change, language change and general
 * endpoint change. onStop unregisters it and drops the reference. The testing-endpoint action
 * refreshes the endpoint and headers and then clears the session. A language change only clears
 * the session. A general endpoint change refreshes only when the device server is among the
 * changed names, and it never clears the session.
 */
package com.samsung.android.bixby.agent.coreservice.lifecycle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.AuthHelper;
import com.samsung.android.bixby.agent.config.BixbyCoreConfig;
import com.samsung.android.bixby.agent.misc.Endpoint;
import com.samsung.android.bixby.agent.coreservice.conversation.SessionClearer;
import com.samsung.android.bixby.agent.request.CloudService;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Map;

/**
 * Lifecycle observer responsible for tracking updates to Endpoints
 */
public class EndpointObserver implements LifecycleCallback {

    private final Context context;
    private final Lazy<CloudService> cloudService;
    private SessionClearer sessionHandler;
    private BroadcastReceiver endpointReceiver;

    public EndpointObserver(Context context, Lazy<CloudService> cloudService, SessionClearer sessionHandler) {
        this.context = context;
        this.cloudService = cloudService;
        this.sessionHandler = sessionHandler;
    }

    /**
     * Resolves the endpoint from the stored context and reads the headers through the context
     * passed in by the receiver, then pushes the endpoint first and the headers second to the
     * lazily created service.
     */
    private void refreshEndpoints(Context context) {
        Endpoint endpoint = BixbyCoreConfig.resolveEndpoint(this.context);
        cloudService.get().setEndpoint(endpoint);
        Map<String, String> headers = AuthHelper.getHeaders(context);
        cloudService.get().setHeaders(this.context, headers);
    }

    private void registerReceivers() {
        LogModule.CoreSvc.info("EndPointBroadcastReceiver", "registerEndPointsBroadcastReceivers");
        // The receiver is built once per registration cycle; unregisterReceivers nulls it, so the
        // next onStart builds a fresh one.
        if (endpointReceiver == null) {
            endpointReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    LogModule.CoreSvc.info("EndPointBroadcastReceiver", "ENDPOINTS_CHANGED " + action);
                    if ("com.samsung.android.bixby.agent.common.action.ON_DEVICE_TESTING_ENDPOINTS_CHANGED".equals(action)) {
                        refreshEndpoints(context);
                    } else if ("com.samsung.android.bixby.agent.common.action.ENDPOINTS_CHANGED".equals(action)) {
                        ArrayList<String> list = intent.getStringArrayListExtra("changed_server_names");
                        // A missing list is treated as a change to every server. For example,
                        // ["Device cog"] triggers a refresh, while ["other"] does nothing.
                        if (list == null || list.contains("Device cog")) {
                            refreshEndpoints(context);
                        }
                        // Returns before clearSession, so a general endpoint change never clears
                        // the session, even after a refresh.
                        return;
                    } else if ("com.samsung.android.bixby.settings.action.LANGUAGE_CHANGED".equals(action)) {
                        LogModule.CoreSvc.info("EndPointBroadcastReceiver", "Language changed");
                    }
                    // Reached for the testing-endpoint and language actions. Unlike
                    // ClearSessionReceiver, this passes (true, true).
                    sessionHandler.clearSession(true, true);
                }
            };

        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.android.bixby.agent.common.action.ON_DEVICE_TESTING_ENDPOINTS_CHANGED");
        intentFilter.addAction("com.samsung.android.bixby.settings.action.LANGUAGE_CHANGED");
        intentFilter.addAction("com.samsung.android.bixby.agent.common.action.ENDPOINTS_CHANGED");
        context.registerReceiver(endpointReceiver, intentFilter);
    }

    private void unregisterReceivers() {
        LogModule.CoreSvc.info("EndPointBroadcastReceiver", "unregisterEndPointsBroadcastReceivers");
        // The null check makes onStop a no-op when onStart never ran or onStop already ran.
        if (endpointReceiver != null) {
            context.unregisterReceiver(endpointReceiver);
            endpointReceiver = null;
        }
    }

    @Override
    public void onStart() {
        registerReceivers();
    }

    @Override
    public void onStop() {
        unregisterReceivers();
    }
}
