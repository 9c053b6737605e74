/*
 * Runs work only when the account token is valid. executeIfTokenIsValid subscribes a new one-shot
 * subject on the core handler's looper, then either emits true at once when the cached account
 * info is complete, or calls requestToken, whose listener later emits true or false and completes
 * the subject. True runs the runnable; false or an error reaches the consumer. Each successful
 * check or refresh goes through updateToken, which refreshes cloud headers, sets the tracker user
 * id and sends a broadcast. Each call replaces the shared subject and disposable, so only the
 * latest pending call gets a callback; cancelExecution and onDestroy drop it.
 */
package com.samsung.android.bixby.agent.coreservice.delegator;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.bus.BixbyEventBus;
import com.samsung.android.bixby.agent.common.AppComponents;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.SaLastErrorHolder;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.TokenListener;
import com.samsung.android.bixby.agent.common.util.AuthHelper;
import com.samsung.android.bixby.agent.request.CloudService;
import com.samsung.android.bixby.agent.exception.NetworkBlockedException;
import com.samsung.android.bixby.agent.lifecycle.CoreServiceLifeCycleObserver;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.ui.notification.BixbyError;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyErrorNotification;

import dagger.Lazy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.function.Consumer;

public class AuthenticationManager implements CoreServiceLifeCycleObserver {
    private static final String TAG = "AuthenticationManager";

    private final Context mContext;
    private final Handler mCoreHandler;

    /**
     * Resolved only inside updateToken, once account info has passed validation or a refresh has
     * finished.
     */
    private final Lazy<CloudService> mCloudService;
    private Disposable mTokenUpdateDisposal;
    /**
     * The token listener reads this field when its result arrives, so it signals whichever subject
     * the most recent executeIfTokenIsValid call created.
     */
    private Subject<Boolean> mTokenUpdateSubject;

    public AuthenticationManager(Context context, Handler handler,
                          Lazy<CloudService> cloudService) {
        mContext = context;
        mCoreHandler = handler;
        mCloudService = cloudService;
    }

    @Override
    public void onCreate() {
        // do nothing
    }

    @Override
    public void onDestroy() {
        // Sends the same broadcast that updateToken sends, then disposes any pending subscription
        // so its runnable or consumer never runs.
        updateAlarmManagerForTokenRefresh();
        if (mTokenUpdateDisposal != null && !mTokenUpdateDisposal.isDisposed()) {
            mTokenUpdateDisposal.dispose();
        }
    }

    public void executeIfTokenIsValid(Runnable runnable, Consumer<Throwable> consumer) {
        // A PublishSubject only delivers items emitted after subscription, so the subscribe below
        // must come before the emission that follows it.
        mTokenUpdateSubject = PublishSubject.create();
        if (mTokenUpdateDisposal != null && !mTokenUpdateDisposal.isDisposed()) {
            mTokenUpdateDisposal.dispose();
        }
        // Callbacks run on the core handler's looper, whatever thread the token listener reports
        // on.
        mTokenUpdateDisposal = mTokenUpdateSubject
                .observeOn(AndroidSchedulers.from(this.mCoreHandler.getLooper()))
                .subscribe((result) -> {
                            if (result) {
                                runnable.run();
                            } else {
                                consumer.accept(new IllegalStateException("token update failed"));
                            }
                        },
                        (error) -> {
                            Log.CoreSvc.e(TAG, "onError : " + error.getMessage());
                            consumer.accept(error);
                            // Disposes after reporting the error, so later emissions are ignored.
                            mTokenUpdateDisposal.dispose();
                        });
        // When it returns true, isSaInfoValid has already pushed fresh headers through
        // updateToken.
        if (isSaInfoValid()) {
            Log.CoreSvc.d(TAG, "token is valid.");
            mTokenUpdateSubject.onNext(true);
            // Completing the subject makes hasComplete true, so a later token callback for this
            // subject emits nothing more.
            mTokenUpdateSubject.onComplete();
        } else {
            Log.CoreSvc.d(TAG, "token is invalid.");
            // The outcome arrives later through the TokenListener callbacks below.
            requestToken();
        }
    }

