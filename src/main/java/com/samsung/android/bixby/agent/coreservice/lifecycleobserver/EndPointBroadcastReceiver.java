/*
 * Keeps the gRPC CloudService aimed at the current endpoint and resets the session on endpoint or
 * language changes. onCreate registers one receiver for three actions, and onDestroy unregisters
 * it and drops the reference. An on-device testing change reloads the endpoint and auth headers,
 * then clears the session. A general endpoint change reloads them only when the listed servers
 * include "Device cog" or no list is sent, and it never clears the session. A language change only
 * clears the session.
 */
package com.samsung.android.bixby.agent.coreservice.lifecycleobserver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.AuthHelper;
import com.samsung.android.bixby.agent.config.BixbyCoreConfig;
import com.samsung.android.bixby.agent.connection.CloudService;
import com.samsung.android.bixby.agent.coreservice.delegator.SessionClearer;
import com.samsung.android.bixby.agent.lifecycle.CoreServiceLifeCycleObserver;

import dagger.Lazy;

import java.util.ArrayList;

public class EndPointBroadcastReceiver implements CoreServiceLifeCycleObserver {

    private static final String TAG = "EndPointBroadcastReceiver";
    private static final String ON_DEVICE_TESTING_ENDPOINTS_CHANGED =
            "com.samsung.android.bixby.agent.common.action.ON_DEVICE_TESTING_ENDPOINTS_CHANGED";
    private static final String ENDPOINTS_CHANGED =
            "com.samsung.android.bixby.agent.common.action.ENDPOINTS_CHANGED";
    private static final String LANGUAGE_CHANGED =
            "com.samsung.android.bixby.settings.action.LANGUAGE_CHANGED";
    /**
     * Extra key on ENDPOINTS_CHANGED intents holding the list of changed server names, which is
     * compared against GRPC_CLOUD_SERVICE_NAME.
     */
    private static final String ENDPOINT_CHANGED_SERVER_NAMES = "changed_server_names";
    private static final String GRPC_CLOUD_SERVICE_NAME = "Device cog";

    public final Context mContext;
    public final Lazy<CloudService> mCloudService;
    public BroadcastReceiver mEndPointsBroadcastReceiver;
    public SessionClearer mSessionClearer;

    public EndPointBroadcastReceiver(Context context,
            Lazy<CloudService> cloudService,
            SessionClearer sessionClearer) {
        mContext = context;
        mCloudService = cloudService;
        mSessionClearer = sessionClearer;
    }

    @Override
    public void onCreate() {
        registerBroadcastReceiver();
    }

    @Override
    public void onDestroy() {
        unregisterBroadcastReceiver();
    }

    public final void registerBroadcastReceiver() {

        Log.CoreSvc.i(TAG, "registerEndPointsBroadcastReceivers");
        // The receiver is built only while the field is null; unregisterBroadcastReceiver resets
        // the field, so a later register creates a fresh one.
        if (mEndPointsBroadcastReceiver == null) {
            mEndPointsBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                    String intentAction = intent.getAction();

                    Log.CoreSvc.i(TAG, "ENDPOINTS_CHANGED " + intentAction);

                    if (ON_DEVICE_TESTING_ENDPOINTS_CHANGED.equals(intentAction)) {
                        onEndPointChanged(context);
                    } else if (ENDPOINTS_CHANGED.equals(intentAction)) {
                        ArrayList<String> changedServerNames = intent.getStringArrayListExtra(ENDPOINT_CHANGED_SERVER_NAMES);
                        // A missing list counts as every server changing; a list naming only some
                        // other server skips the reload.
                        if (changedServerNames == null || changedServerNames.contains(GRPC_CLOUD_SERVICE_NAME)) {
                            onEndPointChanged(context);
                        }
                        // Returning here skips clearSession, unlike the other two actions.
                        return;
                    } else if (LANGUAGE_CHANGED.equals(intentAction)) {
                        Log.CoreSvc.i(TAG, "Language changed");
                    }

                    mSessionClearer.clearSession(true, true);
                }
            };
        }

        IntentFilter endPointsFilter = new IntentFilter();
        endPointsFilter.addAction(ON_DEVICE_TESTING_ENDPOINTS_CHANGED);
        endPointsFilter.addAction(LANGUAGE_CHANGED);
        endPointsFilter.addAction(ENDPOINTS_CHANGED);
        mContext.registerReceiver(mEndPointsBroadcastReceiver, endPointsFilter);
    }

    public final void unregisterBroadcastReceiver() {
        Log.CoreSvc.i(TAG, "unregisterEndPointsBroadcastReceivers");
        // The null check turns a second unregister, or one with no prior register, into a no-op
        // instead of an exception from unregisterReceiver.
        if (mEndPointsBroadcastReceiver != null) {
            mContext.unregisterReceiver(mEndPointsBroadcastReceiver);
            mEndPointsBroadcastReceiver = null;
        }
    }

    public final void onEndPointChanged(Context context) {
        // The endpoint comes from config through the stored context, while the headers are built
        // from the broadcast's context; the endpoint is set before the headers.
        mCloudService.get().setEndpoint(BixbyCoreConfig.getCurrentGrpcEndpoint(mContext));
        mCloudService.get().setHeaders(context, AuthHelper.generateAuthHeaders(context));
    }
}
