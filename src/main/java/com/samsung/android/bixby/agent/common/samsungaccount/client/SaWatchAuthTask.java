/*
 * Requests authorization codes from a watch account service over AIDL, as one process-wide
 * instance. execute adds each request id to mQueue and its listener to mResultListeners, then
 * binds or, if already bound, sends at once. onServiceConnected drains the queue through
 * requestAuthCode. Replies return on mSaCallback into sendResult, which notifies and drops the
 * listener and unbinds once none is left. A disconnect or an unusable binder fails every pending
 * listener with -1012 and clears both collections.
 */
package com.samsung.android.bixby.agent.common.samsungaccount.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaError;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.SaAuthResultListener;
import com.samsung.android.wearable.samsungaccount.ISAInterfaceBinder;
import com.samsung.android.wearable.samsungaccount.ISAInterfaceCallback;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class SaWatchAuthTask implements ServiceConnection {
    public Context mContext;
    public ISAInterfaceBinder mSaBinder;
    public boolean mIsBound;
    /**
     * Holds each listener from execute until a reply, a remote failure or clearResultListener
     * removes it, keyed by request id.
     */
    public final ConcurrentHashMap<Integer, SaAuthResultListener> mResultListeners = new ConcurrentHashMap<>();
    /**
     * Ids accepted but not yet sent to the binder; requestAuthCode empties it, so an id sits here
     * only until the connection is usable.
     */
    public final ConcurrentLinkedQueue<Integer> mQueue = new ConcurrentLinkedQueue<>();

    /**
     * Holder idiom: INSTANCE is built when getInstance first loads this class.
     */
    public static class LazyHolder {
        public static final SaWatchAuthTask INSTANCE = new SaWatchAuthTask();
    }

    public static SaWatchAuthTask getInstance() {
        return LazyHolder.INSTANCE;
    }

    /**
     * The context passed in replaces any earlier one and is used for binding, unbinding and the
     * package name sent with each request.
     */
    public synchronized void execute(Context context, SaAuthResultListener listener) {
        Log.Common.i("SaWatchAuthTask", "execute");
        mContext = context;

        int requestId = listener.getRequestId();
        // The duplicate check covers only ids still waiting in mQueue, and a rejected request gets
        // -1011 without touching the stored listener.
        if (mQueue.contains(requestId)) {
            Log.Common.i("SaWatchAuthTask", "Already executed with requestId, " + requestId);
            listener.onError(-1011);
            return;
        }

        mQueue.offer(requestId);
        mResultListeners.put(requestId, listener);

        if (!mIsBound) {
            bind();
        } else {
            requestAuthCode();
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Log.Common.i("SaWatchAuthTask", "onServiceConnected");
        mSaBinder = ISAInterfaceBinder.Stub.asInterface(service);
        // asInterface yields null for a null binder; every queued listener then fails and the
        // connection is released.
        if (mSaBinder == null) {
            Log.Common.e("SaWatchAuthTask", "SAService is null");
            clearResultListener();
            unbind();
            return;
        }

        // Set only once a usable binder exists, so later execute calls send directly instead of
        // binding.
        mIsBound = true;
        requestAuthCode();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.Common.i("SaWatchAuthTask", "onServiceDisconnected");
        // Replies cannot arrive after a disconnect, so pending listeners are failed here rather
        // than left waiting.
        clearResultListener();
        mSaBinder = null;
        mIsBound = false;
    }

    public final void bind() {
        Log.Common.i("SaWatchAuthTask", "bind");
        Intent intent = new Intent("com.samsung.android.samsungaccount.ACTION_AIDL_INTERFACE_SERVICE");
        intent.setPackage("com.samsung.android.wearable.samsungaccount");
        // BIND_AUTO_CREATE starts the service if needed; the binder comes back in
        // onServiceConnected.
        mContext.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    public final void unbind() {
        Log.Common.i("SaWatchAuthTask", "unbind");
        mSaBinder = null;
        // A null context means unbind already ran, so unbindService is not called twice.
        if (mContext != null) {
            Log.Common.i("SaWatchAuthTask", "unbindService");
            mContext.unbindService(this);
            mContext = null;
        }
        mIsBound = false;
    }

    public final void requestAuthCode() {
        Log.Common.i("SaWatchAuthTask", "requestAuthCode");
        // Each polled id is sent once; ids whose listener is gone are skipped, e.g. queue [3, 7]
        // with no listener for 7 sends only 3.
        while (!mQueue.isEmpty()) {
            int requestId = mQueue.poll();
            SaAuthResultListener listener = mResultListeners.get(requestId);
            if (listener == null) {
                continue;
            }
            Bundle parameters = new Bundle();
            parameters.putString("replaceable_client_id", listener.getClientId());
            if (listener.getScope() != null) {
                parameters.putString("scope", listener.getScope());
            }
            try {
                // The answer arrives later on mSaCallback with the same requestId, not as a return
                // value.
                mSaBinder.requestAuthCode(requestId, mSaCallback, "YOUR_SA_CLIENT_ID", mContext.getPackageName(), parameters);
            } catch (RemoteException e) {
                Log.Common.e("SaWatchAuthTask", "Failed to request auth code, " + e);
                // The listener is removed so no later reply can notify it a second time.
                listener.onError(-1005);
                mResultListeners.remove(requestId);
            }
        }
    }

    /**
     * SA will send the auth information through the callback interface.
     */
    public ISAInterfaceCallback.Stub mSaCallback = new ISAInterfaceCallback.Stub() {

        @Override
        public void onReceiveResponse(int requestId, boolean result, Bundle data) {
            Log.Common.i("SaWatchAuthTask", "onReceiveAuthCode(), requestId = " + requestId + ", isSuccess = " + result);
            sendResult(requestId, result, data);
        }
    };

    /**
     * Synchronized like execute, so a result cannot be handled while a request is being enqueued.
     */
    public final synchronized void sendResult(int id, boolean success, Bundle data) {
        SaAuthResultListener listener = mResultListeners.get(id);
        if (listener != null) {
            if (success) {
                // On success the code reads the auth code straight from data without a null check.
                listener.onResult(data.getString("auth_code"));
            } else {
                listener.onError(getErrorType(data));
            }

            mResultListeners.remove(id);
        }

        // Runs even for an unknown id; e.g. with two pending requests, the second reply empties
        // the map and triggers unbind.
        if (mResultListeners.isEmpty()) {
            unbind();
        }
    }

    /**
     * Every pending listener gets -1012 once before both collections are emptied.
     */
    public final void clearResultListener() {
        if (!mResultListeners.isEmpty()) {
            mResultListeners.forEach((id, listener) -> {
                listener.onError(-1012);
            });
        }
        mResultListeners.clear();
        mQueue.clear();
    }

    public final int getErrorType(Bundle data) {
        if (data == null) {
            return -1005;
        }
        // SaError maps the error code string, with -1005 passed as its fallback.
        return new SaError(data.getString("error_code"), -1005).getType();
    }
}
