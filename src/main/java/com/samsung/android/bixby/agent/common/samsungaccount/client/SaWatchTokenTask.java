/*
 * Obtains a Samsung account access token and account details from the wearable account service
 * over AIDL, through one shared instance returned by getInstance(). execute() records the caller
 * and binds the service, or reuses a bound one, and onServiceConnected() then sends request 18 for
 * a token while a 30-second timer guards the wait. The callback stub handles the replies: a token
 * leads to request 19 for account details, request 20 repeats that with a server check when birth
 * date is empty, and two listed error codes trigger delayed retries. Outcomes go through
 * sendResult(), which unbinds, saves or records the result, and notifies one-shot listeners and
 * persistent observers.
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
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.SaLastErrorHolder;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaError;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.SaTokenResultListener;
import com.samsung.android.bixby.agent.common.util.datamanager.SaPreferenceManager;
import com.samsung.android.wearable.samsungaccount.ISAInterfaceBinder;
import com.samsung.android.wearable.samsungaccount.ISAInterfaceCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class SaWatchTokenTask implements ServiceConnection {
    /**
     * How long requestToken() waits for a reply to request 18 before reporting -1000, here 30,000
     * ms.
     */
    public static final long TIMEOUT = TimeUnit.SECONDS.toMillis(30);

    public Context mContext;
    public String mExpiredToken;
    /**
     * Built from the successful reply to request 18, then given the account fields by
     * convertResultToBundle(); on success it is the bundle handed to sendResult(-1, ...).
     */
    public Bundle mBundle;

    public CountDownTimer mCountDownTimer;
    public boolean mIsBound;

    /**
     * Persistent observers, notified on every error and on success when a request had listeners; a
     * copy-on-write list, so sendResult() can iterate while addObserver() or removeObserver()
     * change it.
     */
    public final List<SaTokenResultListener> mObservers = new CopyOnWriteArrayList<>();
    /**
     * Callers of the request in progress; null or empty means no request is pending, which is how
     * execute() decides whether to start a new one.
     */
    public List<SaTokenResultListener> mListeners;

    public ISAInterfaceBinder mSaBinder;

    public static class LazyHolder {
        /**
         * Created on the first getInstance() call through class-holder initialization, so callers
         * share one binding and one pending request.
         */
        public static final SaWatchTokenTask INSTANCE = new SaWatchTokenTask();
    }

    public static SaWatchTokenTask getInstance() {
        return LazyHolder.INSTANCE;
    }

    public final ISAInterfaceCallback.Stub mSaCallback = new ISAInterfaceCallback.Stub() {

        // Delay before re-sending request 18 after a retryable error code, 500 ms.
        public final long REQUEST_RETRY_DELAY = TimeUnit.MILLISECONDS.toMillis(500);
        // Kept on the stub, so it carries across requests. It is reset after each outcome that
        // goes to sendResult() from this callback.
        public int mRetryCount = 0;

        @Override
        public void onReceiveResponse(int requestId, boolean success, Bundle resultData) {
            Log.Common.i("SaWatchTokenTask",
                "onReceiveResponse, requestId: " + requestId + " isSuccess: " + success + " , resultData: "
                    + ((resultData != null) ? resultData.getString("error_code", "no_err") : "null"));

            switch (requestId) {
                case 18:
                    // Any response to 18 stops the timeout. A retry starts a new timer through
                    // requestToken().
                    // Posted to the main looper so it runs after the timer creation posted by
                    // requestToken().
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (mCountDownTimer != null) {
                            mCountDownTimer.cancel();
                        }
                    });
                    // unbind() clears mSaBinder, so a reply arriving after sendResult(), for
                    // example after the timeout, ends here without reporting a second result.
                    if (mSaBinder == null) {
                        Log.Common.i("SaWatchTokenTask", "SA Service is null. It was already unbind");
                        return;
                    }
                    // After two retried failures the count is 2, and the next reply ends the task
                    // with -1000 whatever its content; a null bundle is also an error because
                    // there is nothing to read.
                    if ((resultData == null) || mRetryCount == 2) {
                        sendResult(-1000, resultData);
                        mRetryCount = 0;
                        return;
                    }

                    if (success) {
                        // The token reply is kept and later enriched with account fields, so the
                        // final bundle holds both.
                        mBundle = resultData;
                        requestAuthInfo(false);
                        return;
                    }
                    String errorCode = resultData.getString("error_code");
                    // Only these two error codes are retried; any other failure is reported at
                    // once. Trace: first failure 0→1, second 1→2, third reply is caught by the
                    // check above.
                    if ("SAC_0301".equalsIgnoreCase(errorCode)
                        || "SAC_0401".equalsIgnoreCase(errorCode)) {
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            requestToken();
                        }, REQUEST_RETRY_DELAY);
                        mRetryCount++;
                    } else {
                        sendResult(-1000, resultData);
                        mRetryCount = 0;
                    }

                    break;
                case 19:
                case 20:
                    if (!success || resultData == null) {
                        sendResult(-1000, resultData);
                        break;
                    }

                    // mBundle must already hold the token reply from request 18, since this writes
                    // into it.
                    convertResultToBundle(resultData);
                    // Only request 19 checks the birth date, so a request 20 reply is accepted
                    // even if the date is still empty, which limits the server check to one extra
                    // round.
                    if (requestId == 19) {
                        /* If the DateOfBirth is empty, then retry with check_server : true */
                        String dob = mBundle.getString("birth_date");
                        if (TextUtils.isEmpty(dob)) {
                            requestAuthInfo(true);
                            break;
                        }
                    }

                    // A completed exchange shows the network works, so an earlier blocked flag
                    // from getErrorType() is cleared.
                    SaLastErrorHolder.setNetworkBlocked(false);
                    sendResult(-1, mBundle);
                    mRetryCount = 0;
            }
        }
    };

    /**
     * Copies the auth-info fields into mBundle under the names the rest of the code reads, for
     * example account_id becomes login_id; a missing field is stored as an empty string.
     */
    public final void convertResultToBundle(Bundle resultData) {
        mBundle.putString("login_id", resultData.getString("account_id", ""));
        mBundle.putString("user_id", resultData.getString("guid", ""));
        mBundle.putString("device_physical_address_text", resultData.getString("device_physical_address", ""));
        mBundle.putString("birth_date", resultData.getString("birth_date", ""));
        mBundle.putString("country_code", resultData.getString("country_code", ""));
    }

    /* Thread safe */
    public synchronized void execute(Context context, String expiredToken,
        SaTokenResultListener listener) {
        // A second caller while a request is pending joins it instead of starting another, and the
        // same listener is not added twice.
        if (mListeners != null && !mListeners.isEmpty()) {
            Log.Common.i("SaWatchTokenTask", "Token is already requested");
            if (!mListeners.contains(listener)) {
                mListeners.add(listener);
            }
            return;
        }
        Log.Common.i("SaWatchTokenTask", "bindService");
        mContext = context;
        mExpiredToken = expiredToken;

        mListeners = new ArrayList<>();
        mListeners.add(listener);

        // When already bound, the token is requested directly, because onServiceConnected() would
        // not be called again.
        if (!mIsBound) {
            bind();
        } else {
            requestToken();
        }
    }

    public final void bind() {
        Log.Common.i("SaWatchTokenTask", "bind");
        Intent serviceIntent = new Intent("com.samsung.android.samsungaccount.ACTION_AIDL_INTERFACE_SERVICE")
            .setPackage("com.samsung.android.wearable.samsungaccount");
        // A false return means no connection callback will come, so the failure is reported here
        // with a null bundle, which getErrorType() maps to -1016.
        if (!mContext.bindService(serviceIntent, this, Context.BIND_AUTO_CREATE)) {
            Log.Common.i("SaWatchTokenTask", "bindService failed");
            sendResult(-1000, null);
        }
    }

    /* Thread safe */
    public synchronized void unbind() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        mSaBinder = null;

        Log.Common.i("SaWatchTokenTask", "unbindService");
        if (mContext != null) {
            mContext.unbindService(this);
        }
        mContext = null;

        mIsBound = false;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Log.Common.i("SaWatchTokenTask", "onServiceConnected");
        synchronized (this) {
            // Held under the same lock as execute() and sendResult(), so a request cannot start on
            // a half-set binder.
            mSaBinder = ISAInterfaceBinder.Stub.asInterface(service);
            if (mSaBinder == null) {
                Log.Common.i("SaWatchTokenTask", "SAService is null");
                sendResult(-1000, null);
                return;
            }
            mIsBound = true;

            requestToken();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.Common.i("SaWatchTokenTask", "onServiceDisconnected");
        // Only the binder is dropped; afterwards requestToken() logs and returns, while
        // requestAuthInfo() reports -1000.
        mSaBinder = null;
    }

    /**
     * Sends request 19, or 20 when check_server is true; the callback's switch tells the two
     * replies apart by that code.
     */
    public final void requestAuthInfo(boolean check_server) {
        Log.Common.i("SaWatchTokenTask", "requestAuthInfo : check_server :" + check_server);
        if (mSaBinder == null) {
            Log.Common.i("SaWatchTokenTask", "SAService is null");
            sendResult(-1000, null);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putStringArray("additional",
            new String[]{"account_id", "guid", "device_physical_address", "birth_date", "country_code"});
        bundle.putBoolean("check_server", check_server);

        int requestCode = check_server ? 20 : 19;
        try {
            synchronized (this) {
                mSaBinder.requestAuthInfo(requestCode, mSaCallback, "YOUR_SA_CLIENT_ID",
                    mContext.getPackageName(), bundle);
            }
        } catch (RemoteException e) {
            Log.Common.e("SaWatchTokenTask",
                "requestAuthInfo : Failed to register callback, " + e.getMessage());
            sendResult(-1000, null);
        }
    }

    public final void requestToken() {
        Log.Common.i("SaWatchTokenTask", "requestToken");
        if (mSaBinder == null) {
            Log.Common.i("SaWatchTokenTask", "SAService is null");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putStringArray("additional",
            new String[]{"auth_server_url", "api_server_url", "token_issue_time", "token_expires_in",
                "country_code"});

        // The expired token is sent once and then cleared, so retries of request 18 do not send it
        // again.
        if (!TextUtils.isEmpty(mExpiredToken)) {
            bundle.putString("expired_access_token", mExpiredToken);
            mExpiredToken = null;
        }

        try {
            synchronized (this) {
                mSaBinder.requestAccessToken(18,
                    mSaCallback, "YOUR_SA_CLIENT_ID", mContext.getPackageName(), bundle);
            }

            // Fails the request if no response arrives within TIMEOUT
            new Handler(Looper.getMainLooper()).post(() -> {
                mCountDownTimer = new CountDownTimer(TIMEOUT, TIMEOUT) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        Log.Common.i("SaWatchTokenTask", "CountDownTimer, onTick");
                    }

                    @Override
                    public void onFinish() {
                        Log.Common.i("SaWatchTokenTask", "CountDownTimer, onFinish");
                        // A null bundle makes getErrorType() return -1016.
                        sendResult(-1000, null);
                    }
                }.start();
            });
        } catch (RemoteException e) {
            Log.Common.e("SaWatchTokenTask", "requestToken : Failed to register callback, " + e.getMessage());
            sendResult(-1000, null);
        }
    }

    public final synchronized void sendResult(int resultCode, Bundle bundle) {
        Log.Common.i("SaWatchTokenTask", "sendResult, " + resultCode);

        // Unbinding first clears the binder and cancels the timer, so replies that arrive later
        // cannot report a second result for the same request.
        unbind();

        if (resultCode == -1) {
            // Success path: bundle is mBundle, and token_issue_time falls back to 0 when the token
            // reply had none.
            SaHelper.setSaInfo(bundle);

            SaPreferenceManager.setSamsungAccountAuthTokenIssuedTime(
                bundle.getLong("token_issue_time", 0L));
            SaPreferenceManager.setSamsungAccountBirthday(
                bundle.getString("birth_date", ""));
            SaPreferenceManager.setSamsungAccountCountry(
                bundle.getString("country_code", ""));

            if (mListeners != null && !mListeners.isEmpty()) {
                mListeners.forEach((listener) -> {
                    // Each listener is called in its own try block, so one that throws does not
                    // stop the others from being notified.
                    try {
                        listener.onResult();
                    } catch (Exception e) {
                        Log.Common.e("SaWatchTokenTask", "OK / mListeners Exception happens, " + e.getMessage());
                    }
                });
                mListeners.clear();

                // On success, observers are notified only when listeners were waiting; on error
                // they are notified in every case.
                mObservers.forEach((listener) -> {
                    try {
                        listener.onResult();
                    } catch (Exception e) {
                        Log.Common
                            .e("SaWatchTokenTask", "OK / mObservers Exception happens, " + e.getMessage());
                    }
                });
            }
        } else {
            int errorType = getErrorType(bundle);

            SaHelper.setSamsungAccountError(errorType);

            if (mListeners != null && !mListeners.isEmpty()) {
                mListeners.forEach((listener) -> {
                    try {
                        listener.onError(errorType);
                    } catch (Exception e) {
                        Log.Common.e("SaWatchTokenTask", "ERROR / mListeners Exception happens, " + e.getMessage());
                    }
                });
                mListeners.clear();
            }

            mObservers.forEach((listener) -> {
                try {
                    listener.onError(errorType);
                } catch (Exception e) {
                    Log.Common.e("SaWatchTokenTask", "ERROR / mObservers Exception happens, " + e.getMessage());
                }
            });
        }
        // Resetting to null lets the next execute() start a new request.
        mListeners = null;
    }

    /**
     * Maps a failure bundle to an error type and records the last error. A null bundle or an empty
     * error code gives -1016; otherwise SaError resolves the code, with -1016 passed as its
     * default.
     */
    public final int getErrorType(Bundle bundle) {
        if (bundle == null) {
            SaLastErrorHolder.setLastError(null, "bundle is null");
            return -1016;
        }

        // getInt returns 0 when the key is absent, so only an explicit state of 3 sets the
        // network-blocked flag.
        int networkDetailedState = bundle.getInt("network_detailed_state");

        if (networkDetailedState == 3) {
            Log.Common.i("SaWatchTokenTask", "Network blocked");
            SaLastErrorHolder.setNetworkBlocked(true);
        }

        String errorCode = bundle.getString("error_code");
        Log.Common.i("SaWatchTokenTask", "Error code, " + errorCode);
        if (TextUtils.isEmpty(errorCode)) {
            SaLastErrorHolder.setLastError(null, "error code is empty");
            return -1016;
        }

        String message = bundle.getString("error_message");
        Log.Common.i("SaWatchTokenTask", "Error message, " + message);

        SaLastErrorHolder.setLastError(errorCode, message);

        SaError saError = new SaError(errorCode, -1016);
        return saError.getType();
    }

    /* Thread safe */
    public synchronized void addObserver(SaTokenResultListener observer) {
        mObservers.add(observer);
    }

    /* Thread safe */
    public synchronized void removeObserver(SaTokenResultListener observer) {
        mObservers.remove(observer);
    }
}
