/*
 * Decorates a standard RxJava 2 call adapter so that each Single, Observable, Completable or Maybe
 * it returns does four things. It converts HTTP errors into typed exceptions, checks for a missing
 * access token when subscribed, subscribes on the I/O scheduler, and retries through the handler
 * each typed exception supplies. Any other adapted type passes through unchanged.
 */
package com.samsung.android.bixby.companion.repository.common.network.factory;

import com.samsung.android.bixby.companion.repository.core.BixbyCompanionContext;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;

import android.text.TextUtils;

import com.samsung.android.bixby.companion.repository.common.network.factory.exception.ExceptionFactory;
import com.samsung.android.bixby.companion.repository.common.network.factory.exception.TokenInvalidException;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;

import com.samsung.android.bixby.bridge.LogBridge;

import retrofit2.Call;
import retrofit2.CallAdapter;

public class RxJava2BixbyCallAdapter<R> implements CallAdapter<R, Object> {

    private static final String TAG = "RxJava2BixbyCallAdapter";
    private final CallAdapter mAdapter;
    /**
     * When true, subscription fails early if an account is available but the provider returns an
     * empty token.
     */
    private final boolean mIsSaTokenRequired;

    public RxJava2BixbyCallAdapter(CallAdapter adapter, boolean isSaTokenRequired) {
        mAdapter = adapter;
        mIsSaTokenRequired = isSaTokenRequired;
    }

    private Consumer<Disposable> getTokenCheckConsumerIfNeeded() {
        return s -> checkToken(s);
    }

    /**
     * Runs inside doOnSubscribe, which sits downstream of onErrorResumeNext. The thrown
     * TokenInvalidException therefore skips the converter and reaches retryWhen directly, where
     * its handler requests a fresh token and resubscribes. When the flag is false or no provider
     * is set, nothing is checked.
     */
    private void checkToken(Disposable disposable) {
        LogBridge.debug(TAG, "onSubscribe()");
        // signed in, but no access token available
        if (mIsSaTokenRequired
                && BixbyCompanionContext.getSaInfoProvider() != null && SaHelper.isAccountAvailable()
                && TextUtils.isEmpty(BixbyCompanionContext.getSaInfoProvider().provideAuthToken())) {
            LogBridge.debug(TAG, "token error");
            throw new TokenInvalidException("", "");
        }
    }

    @Override
    public Type responseType() {
        return this.mAdapter.responseType();
    }

    @Override
    public Object adapt(Call<R> call) {
        // The wrapped adapter produces the reactive type that matches the service method's
        // declared return type.
        Object adapt = this.mAdapter.adapt(call);

        // handle errors
        if (adapt instanceof Single) {
            // Order matters: errors are converted first, the token check runs as each subscription
            // starts, and subscribeOn moves the subscription to an I/O thread. retryWhen then
            // resubscribes this whole chain, so every retry repeats the token check and the HTTP
            // call on that scheduler.
            return ((Single) adapt)
                    .onErrorResumeNext(ExceptionFactory.createSingleConverter())
                    .doOnSubscribe(getTokenCheckConsumerIfNeeded())
                    .subscribeOn(Schedulers.io())
                    .retryWhen(ExceptionFactory.createFlowableHandler());
        } else if (adapt instanceof Observable) {
            // Observable needs its own handler because its retryWhen receives an Observable of
            // errors rather than a Flowable.
            return ((Observable) adapt)
                    .onErrorResumeNext(ExceptionFactory.createObservableConverter())
                    .doOnSubscribe(getTokenCheckConsumerIfNeeded())
                    .subscribeOn(Schedulers.io())
                    .retryWhen(ExceptionFactory.createObservableHandler());
        } else if (adapt instanceof Completable) {
            return ((Completable) adapt)
                    .onErrorResumeNext(ExceptionFactory.createCompletableConverter())
                    .doOnSubscribe(getTokenCheckConsumerIfNeeded())
                    .subscribeOn(Schedulers.io())
                    .retryWhen(ExceptionFactory.createFlowableHandler());
        } else if (adapt instanceof Maybe) {
            return ((Maybe) adapt)
                    .onErrorResumeNext(ExceptionFactory.createMaybeConverter())
                    .doOnSubscribe(getTokenCheckConsumerIfNeeded())
                    .subscribeOn(Schedulers.io())
                    .retryWhen(ExceptionFactory.createFlowableHandler());
        }
        // Other results, such as a Flowable, are returned without error conversion, token check or
        // retry.
        return adapt;
    }
}
