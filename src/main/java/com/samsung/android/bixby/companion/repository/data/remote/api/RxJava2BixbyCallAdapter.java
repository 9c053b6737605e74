/*
 * Decorates the RxJava 2 adapter's result so that each Single, Observable, Completable or Maybe
 * gets the same handling. ExceptionFactory turns HTTP errors into typed exceptions, a token check
 * runs on every subscription, the request runs on the io scheduler, and retryWhen lets the matched
 * exception decide whether to subscribe again. Any other stream type is returned as the delegate
 * built it.
 */
package com.samsung.android.bixby.companion.repository.data.remote.api;

import com.samsung.android.bixby.bridge.FeatureBridge;
import com.samsung.android.bixby.bridge.LogBridge;
import com.samsung.android.bixby.companion.repository.data.remote.api.exception.ExceptionFactory;
import com.samsung.android.bixby.companion.repository.data.remote.api.exception.TokenInvalidException;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

public class RxJava2BixbyCallAdapter<R> implements CallAdapter<R, Object> {
    private final CallAdapter<R, Object> delegate;
    /**
     * When true, each subscription may be stopped by checkTokenOnSubscribe.
     */
    private final boolean checkToken;

    public RxJava2BixbyCallAdapter(CallAdapter<R, Object> callAdapter, boolean checkToken) {
        delegate = callAdapter;
        this.checkToken = checkToken;
    }

    @Override
    public Type responseType() {
        return delegate.responseType();
    }

    private void checkTokenOnSubscribe(Disposable d) {
        LogBridge.info("RxJava2BixbyCallAdapter", "onSubscribe()");
        // doOnSubscribe delivers an exception thrown here as onError. Because the exception is
        // already a TokenInvalidException and sits after onErrorResumeNext, it reaches retryWhen
        // without conversion, and its token-refresh handler decides whether to subscribe again.
        if (checkToken && FeatureBridge.isBixbyEnabled() && !FeatureBridge.isReviewEnabled()) {
            LogBridge.info("RxJava2BixbyCallAdapter", "token error");
            throw new TokenInvalidException("", "");
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object adapt(Call<R> call) {
        Object o = delegate.adapt(call);
        if (o instanceof Single) {
            // The order matters. onErrorResumeNext comes first so that retryWhen sees converted
            // exceptions, and retryWhen comes last so that each retry resubscribes the whole
            // chain, repeating the token check and the request on io.
            return ((Single)o)
                .onErrorResumeNext(ExceptionFactory.singleErrorMapper())
                .doOnSubscribe(createSubscribeConsumer())
                .subscribeOn(Schedulers.io())
                .retryWhen(ExceptionFactory.flowableRetryMapper());
        } else if (o instanceof Observable) {
            // Observable's retryWhen takes an Observable of errors, so it needs its own mapper,
            // while the other three types use the Flowable one.
            return ((Observable)o)
                .onErrorResumeNext(ExceptionFactory.observableErrorMapper())
                .doOnSubscribe(createSubscribeConsumer())
                .subscribeOn(Schedulers.io())
                .retryWhen(ExceptionFactory.observableRetryMapper());
        } else if (o instanceof Completable) {
            return ((Completable)o)
                .onErrorResumeNext(ExceptionFactory.completableErrorMapper())
                .doOnSubscribe(createSubscribeConsumer())
                .subscribeOn(Schedulers.io())
                .retryWhen(ExceptionFactory.flowableRetryMapper());
        } else if (o instanceof Maybe) {
            return ((Maybe) o)
                .onErrorResumeNext(ExceptionFactory.maybeErrorMapper())
                .doOnSubscribe(createSubscribeConsumer())
                .subscribeOn(Schedulers.io())
                .retryWhen(ExceptionFactory.flowableRetryMapper());
        }
        return o;
    }

    private Consumer<Disposable> createSubscribeConsumer() {
        return this::checkTokenOnSubscribe;
    }
}
