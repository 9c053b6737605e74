/*
 * Holds queued work until an account token is in place and keeps the cloud client's headers in
 * step with it. requestTokenAndRun makes a fresh subject, subscribes to it on the handler's
 * looper, queues the runnable, then emits at once or asks the account helper for a token, whose
 * listener later emits or fails the subject. Emission runs the whole queue; failure reports to the
 * caller's callback, disposes the subscription and drops the queue. A usable token also updates
 * request headers and the tracker's user id and sends a broadcast to the app's boot-complete
 * receiver.
 */
package com.samsung.android.bixby.agent.coreservice.conversation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.OnDeviceBixbyFeatureChecker;
import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.capsule.action.ErrorCode;
import com.samsung.android.bixby.agent.common.AppComponents;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.SaTestConfig;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.TokenListener;
import com.samsung.android.bixby.agent.common.util.AuthHelper;
import com.samsung.android.bixby.agent.event.DefaultEventBus;
import com.samsung.android.bixby.agent.exception.NetworkBlockedException;
import com.samsung.android.bixby.agent.edgecase.EdgeCaseChecker;
import com.samsung.android.bixby.agent.edgecase.EdgeCaseType;
import com.samsung.android.bixby.agent.request.CloudService;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.viv.event.ErrorEvent;

import dagger.Lazy;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Makes sure an account token is in place before queued work runs. requestTokenAndRun queues a
 * runnable, and the queue drains once the token subject emits.
 */
public class AuthenticationManager implements LifecycleCallback {
    private final Context context;
    private final Handler handler;
    private final Lazy<CloudService> accountProvider;
    /**
     * Replaced on each requestTokenAndRun; the token listener acts on whichever subject is current
     * when it calls back.
     */
    private Subject<Boolean> tokenSubject;
    private Disposable subscription;
    /**
     * requestTokenAndRun never clears this list, so runnables queued by an earlier call still run
     * on the next emission.
     */
    private CopyOnWriteArrayList<Runnable> pendingRunnables = new CopyOnWriteArrayList<>();
    
    public AuthenticationManager(Context context, Handler hd, Lazy<CloudService> cloudServiceProvider) {
        this.context = context;
        this.handler = hd;
        this.accountProvider = cloudServiceProvider;
    }


    /**
     * Label of the account client, used in the network-blocked error; the package looked up
     * depends on whether the SDK is above Android P, and a missing package yields the fixed label.
     */
    private String getAppLabel() {
        PackageManager pm = this.context.getPackageManager();
        String name = "Samsung Account";
        try {
            return (String) pm.getApplicationLabel(pm.getApplicationInfo(Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? "com.sybebex.app.signin" : "com.samsung.android.mobileservice", PackageManager.GET_META_DATA));
        } catch (PackageManager.NameNotFoundException e) {
            LogModule.CoreSvc.error("AuthenticationManager", "Can't find Sa client name : " + e.getMessage());
            return name;
        }
    }

