/*
 * Fetches an access token from an external account service over a bound binder interface and
 * passes the outcome to listeners. requestAccessToken binds the service, onServiceConnected
 * registers serviceCallback and calls requestToken, and the reply arrives in onReceiveAccessToken,
 * which either retries or calls sendResult. A 10-second CountDownTimer, started after each
 * request, also ends in sendResult if no reply comes. sendResult notifies a snapshot of one-shot
 * and persistent listeners on an RxJava io thread, then release() unregisters, unbinds and clears
 * per-request state, so the singleton runs one request at a time and later callers join it.
 */
package com.samsung.android.bixby.agent.common.samsungaccount.client;

import android.app.Activity;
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
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.SaTestConfig;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaError;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.TokenListener;
import com.samsung.android.bixby.agent.common.util.provision.SamsungAccountStore;
import com.samsung.android.bixby.agent.common.util.serverlog.SamsungAccountLogger;

import d.d.a.a.ISaCallback;
import d.d.a.a.ISaService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class SaTokenTask implements ServiceConnection {

    private static final String TAG = "SaTokenTask";
    /**
     * 10 seconds is both the total and the tick interval, so the timer is used only for its
     * onFinish.
     */
    private static final long TOKEN_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(10L);
    /**
     * Listeners of the request in flight; null or empty means no request is in flight, and
     * release() sets it to null after each result.
     */
    private List<TokenListener> pendingCallbacks;
    /**
     * Listeners added through addCallback; they get every result and are not cleared by release().
     */
    private List<TokenListener> callbacks = new CopyOnWriteArrayList<>();
    private Context context;
    /**
     * Sent once as expired_access_token with the next request, then cleared so a retry does not
     * send it again.
     */
    private String expiredAccessToken;

    private ISaService saService;
    /**
     * Id returned by registerCallback; passed with every requestAccessToken call and cleared in
     * release().
     */
    private String callbackId;

    /**
     * The current timeout; replaced on each request and cancelled by any reply or by release().
     */
    private CountDownTimer timeoutTimer;
    // Counts requests and releases, so a posted timeout start from an older request is skipped.
    private int timeoutGeneration;
    /**
     * One stub lives as long as the singleton, so retryCount carries across requests and is reset
     * on each path that ends one.
     */
    private ISaCallback.Stub serviceCallback =
            new ISaCallback.Stub() {
                private final long retryDelayMs = TimeUnit.MILLISECONDS.toMillis(500L);
                private int retryCount = 0;

                @Override
                public void C(int i, boolean isSuccess, Bundle bundle) {}

                @Override
                public void onReceiveAuthCode(int i, boolean isSuccess, Bundle bundle) {}

                @Override
                public void onReceiveAccessToken(int i, boolean isSuccess, Bundle bundle) {
                    LogModule.Common.info(TAG, "onReceiveAccessToken, isSuccess: " + isSuccess + " , resultData: " + ((bundle != null) ? bundle.getString("error_code") : "null"));
                    // Any reply stops the timeout, so onFinish cannot send a second result for
                    // this request.
                    if (timeoutTimer != null) {
                        timeoutTimer.cancel();
                    }

                    // release() nulls saService, so a reply arriving after the request ended is
                    // dropped here.
                    if (saService == null) {
                        LogModule.Common.info(TAG, "SA Service is null. It was already unbind");
                        return;
                    }

                    // A count of 2 means two retries were already made, e.g. SAC_0301, SAC_0301,
                    // and then the third reply ends the request here with -1000; a null bundle
                    // ends it too, and toErrorCode maps that to -1016.
                    if (bundle == null || retryCount == 2) {
                        sendResult(-1000, bundle);
                        retryCount = 0;
                        return;
                    }

                    // Test mode is cleared before listeners are notified with the bundle.
                    if (isSuccess) {
                        SaTestConfig.setTestMode(false);
                        sendResult(Activity.RESULT_OK, bundle);
                        retryCount = 0;
                        return;
                    }

                    String errorCode = bundle.getString("error_code");
                    // Retry after a short delay for these two error codes only
                    if ("SAC_0301".equalsIgnoreCase(errorCode) || "SAC_0401".equalsIgnoreCase(errorCode)) {
                        // The retry runs on the main looper after 500 ms and the count is bumped
                        // now so the next reply sees it; no timer runs during the wait because it
                        // was cancelled above, and requestToken starts a new one.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> retryRequestToken(), retryDelayMs);
                        retryCount++;
                    } else {
                        // Any other error code ends the request; toErrorCode turns the bundle into
                        // the listener's code.
                        sendResult(-1000, bundle);
                        retryCount = 0;
                    }
                }

                @Override
                public void T(int i, boolean isSuccess, Bundle bundle) {}

                @Override
                public void b2(int i, boolean isSuccess, Bundle bundle) {}

                @Override
                public void T0(int i, boolean isSuccess, Bundle bundle) {}

                @Override
                public void u2(int i, boolean isSuccess, Bundle bundle) {}

                @Override
                public void w2(int i, boolean isSuccess, Bundle bundle) {}

                private void retryRequestToken() {
                    requestToken();
                }
            };

    /**
     * Maps a failure bundle to the code passed to TokenListener.onError: a null bundle or empty
     * error_code gives -1016, otherwise SaError decides, with -1016 as the default it is given.
     * network_detailed_state 3 turns test mode on but does not stop the mapping, and each path
     * records the outcome through SaTestConfig.setTestAccount.
     */
    private int toErrorCode(Bundle bundle) {
        if (bundle == null) {
            SaTestConfig.setTestAccount(null, "bundle is null");
            return -1016;
        }

        if (bundle.getInt("network_detailed_state") == 3) {
            LogModule.Common.info(TAG, "Network blocked");
            SaTestConfig.setTestMode(true);
        }

        String errorCode = bundle.getString("error_code");
        LogModule.Common.info(TAG, "Error code, " + errorCode);
        if (TextUtils.isEmpty(errorCode)) {
            SaTestConfig.setTestAccount(null, "error code is empty");
            return -1016;
        }

        String errorMessage = bundle.getString("error_message");
        LogModule.Common.info(TAG, "Error message, " + errorMessage);
        SaTestConfig.setTestAccount(errorCode, errorMessage);
        return new SaError(errorCode, -1016).getType();
    }

    /**
     * Lazy holder singleton, so every caller shares one task, its listeners and its binding.
     */
    public static SaTokenTask getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Cancels any earlier timer first so only one can fire; onFinish sends -1000 with a null
     * bundle, which listeners see as -1016.
     */
    private void startTimeout() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        timeoutTimer =
                new CountDownTimer(TOKEN_TIMEOUT_MS, TOKEN_TIMEOUT_MS) {
                    @Override
                    public void onFinish() {
                        LogModule.Common.info(TAG, "CountDownTimer, onFinish");
                        sendResult(-1000, null);
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        LogModule.Common.info(TAG, "CountDownTimer, onTick");
                    }
                };
        timeoutTimer.start();
    }

    /**
     * Sends one token request over the bound service and does nothing once release() has cleared
     * saService; called from onServiceConnected and from the retry path.
     */
    private void requestToken() {
        LogModule.Common.info(TAG, "requestToken");
        if (saService == null) {
            LogModule.Common.info(TAG, "SAService is null");
            return;
        }

        // The additional keys ask for fields that notifySuccess later reads, such as
        // token_issue_time, birthday and cc.
        Bundle bundle = new Bundle();
        bundle.putStringArray(
                "additional",
                new String[] {
                        "login_id",
                        "user_id",
                        "auth_server_url",
                        "api_server_url",
                        "token_issue_time",
                        "token_expires_in",
                        "device_physical_address_text",
                        "network_detailed_state",
                        "birthday",
                        "cc"
                });
        if (!TextUtils.isEmpty(expiredAccessToken)) {
            bundle.putString("expired_access_token", expiredAccessToken);
            expiredAccessToken = null;
        }
        bundle.putString("scope", "iot.client galaxystore.openapi");

        try {
            final int generation;
            // The generation is taken under the same lock release() uses, so a release before the
            // posted task runs bumps it and no timer starts.
            synchronized (this) {
                generation = ++timeoutGeneration;
                saService.requestAccessToken(
                        18, callbackId, bundle);
            }

            // The timer is created on the main looper, and the generation check skips it if this
            // request already ended or a newer one began.
            new Handler(Looper.getMainLooper()).post(() -> {
                synchronized (SaTokenTask.this) {
                    if (generation == timeoutGeneration && saService != null) {
                        startTimeout();
                    }
                }
            });

        } catch (RemoteException e) {
            // A failed call ends the request like a timeout, so listeners get -1016.
            LogModule.Common.error(TAG, "Failed to register callback, " + e);
            sendResult(-1000, null);
        }
    }

    /**
     * Runs on the RxJava io scheduler, off the caller's thread: SaHelper.handleErrorCode and the
     * server log run first, and each listener's exception is caught so the remaining listeners are
     * still called.
     */
    private void notifyFailure(List<TokenListener> listeners, int resultCode) {
        io.reactivex.schedulers.Schedulers.io().scheduleDirect(
                () -> {
                    SaHelper.handleErrorCode(resultCode);
                    SamsungAccountLogger.sendSamsungAccountLog("request_token", "RESULT_FAIL", "Failure");
                    listeners.forEach(
                            listener -> {
                                try {
                                    listener.onError(resultCode);
                                } catch (Exception e) {
                                    LogModule.Common.error(TAG, "Exception happens, " + e);
                                }
                            });
                });
    }

    /**
     * Login data is stored before any listener runs, so onResult can read it from the store;
     * missing keys store 0 or an empty string.
     */
    private void notifySuccess(List<TokenListener> listeners, Bundle bundle) {
        io.reactivex.schedulers.Schedulers.io().scheduleDirect(
                () -> {
                    SaHelper.storeLoginBundle(bundle);
                    SamsungAccountStore.setAuthTokenIssuedTime(bundle.getLong("token_issue_time", 0L));
                    SamsungAccountStore.setBirthday(bundle.getString("birthday", ""));
                    SamsungAccountStore.setIsoCountry(bundle.getString("cc", ""));
                    SamsungAccountLogger.sendSamsungAccountLog("request_token", "RESULT_OK", "Success");
                    listeners.forEach(
                            listener -> {
                                try {
                                    listener.onResult();
                                } catch (Exception e) {
                                    LogModule.Common.error(TAG, "Exception happens, " + e);
                                }
                            });
                });
    }

    /**
     * Copies pending and persistent listeners into a new list before release() nulls
     * pendingCallbacks, so the async notifier still holds them. Success needs RESULT_OK (-1) and a
     * non-null bundle, and every other case is a failure.
     */
    private synchronized void sendResult(int resultCode, Bundle bundle) {
        LogModule.Common.info(TAG, "sendResult, " + resultCode);

        List<TokenListener> listeners = new ArrayList<>();
        if (pendingCallbacks != null) {
            listeners.addAll(pendingCallbacks);
        }
        listeners.addAll(callbacks);

        if (resultCode == Activity.RESULT_OK && bundle != null) {
            notifySuccess(listeners, bundle);
        } else {
            notifyFailure(listeners, toErrorCode(bundle));
        }

        release();
    }

    /**
     * Persistent listener; adding the same one twice keeps both entries, and it gets each result
     * twice.
     */
    public synchronized void addCallback(TokenListener listener) {
        callbacks.add(listener);
    }

    /**
     * Starts a request or joins the one in flight: the first caller's context and expired token
     * are kept, and a later caller only adds its listener if it is not already pending. A failed
     * bindService ends the request at once, and listeners get -1016.
     */
    public synchronized void requestAccessToken(
            Context context, String expiredAccessToken, TokenListener listener) {

        if (pendingCallbacks == null || pendingCallbacks.isEmpty()) {
            LogModule.Common.info(TAG, "bindService");
            this.context = context;
            this.expiredAccessToken = expiredAccessToken;
            pendingCallbacks = new ArrayList<>();
            pendingCallbacks.add(listener);

            Intent intent = new Intent("com.msc.action.samsungaccount.REQUEST_SERVICE");
            intent.setClassName("com.sybebex.app.signin", "com.msc.sa.service.RequestService");
            if (!context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
                sendResult(-1000, null);
            }
        } else {
            LogModule.Common.info(TAG, "Token is already requested");
            if (!pendingCallbacks.contains(listener)) {
                pendingCallbacks.add(listener);
            }
        }
    }

    public synchronized void removeCallback(TokenListener listener) {
        callbacks.remove(listener);
    }

    /**
     * Runs under the instance lock so release() cannot clear context or saService halfway. The id
     * returned here is kept in callbackId, and release() later passes it to saService.unregisterCallback.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        LogModule.Common.info(TAG, "onServiceConnected");
        synchronized (this) {
            saService = ISaService.Stub.asInterface(service);

            if (saService == null) {
                LogModule.Common.info(TAG, "SAService is null");
                sendResult(-1000, null);
            } else {
                try {
                    // If registration throws, callbackId stays null as release() left it, and the
                    // check below ends the request.
                    callbackId =
                            saService.registerCallback("<SA_SERVICE_CLIENT_ID>",
                                    null,
                                    context.getPackageName(),
                                    serviceCallback);
                } catch (RemoteException e) {
                    LogModule.Common.error(TAG, "Failed to register callback, " + e);
                }
                if (callbackId == null) {
                    LogModule.Common.info(TAG, "CallbackResult is null");
                    sendResult(-1000, null);
                } else {
                    requestToken();
                }
            }
        }
    }

    /**
     * Nothing is reset here; state is cleared only by release() after a result.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {}

    /**
     * Each step is guarded by a null check, so a second call only cancels the timer again. The
     * callback id is passed to saService.unregisterCallback before both fields are cleared. The persistent
     * callbacks list is kept.
     */
    public synchronized void release() {
        timeoutGeneration++;
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }

        LogModule.Common.info(TAG, "unregisterCallback");
        if (saService != null && callbackId != null) {
            try {
                saService.unregisterCallback(callbackId);
            } catch (RemoteException e) {
                LogModule.Common.error(TAG, "Failed to unregister callback, " + e);
            }
        }
        saService = null;
        callbackId = null;

        LogModule.Common.info(TAG, "unbindService");
        if (context != null) {
            context.unbindService(this);
        }
        context = null;
        // A null pendingCallbacks lets the next requestAccessToken bind again.
        pendingCallbacks = null;
    }

    private static class SingletonHolder {
        private static final SaTokenTask INSTANCE = new SaTokenTask();
    }
}
