/*
 * Wraps each adapter from RxJava2CallAdapterFactory in a RxJava2BixbyCallAdapter, passing along
 * the token-check flag chosen at create.
 */
package com.samsung.android.bixby.companion.repository.data.remote.api;

import com.samsung.android.bixby.bridge.LogBridge;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RxJava2BixbyCallAdapterFactory extends CallAdapter.Factory {

    /**
     * create() without a scheduler yields adapters that execute calls synchronously on the
     * subscribing thread, which is why the wrapping adapter adds subscribeOn(Schedulers.io()).
     */
    private final RxJava2CallAdapterFactory delegate = RxJava2CallAdapterFactory.create();

    private final boolean checkToken;

    private RxJava2BixbyCallAdapterFactory(boolean checkToken) {
        this.checkToken = checkToken;
    }

    public static CallAdapter.Factory create(boolean checkToken) {
        return new RxJava2BixbyCallAdapterFactory(checkToken);
    }

    @Override
    @SuppressWarnings("unchecked")
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        LogBridge.info("RxJava2BixbyCallAdapterFactory", "get() : " + returnType);
        CallAdapter delegate = this.delegate.get(returnType, annotations, retrofit);
        if (delegate == null) {
            // A null delegate means the return type is not an RxJava type, so Retrofit moves on to
            // other factories.
            return null;
        }
        return new RxJava2BixbyCallAdapter<>(delegate, checkToken);
    }
}
