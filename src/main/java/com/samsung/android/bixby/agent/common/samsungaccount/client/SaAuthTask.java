/*
 * Obtains auth codes from the account service through a bound remote service, using one shared
 * singleton instance. execute records each request by id in a map of listeners and in a send
 * queue, then either binds or, when already bound, sends right away. Once connected,
 * onServiceConnected registers a callback (retrying once) and drains the queue. Each accepted
 * request restarts a ten-second timer on the main thread. Results arrive in onReceiveAuthCode,
 * which completes and removes the matching listener and unbinds once none remain. Binding
 * failures, rejections, timeouts and disconnects all fail every pending listener with -1012
 * through failPendingRequests.
 */
package com.samsung.android.bixby.agent.common.samsungaccount.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaError;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.AuthCodeListener;

import d.d.a.a.ISaCallback;
import d.d.a.a.ISaService;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

/**
 * Task for auth code requests to the Samsung account service
 */
public class SaAuthTask implements ServiceConnection {
    /**
     * This is 10,000 ms, used both as the countdown length and as its tick interval.
     */
    private static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10);
    /**
     * Maps a request id to the listener still waiting on it. An entry leaves only on a result or
     * when every pending request is failed.
     */
    private final ConcurrentHashMap<Integer, AuthCodeListener> pendingRequests = new ConcurrentHashMap<>();
    /**
     * Holds the ids not yet sent to the service. requestAuthCodes drains it, and execute uses it
     * to reject duplicate ids.
     */
    private final ConcurrentLinkedQueue<Integer> requestIdQueue = new ConcurrentLinkedQueue<>();
    private Context context;
    private ISaService saService;
    private String callbackId;
    private CountDownTimer timer;
    /**
     * Set only after a callback is registered successfully. While false, execute binds instead of
     * sending.
     */
    private boolean bound;

    /**
     * Of these overrides, only onReceiveAuthCode acts. The others are empty.
     */
    private ISaCallback.Stub authListener = new ISaCallback.Stub() {
        @Override
        public void b2(int requestId, boolean success, Bundle bundle) {
        }

        @Override
        public void u2(int requestId, boolean success, Bundle bundle) {
        }

        @Override
        public void onReceiveAuthCode(int requestId, boolean success, Bundle bundle) {
            LogModule.Common.info("SaAuthTask", "onReceiveAuthCode(), requestId = " + requestId + ", isSuccess = " + success);

            // A result arrived, so the pending timeout must not fire and fail the remaining
            // requests.
            if (timer != null) {
                timer.cancel();
            }

            handleResult(requestId, success, bundle);
        }

        @Override
        public void T0(int requestId, boolean success, Bundle bundle) {
        }

        @Override
        public void w2(int requestId, boolean success, Bundle bundle) {
        }

        @Override
        public void C(int requestId, boolean success, Bundle bundle) {
        }

        @Override
        public void T(int requestId, boolean success, Bundle bundle) {
        }

        @Override
        public void onReceiveAccessToken(int requestId, boolean success, Bundle bundle) {
        }
    };

    private void bindService() {
        LogModule.Common.info("SaAuthTask", "bind");

        Intent intent = new Intent("com.msc.action.samsungaccount.REQUEST_SERVICE");
        intent.setClassName("com.sybebex.app.signin", "com.msc.sa.service.RequestService");

        context.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    /**
     * Every waiting listener receives -1012. Both collections are then emptied, so any ids still
     * queued are dropped unsent.
     */
    private void failPendingRequests() {
        if (!pendingRequests.isEmpty()) {
            pendingRequests.forEach((requestId, listener) -> listener.onError(-1012));
        }

        pendingRequests.clear();
        requestIdQueue.clear();
    }

    /**
     * A null bundle gives -1005. Otherwise SaError turns the "error_code" string into a type, with
     * -1005 passed as its fallback.
     */
    private int parseErrorCode(Bundle bundle) {
        if (bundle != null) {
            SaError saError = new SaError(bundle.getString("error_code"), -1005);
            return saError.getType();
        }
        return -1005;
    }

    /**
     * The holder class is initialised on first use, so the instance is created lazily, and the
     * JVM's class initialisation makes that creation happen once.
     */
    public static SaAuthTask getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Any running timer is cancelled first, so the ten seconds always count from the latest
     * accepted request. On expiry, all pending requests fail and the service is unbound.
     */
    private void startTimeout() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(TIMEOUT_MILLIS, TIMEOUT_MILLIS) {
            @Override
            public void onFinish() {
                LogModule.Common.info("SaAuthTask", "CountDownTimer, onFinish");

                failPendingRequests();

                unbind();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                LogModule.Common.info("SaAuthTask", "CountDownTimer, onTick");
            }
        };
        timer.start();
    }

    /**
     * Sends every queued id in order. An id whose listener has already left the map is skipped.
     */
    private void requestAuthCodes() {
        LogModule.Common.info("SaAuthTask", "requestAuthCode");

        while (!requestIdQueue.isEmpty()) {
            int requestId = requestIdQueue.poll();

            AuthCodeListener listener = pendingRequests.get(requestId);
            if (listener == null) {
                continue;
            }

            Bundle bundle = new Bundle();
            bundle.putString("replaceable_client_id", listener.getClientId());
            if (listener.getRedirectUri() != null) {
                // The redirect-URI value goes under the "scope" key, and only when it is non-null.
                bundle.putString("scope", listener.getRedirectUri());
            }

            try {
                boolean isAccepted = saService.requestAuthCode(requestId, callbackId, bundle);

                if (isAccepted) {
                    LogModule.Common.info("SaAuthTask", "RequestAuthCode request was accepted");
                    // Posted to the main looper because CountDownTimer builds its handler on the
                    // thread that constructs it, and that thread needs a Looper. The send loop may
                    // be running on a binder thread.
                    new Handler(Looper.getMainLooper()).post(this::startTimeout);
                } else {
                    LogModule.Common.error("SaAuthTask", "RequestAuthCode request failed");

                    // A single rejection fails all pending requests, not just this one, and tears
                    // down the binding.
                    failPendingRequests();

                    unbind();
                }
            } catch (RemoteException e) {
                LogModule.Common.error("SaAuthTask", "Failed to request auth code, " + e);
                // A remote failure completes only this request, with a null bundle, which maps to
                // -1005. It may unbind if this was the last pending request.
                handleResult(requestId, false, null);
            }
        }
    }

    /**
     * A success reads the "authcode" string from the bundle. The listener is removed after it is
     * notified, and the service is unbound as soon as the map is empty, even when the id was
     * unknown.
     */
    private synchronized void handleResult(int requestId, boolean isSuccess, Bundle bundle) {
        AuthCodeListener listener = pendingRequests.get(requestId);
        if (listener != null) {
            if (isSuccess) {
                listener.onAuthCode(bundle.getString("authcode"));
            } else {
                listener.onError(parseErrorCode(bundle));
            }
            pendingRequests.remove(requestId);
        }

        if (pendingRequests.isEmpty()) {
            unbind();
        }
    }

    /**
     * The callback is unregistered before the service is unbound, while saService is still usable.
     * Clearing context makes a repeated call skip unbindService.
     */
    private void unbind() {
        if (timer != null) {
            timer.cancel();
        }

        LogModule.Common.info("SaAuthTask", "unbind");

        if (saService != null && callbackId != null) {
            try {
                saService.unregisterCallback(callbackId);
            } catch (RemoteException e) {
                LogModule.Common.error("SaAuthTask", "Failed to unregister callback, " + e);
            }
        }

        saService = null;
        callbackId = null;

        if (context != null) {
            LogModule.Common.info("SaAuthTask", "unbindService");

            context.unbindService(this);
            context = null;
        }
        bound = false;
    }

    /**
     * Each call replaces the stored context. A request id that is still queued is refused with
     * -1011, and the first listener for that id is kept. A request that has already been sent is
     * no longer in the queue, so its id can be queued again.
     */
    public synchronized void execute(Context context, AuthCodeListener listener) {
        LogModule.Common.info("SaAuthTask", "execute");

        this.context = context;

        int requestId = listener.getRequestId();
        if (!requestIdQueue.contains(requestId)) {
            requestIdQueue.offer(requestId);
            pendingRequests.put(requestId, listener);

            if (!bound) {
                bindService();
            } else {
                requestAuthCodes();
            }
        } else {
            LogModule.Common.info("SaAuthTask", "Already executed with requestId, " + requestId);
            listener.onError(-1011);
        }
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        LogModule.Common.info("SaAuthTask", "onServiceConnected");

        // If the binder cannot be turned into the service interface, the queued requests are
        // failed instead of being left waiting.
        saService = ISaService.Stub.asInterface(iBinder);
        if (saService == null) {
            LogModule.Common.error("SaAuthTask", "SAService is null");

            failPendingRequests();

            unbind();
            return;
        }

        // Registration is tried at most twice. Only when both attempts leave callbackId null are
        // all requests failed and the binding dropped.
        try {
            callbackId = saService.registerCallback("YOUR_SA_CLIENT_ID", null,
                    context.getPackageName(), authListener);
        } catch (RemoteException e) {
            LogModule.Common.error("SaAuthTask", "Failed to register callback, " + e);
        }

        if (callbackId == null) {
            LogModule.Common.info("SaAuthTask", "CallbackResult is null");
            try {
                callbackId = saService.registerCallback("YOUR_SA_CLIENT_ID", null, context.getPackageName(), authListener);
            } catch (RemoteException e) {
                LogModule.Common.error("SaAuthTask", "Failed to register callback, " + e);
            }

            if (callbackId == null) {
                LogModule.Common.info("SaAuthTask", "CallbackResult is null again");

                failPendingRequests();

                unbind();
                return;
            }
        }
        // Marked bound only after registration succeeds, so that later execute calls send
        // directly.
        bound = true;

        requestAuthCodes();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        LogModule.Common.info("SaAuthTask", "onServiceDisconnected");

        // Pending listeners are failed with -1012, and the service state is reset. The context and
        // the system binding are left as they are.
        if (saService != null && callbackId != null) {
            try {
                saService.unregisterCallback(callbackId);
            } catch (RemoteException e) {
                LogModule.Common.error("SaAuthTask", "Failed to unregister callback, " + e);
            }
        }

        failPendingRequests();

        saService = null;
        callbackId = null;
        bound = false;
    }

    /**
     * Initialization-on-demand holder: instance is built when SingletonHolder is first touched.
     */
    private static class SingletonHolder {
        private static final SaAuthTask instance = new SaAuthTask();
    }
}