    /**
     * True only when the helper reports a valid token and SaInfo has a non-empty auth token, API
     * server URL and user id; only then are headers refreshed. A null info or any empty field
     * returns false with no side effect.
     */
    private boolean refreshTokenIfValid() {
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
     * When the queue has entries, all of them run and the given runnable does not run separately,
     * since requestTokenAndRun queued it. It runs alone only if the queue was emptied first. The status
     * value is ignored.
     */
    private void drainPending(Runnable pendingRunnable, Boolean status) {
        if (!this.pendingRunnables.isEmpty()) {
            this.pendingRunnables.forEach(Runnable::run);
            this.pendingRunnables.clear();
            return;
        }
        pendingRunnable.run();
    }

    /**
     * Runs on the handler's looper after the subject fails: the caller's callback first, then the
     * subscription is disposed and queued runnables are dropped without running.
     */
    private void onTokenError(Consumer<Throwable> errorCallback, Throwable error) {
        LogModule.CoreSvc.error("AuthenticationManager", "onError : " + error.getMessage());
        errorCallback.accept(error);
        this.subscription.dispose();
        this.pendingRunnables.clear();
    }

    /**
     * Explicit intent by class name in this app's package, so only the named receiver gets it.
     */
    private void sendSaBroadcast() {
        Intent intent = new Intent();
        intent.setClassName(this.context, AppComponents.getBootCompleteReceiverName());
        this.context.sendBroadcast(intent);
    }

    /**
     * A null info is logged and skipped, leaving headers and user id unchanged.
     */
    private void updateToken(SaInfo info) {
        LogModule.CoreSvc.info("AuthenticationManager", "updateToken()");
        if (info == null) {
            LogModule.CoreSvc.error("AuthenticationManager", "saInfo is null. Fail to refresh SA Token");
            return;
        }
        this.accountProvider.get().setHeaders(this.context, AuthHelper.getHeaders(this.context));
        BixbyTracker.setUserId(info.getUserId());
        sendSaBroadcast();
        LogModule.CoreSvc.info("AuthenticationManager", "updateToken()-");
    }

    @Override
    public void onStart() {
    }


    @Override
    public void onStop() {
        // Broadcasts even with no token work pending; unlike cancelSubscription, onStop keeps the
        // queue.
        sendSaBroadcast();
        Disposable disposable = this.subscription;
        if (disposable != null && !disposable.isDisposed()) {
            this.subscription.dispose();
        }
    }

    public void cancelSubscription() {
        Disposable disposable = this.subscription;
        if (disposable != null && !disposable.isDisposed()) {
            this.subscription.dispose();
        }
        this.pendingRunnables.clear();
    }

    /**
     * Each call replaces the subject and disposes the prior subscription but keeps the queue. For
     * example, A is queued while a token request is outstanding and then B arrives: the old
     * subscription is dropped, the queue holds A then B, and one emission runs both in that order.
     */
    public void requestTokenAndRun(Runnable pendingRunnable, Consumer<Throwable> errorCallback) {
        this.tokenSubject = PublishSubject.create();
        Disposable disposable = this.subscription;
        if (disposable != null && !disposable.isDisposed()) {
            this.subscription.dispose();
        }
        // The subscription must exist before any onNext, because a PublishSubject does not replay
        // earlier items; observeOn moves delivery onto the handler's looper, so queued work runs
        // there and not inside this call.
        this.subscription = this.tokenSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.from(this.handler.getLooper())).subscribe(aBoolean -> {
            drainPending(pendingRunnable, aBoolean);
        }, error -> onTokenError(errorCallback, error));
        this.pendingRunnables.add(pendingRunnable);
        boolean isTokenValid = refreshTokenIfValid();
        // A token request goes out only when the token is invalid and offline commands are
        // unavailable. With an invalid token but offline commands available, the log shows false
        // and the queue still runs.
        if (!isTokenValid && !OnDeviceBixbyFeatureChecker.getInstance().isOfflineCommandAvailable()) {
            LogModule.CoreSvc.info("AuthenticationManager", "token is invalid.");
            requestTokenFromAccount();
            return;
        }
        LogModule.CoreSvc.info("AuthenticationManager", "token is valid? " + isTokenValid);
        this.tokenSubject.onNext(true);
        this.tokenSubject.onComplete();
    }

    /**
     * Both callbacks act only on a subject that exists and has not completed, so a late result or
     * error leaves a finished subject untouched.
     */
    void requestTokenFromAccount() {
        LogModule.CoreSvc.info("AuthenticationManager", "requestToken()");
        SaHelper.requestToken(new TokenListener() {
            @Override
            public void onError(int errorCode) {
                String msg = "Fail to update SA token :" + errorCode;
                LogModule.CoreSvc.error("AuthenticationManager", msg);
                if (AuthenticationManager.this.tokenSubject != null && !AuthenticationManager.this.tokenSubject.hasComplete()) {
                    // Code -1004 in test mode posts a network-blocked error naming the account
                    // client, -1008 shows an edge-case screen, and any other code posts a token
                    // update failure; in all three cases the subject then fails with the message.
                    if (errorCode == -1004 && SaTestConfig.isTestMode()) {
                        msg = "background network is blocked.";
                        ErrorEvent errorEvent = new ErrorEvent("background network is blocked.", new NetworkBlockedException(AuthenticationManager.this.getAppLabel(), "background network is blocked."), ErrorCode.BACKGROUND_NETWORK_BLOCKED);
                        DefaultEventBus.getInstance().postEvent("Error", errorEvent);
                    } else if (errorCode == -1008) {
                        EdgeCaseChecker.showEdgeCase(AuthenticationManager.this.context, EdgeCaseType.SA_INFO_CHANGED);
                    } else {
                        DefaultEventBus.getInstance().postEvent("Error", new ErrorEvent(msg, null, ErrorCode.SATOKEN_UPDATE_FAIL));
                    }
                    AuthenticationManager.this.tokenSubject.onError(new Throwable(msg));
                }
            }

            @Override
            public void onResult() {
                LogModule.CoreSvc.debug("AuthenticationManager", "token was updated.");
                SaInfo info = SaHelper.getSaInfo();
                // Headers update even if the subject is gone. With null info, updateToken returns
                // early, yet the subject still emits true.
                AuthenticationManager.this.updateToken(info);
                if (AuthenticationManager.this.tokenSubject != null && !AuthenticationManager.this.tokenSubject.hasComplete()) {
                    AuthenticationManager.this.tokenSubject.onNext(true);
                    AuthenticationManager.this.tokenSubject.onComplete();
                }
            }

        });
    }

    @Override
    public int getPriority() {
        return 1;
    }
}
