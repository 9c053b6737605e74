/*
 * Wraps a Retrofit RxJava2 call adapter so that each Single, Observable, Completable or Maybe it
 * yields gets the same error pipeline. ExceptionFactory converts raw failures into typed
 * exceptions, and a token check runs on subscribe. The call is moved to the io scheduler, and
 * retryWhen lets the matched exception's handler choose to resubscribe, finish or fail. Any other
 * adapted type is returned unchanged.
 */
package com.samsung.android.bixby.agent.data.common.network.factory;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.data.common.network.factory.exception.ExceptionFactory;
import com.samsung.android.bixby.agent.data.common.network.factory.exception.TokenInvalidException;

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

    public final CallAdapter<R, Object> mAdapter;

    public RxJava2BixbyCallAdapter(CallAdapter<R, Object> adapter) {
        this.mAdapter = adapter;
    }

    @Override
    public Type responseType() {
        return mAdapter.responseType();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object adapt(Call<R> call) {
        Object result = mAdapter.adapt(call);

        // Order matters: onErrorResumeNext sits below retryWhen, so the retry handler sees
        // converted exceptions. The token check sits below it too, so a TokenInvalidException
        // thrown at subscribe reaches the handler, which can refresh the token and resubscribe.
        if (result instanceof Single) {

            return ((Single) result)
                    .onErrorResumeNext(ExceptionFactory.createSingleConverter())
                    .doOnSubscribe(getTokenCheckConsumer())
                    .subscribeOn(Schedulers.io())
                    .retryWhen(ExceptionFactory.createFlowableHandler())
                    ;
        } else if (result instanceof Observable) {

            // Observable takes the Observable-typed retry handler. Single, Completable and Maybe
            // take the Flowable-based one, because their retryWhen operators accept a Flowable of
            // errors.
            return ((Observable) result)
                    .onErrorResumeNext(ExceptionFactory.createObservableConverter())
                    .doOnSubscribe(getTokenCheckConsumer())
                    .subscribeOn(Schedulers.io())
                    .retryWhen(ExceptionFactory.createObservableHandler())
                    ;
        } else if (result instanceof Completable) {
            return ((Completable) result)
                    .onErrorResumeNext(ExceptionFactory.createCompletableConverter())
                    .doOnSubscribe(getTokenCheckConsumer())
                    .subscribeOn(Schedulers.io())
                    .retryWhen(ExceptionFactory.createFlowableHandler())
                    ;
        } else if (result instanceof Maybe) {
            return ((Maybe) result)
                    .onErrorResumeNext(ExceptionFactory.createMaybeConverter())
                    .doOnSubscribe(getTokenCheckConsumer())
                    .subscribeOn(Schedulers.io())
                    .retryWhen(ExceptionFactory.createFlowableHandler())
                    ;
        }

        return result;
    }

    /**
     * Fails the subscription before any request is sent when SaHelper reports an available account
     * but returns no SaInfo. The thrown exception carries an empty code and message.
     */
    public final Consumer<Disposable> getTokenCheckConsumer() {
        return disposable -> {
            Log.Repository.i("RxJava2BixbyCallAdapter", "onSubscribe()");
            if (SaHelper.isAccountAvailable() && SaHelper.getSaInfo() == null) {
                Log.Repository.i("RxJava2BixbyCallAdapter", "token error");
                throw new TokenInvalidException("", "");
            }
        };
    }

}
