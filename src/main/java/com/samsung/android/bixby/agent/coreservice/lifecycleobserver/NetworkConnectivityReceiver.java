/*
 * Listens for the system connectivity broadcast and handles each one that carries extras on
 * RxJava's io scheduler. When NetworkConnectivity reports no connection, it disconnects the
 * CloudService and publishes NetworkStateChangeEvent(false) on the RxEventBus. When an active
 * network exists, NetworkStateChangeEvent(true) is also published after that check. onCreate
 * registers and onDestroy unregisters the same receiver instance.
 */
package com.samsung.android.bixby.agent.coreservice.lifecycleobserver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.share.eventbus.NetworkStateChangeEvent;
import com.samsung.android.bixby.agent.common.share.eventbus.RxEventBus;
import com.samsung.android.bixby.agent.request.CloudService;
import com.samsung.android.bixby.agent.lifecycle.CoreServiceLifeCycleObserver;
import com.samsung.android.bixby.agent.network.NetworkConnectivity;

import dagger.Lazy;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

public class NetworkConnectivityReceiver implements CoreServiceLifeCycleObserver {

    private static final String TAG = "NetworkConnectivityReceiver";

    public final Context mContext;
    public final Lazy<CloudService> mCloudService;

    public NetworkConnectivityReceiver(Context ctx, Lazy<CloudService> cloudService) {
        mContext = ctx;
        mCloudService = cloudService;
    }

    @Override
    public void onCreate() {
        registerBroadcast();
    }

    @Override
    public void onDestroy() {
        unregisterBroadcast();
    }

    public final void registerBroadcast() {
        Log.CoreSvc.d(TAG, "registerBroadcast()");
        // Failures are logged and swallowed, so onCreate cannot throw from here; the unregister
        // below does the same for a receiver that was never registered.
        try {
            final IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            mContext.registerReceiver(networkConnectivityReceiver, intentFilter);
        } catch (Exception e) {
            Log.CoreSvc.e(TAG, "Failed", e);
        }
    }

    public final void unregisterBroadcast() {
        Log.CoreSvc.d(TAG, "unregisterBroadcast()");
        try {
            mContext.unregisterReceiver(networkConnectivityReceiver);
        } catch (Exception e) {
            Log.CoreSvc.e(TAG, "Failed", e);
        }
    }

    public final BroadcastReceiver networkConnectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            // Intents without extras are ignored entirely: no check, no disconnect and no event.
            if (extras == null) return;
            // Moves the system service and CloudService calls off the main thread on which
            // onReceive runs.
            Completable.fromAction(() -> {
                onConnectivityChanged(context);
            }).subscribeOn(Schedulers.io()).subscribe();
        }
    };

    public final void onConnectivityChanged(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni != null) {
            boolean isConnecting = ni.isConnectedOrConnecting();
            manageConnection(ni.getType(), isConnecting);
            // Sent after manageConnection, so for an active network that NetworkConnectivity
            // treats as not connected, subscribers get false and then true.
            RxEventBus.getInstance().sendEvent(new NetworkStateChangeEvent(true));
        } else {
            manageConnection(-1, false);
        }

    }

    public final void manageConnection(int type, boolean isConnecting) {
        try {
            // The decision rests on NetworkConnectivity.isConnected for the stored context; if it
            // reports connected nothing happens, and an exception from the check or the disconnect
            // is logged, not propagated.
            if (!NetworkConnectivity.isConnected(mContext)) {
                mCloudService.get().disconnect();
                RxEventBus.getInstance().sendEvent(new NetworkStateChangeEvent(false));
            }
        } catch (Exception e) {
            Log.CoreSvc.e(TAG, "Failed", e);
        }
    }
}