    public void cancelExecution() {
        if (mTokenUpdateDisposal != null && !mTokenUpdateDisposal.isDisposed()) {
            mTokenUpdateDisposal.dispose();
        }
    }

    /**
     * The error handler also calls this on auth failures; then the subject may be null or already
     * complete, and the listener only refreshes headers and emits nothing.
     */
    public void requestToken() {
        Log.CoreSvc.i(TAG, "requestToken()");
        SaHelper.requestToken(new TokenListener() {
            @Override
            public void onResult() {
                Log.CoreSvc.d(TAG, "token was updated.");
                SaInfo saInfo = SaHelper.getSaInfo();
                // updateToken returns early on null info, but true is still emitted below.
                updateToken(saInfo);
                if (mTokenUpdateSubject != null && !mTokenUpdateSubject.hasComplete()) {
                    mTokenUpdateSubject.onNext(true);
                    mTokenUpdateSubject.onComplete();
                }
            }

            @Override
            public void onError(int errorCode) {
                Log.CoreSvc.e(TAG, "Fail to update SA token :" + errorCode);
                if (mTokenUpdateSubject != null && !mTokenUpdateSubject.hasComplete()) {
                    // Only error code -1004 together with the blocked-network flag publishes the
                    // notification; every failure still emits false.
                    if (errorCode == -1004 && SaLastErrorHolder.isNetworkBlocked()) {
                        Log.CoreSvc.e(TAG, "onError : " + errorCode);
                        final BixbyErrorNotification bixbyNotification = new BixbyErrorNotification("background network is blocked.", new NetworkBlockedException(getSaAppName(), "background network is blocked."), BixbyError.BACKGROUND_NETWORK_BLOCKED);
                        BixbyEventBus.getInstance().publish("Error", bixbyNotification);
                    }
                    mTokenUpdateSubject.onNext(false);
                    mTokenUpdateSubject.onComplete();
                }
            }
        });
    }

    private void updateToken(SaInfo saInfo) {
        Log.CoreSvc.i(TAG, "updateToken()");
        if (saInfo == null) {
            Log.CoreSvc.e(TAG, "saInfo is null. Fail to refresh SA Token");
            return;
        }
        CloudService cloudService = mCloudService.get();
        // Headers are rebuilt from AuthHelper for the current context and handed to the cloud
        // service.
        cloudService.setHeaders(mContext, AuthHelper.getHeaders(mContext));
        BixbyTracker.setUserId(saInfo.getUserId());
        updateAlarmManagerForTokenRefresh();

        Log.CoreSvc.i(TAG, "updateToken()-");
    }

    /**
     * True only when SaHelper reports a valid token and the auth token, API server URL and user id
     * are all non-empty; for example, info with an empty user id returns false, and
     * executeIfTokenIsValid then requests a new token.
     */
    private boolean isSaInfoValid() {
        if (!SaHelper.isTokenValid()) {
            return false;
        }

        SaInfo saInfo = SaHelper.getSaInfo();
        if (saInfo == null || TextUtils.isEmpty(saInfo.getAuthToken()) || TextUtils.isEmpty(saInfo.getApiServerUrl()) || TextUtils.isEmpty(saInfo.getUserId())) {
            return false;
        }
        updateToken(saInfo);
        return true;
    }

    /**
     * Sends an explicit broadcast with no action to the receiver class that AppComponents names.
     */
    private void updateAlarmManagerForTokenRefresh() {
        Intent intent = new Intent();
        intent.setClassName(mContext, AppComponents.getBootCompleteReceiverName());
        mContext.sendBroadcast(intent);
    }

    @Override
    public int getThreadType() {
        return 1;
    }

    /**
     * Looks up the sign-in app's label, choosing the package by whether the SDK is above P; if
     * that package is not installed it logs and returns a fixed fallback label.
     */
    private String getSaAppName() {
        int flags = 128;
        PackageManager pm = mContext.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? "com.sybebex.app.signin" : "com.samsung.android.mobileservice", flags);
            return (String) pm.getApplicationLabel(info);
        } catch (PackageManager.NameNotFoundException e) {
            Log.CoreSvc.e(TAG, "Can't find Sa client name : " + e.getMessage());
        }
        return "Samsung Account";
    }
}
