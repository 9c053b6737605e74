/*
 * Obtains and refreshes OAuth access tokens, shared through a singleton. requestToken queues the
 * caller in pendingCallbacks; if both stored validity times have passed it posts a sign-in
 * activity to the main thread, otherwise fetchToken picks a refresh_token or authorization_code
 * grant, stores the returned ids, tokens and refresh expiry, and notifyListeners reports the
 * outcome. Callers arriving during a request join the pending batch instead of starting another
 * one. After a batch is notified it is discarded, and the permanent listeners list then hears the
 * same outcome.
 */
package com.samsung.android.bixby.agent.common.samsungaccount.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.TokenListener;
import com.samsung.android.bixby.agent.common.samsungaccount.sdk.ssp.AccessTokenResponse;
import com.samsung.android.bixby.agent.common.samsungaccount.sdk.ssp.AccountApi;
import com.samsung.android.bixby.agent.common.samsungaccount.sdk.ssp.ApiHeaders;
import com.samsung.android.bixby.agent.common.util.provision.SamsungAccountStore;
import com.samsung.android.bixby.agent.common.util.serverlog.SamsungAccountLogger;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class SaTokenTask {

    /**
     * Sent as the client id with both grant types.
     */
    private static final String CREDENTIALS = "YOUR_CLIENT_ID";
    /**
     * Null or empty when no request is in flight; requestToken treats a non-empty list as "already
     * requested" and notifyListeners resets it to null, all under the instance lock.
     */
    private List<TokenListener> pendingCallbacks;
    /**
     * Copy-on-write, so a listener that adds or removes itself from inside its callback does not
     * break the iteration in notifyListeners.
     */
    private List<TokenListener> listeners = new CopyOnWriteArrayList<>();

    private static Retrofit createApi() {
        // Pass-through interceptor: proceeds with the unmodified request
        okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request()));

        // Unlike SaProfileTask, this client registers the Gson converter, which parses the token
        // JSON into AccessTokenResponse.
        return new Retrofit.Builder()
                .baseUrl("https://" + SamsungAccountStore.getAuthUrl())
                .client(clientBuilder.build())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final SaTokenTask INSTANCE = new SaTokenTask();
    }

    public static SaTokenTask getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private Observable<AccessTokenResponse> requestAccessToken(Retrofit api) {
        LogModule.Common.info("SaTokenTask", "getAccessToken");
        return Observable.defer(() -> {
            // The grant depends only on the refresh token's validity time: while now is before it
            // the stored refresh token is used, otherwise the saved authorization code and PKCE
            // code verifier are sent.
            if (System.currentTimeMillis() < SamsungAccountStore.getRefreshTokenValidTime()) {
                LogModule.Common.info("SaTokenTask", "reissueAccessToken");
                return api.create(AccountApi.class)
                        .refreshToken(ApiHeaders.getCommonHeaders(),
                                "refresh_token",
                                SamsungAccountStore.getRefreshToken(),
                                CREDENTIALS);
            }

            LogModule.Common.info("SaTokenTask", "getAccessToken");
            return api.create(AccountApi.class)
                    .requestToken(ApiHeaders.getCommonHeaders(),
                            "authorization_code",
                            SamsungAccountStore.getAuthCode(),
                            CREDENTIALS,
                            SamsungAccountStore.getCodeVerifier());
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .onErrorResumeNext((Throwable e) -> Observable.error(() -> {
                    String errorMessage;
                    // An HTTP error status becomes a Throwable whose message is the server's error
                    // body; any other failure gets one generic message, so callers cannot tell
                    // network errors apart.
                    if (e instanceof retrofit2.HttpException) {
                        retrofit2.HttpException httpException = (retrofit2.HttpException) e;
                        errorMessage = httpException.response().errorBody().string();
                    } else {
                        errorMessage = "Remote call error";
                    }

                    return new Throwable(errorMessage);
                }));
    }

    /**
     * Reports expired only when both stored times have passed. Example with stored times 1000 and
     * 5000: at 800 it returns false, at 3000 false, at 6000 true, which makes requestToken launch
     * sign-in.
     */
    private boolean isAccessTokenExpired() {
        long current = System.currentTimeMillis();
        long accessTokenExpired = SamsungAccountStore.getAuthCodeValidTime();
        if (current < accessTokenExpired) {
            return false;
        }

        long refreshTokenExpired = SamsungAccountStore.getRefreshTokenValidTime();
        boolean isExpired;
        if (current < refreshTokenExpired) {
            isExpired = false;
        } else {
            isExpired = true;
        }

        return isExpired;
    }

    /**
     * Opens the sign-in screen in a new task and waits on a ResultReceiver; the pending batch from
     * requestToken stays queued until the receiver answers.
     */
    private void launchSignIn(Context context) {
        Intent intent = SaHelper.getLogoutIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // new Handler() binds to the calling thread's looper; requestToken posts this method to
        // the main looper, so the result is delivered on the main thread.
        intent.putExtra("sign_in_result_receiver", new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                super.onReceiveResult(resultCode, resultData);
                LogModule.Common.info("SaTokenTask",
                        "onReceiveResult, resultCode : " + resultCode);
                // Only RESULT_OK starts the fetch; any other result fails the waiting requests.
                if (resultCode == Activity.RESULT_OK) {
                    fetchToken();
                } else {
                    onRequestError(new Throwable("Sign in failed, " + resultCode));
                }
            }
        });
        context.startActivity(intent);
    }

    /**
     * Synchronized with requestToken and notifyListeners, so registration never interleaves with a
     * notification pass.
     */
    public synchronized void addListener(TokenListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(TokenListener listener) {
        listeners.remove(listener);
    }

    public synchronized void requestToken(Context context, TokenListener listener) {
        LogModule.Common.info("SaTokenTask", "request");
        // A request is already in flight: the listener joins it at most once, and this call
        // returns without new network work or sign-in.
        if (pendingCallbacks != null && !pendingCallbacks.isEmpty()) {
            LogModule.Common.info("SaTokenTask", "Token is already requested");
            boolean isExisted = pendingCallbacks.contains(listener);
            if (!isExisted) {
                pendingCallbacks.add(listener);
            }
            return;
        }

        // The batch must exist and be non-empty before any asynchronous work starts, so concurrent
        // callers see the request as in flight.
        pendingCallbacks = new ArrayList<>();
        pendingCallbacks.add(listener);

        if (isAccessTokenExpired()) {
            LogModule.Common.info("SaTokenTask", "Sign in is needed");
            // Posted to the main looper because launchSignIn creates a Handler and starts an
            // activity, while requestToken may be called from any thread.
            new Handler(Looper.getMainLooper()).post(() -> launchSignIn(context));
            return;
        }

        fetchToken();
    }

    /**
     * Package-private so the sign-in receiver can start it; it does not check pendingCallbacks, so
     * a call with no batch still hits the network but notifies no one.
     */
    void fetchToken() {
        Observable.defer(() -> Observable.just(createApi()))
                .flatMap(this::requestAccessToken)
                .flatMapCompletable(this::storeAccessToken)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onRequestSuccess, this::onRequestError);
    }

    /**
     * Runs on the io thread inside the chain; checks run in order, so a failure after the user id
     * is saved leaves that id stored.
     */
    private Completable storeAccessToken(AccessTokenResponse response) {
        LogModule.Common.info("SaTokenTask", "storeAccessToken");
        if (response == null) {
            return Completable.error(new Throwable("Token is null"));
        }

        String loginId;
        String userId = response.getUserId();
        // A response without a user id reuses the stored one; if neither exists the request fails.
        if (!TextUtils.isEmpty(userId)) {
            SamsungAccountStore.setUserId(userId);
            loginId = userId;
        } else {
            loginId = SamsungAccountStore.getUserId();
            if (TextUtils.isEmpty(loginId)) {
                return Completable.error(new Throwable("User id is empty"));
            }
        }

        String accessToken = response.getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            return Completable.error(new Throwable("Access token id is empty"));
        }

        String refreshToken = response.getRefeshToken();
        if (TextUtils.isEmpty(refreshToken)) {
            return Completable.error(new Throwable("Refresh token id is empty"));
        }

        // login_id is added only when one is stored; both server URLs come from
        // SamsungAccountStore.
        Bundle loginInfo = new Bundle();
        if (!TextUtils.isEmpty(SamsungAccountStore.getLoginId())) {
            loginInfo.putString("login_id", SamsungAccountStore.getLoginId());
        }
        loginInfo.putString("user_id", loginId);
        loginInfo.putString("access_token", accessToken);
        loginInfo.putString("auth_server_url", SamsungAccountStore.getAuthUrl());
        loginInfo.putString("api_server_url", SamsungAccountStore.getApiUrl());
        SaHelper.storeLoginBundle(loginInfo);

        // The refresh token is saved only after every check passed and the login bundle was
        // stored.
        SamsungAccountStore.setRefreshToken(refreshToken);

        long refreshTokenValidTime;
        long refreshTokenExpiresIn = response.getRefreshTokenExpiresIn();
        // expires_in is in seconds: 86400 gives now plus 86,400,000 ms; zero or negative stores 0,
        // so the next request uses the authorization-code grant.
        if (refreshTokenExpiresIn > 0) {
            long current = System.currentTimeMillis();
            refreshTokenValidTime = current + response.getRefreshTokenExpiresIn() * 1000L;
        } else {
            refreshTokenValidTime = 0;
        }
        SamsungAccountStore.setRefreshTokenValidTime(refreshTokenValidTime);
        return Completable.complete();
    }

    /**
     * Runs on the main thread because of observeOn; the success log event is sent after all
     * listeners have run.
     */
    private void onRequestSuccess() {
        LogModule.Common.info("SaTokenTask", "Response success");
        notifyListeners(true);

        SamsungAccountLogger.sendSamsungAccountLog("request_token",
                "RESULT_OK",
                "Success");
    }

    private void onRequestError(Throwable error) {
        LogModule.Common.info("SaTokenTask", "Response error");
        notifyListeners(false);

        SamsungAccountLogger.sendSamsungAccountLog("request_token",
                "RESULT_FAIL",
                "Failure");
    }

    // Notifies pending requesters first, then the registered listeners
    private synchronized void notifyListeners(boolean isSuccess) {
        // With no batch nothing is reported, and the permanent listeners are skipped as well.
        if (pendingCallbacks == null || pendingCallbacks.isEmpty()) {
            return;
        }

        // Each call is wrapped so one throwing listener does not stop the rest; failure always
        // uses error code -1005.
        pendingCallbacks.forEach(listener -> {
            try {
                if (isSuccess) {
                    listener.onResult();
                } else {
                    listener.onError(-1005);
                }
            } catch (Exception e) {
                LogModule.Common.error("SaTokenTask", "Exception happens, " + e);
            }
        });
        // The batch is cleared and nulled before the permanent listeners run, so a requestToken
        // made by one of them opens a new batch instead of joining this one.
        pendingCallbacks.clear();
        pendingCallbacks = null;

        listeners.forEach(listener -> {
            try {
                if (isSuccess) {
                    listener.onResult();
                } else {
                    listener.onError(-1005);
                }
            } catch (Exception e) {
                LogModule.Common.error("SaTokenTask", "Exception happens, " + e);
            }
        });
    }
}
