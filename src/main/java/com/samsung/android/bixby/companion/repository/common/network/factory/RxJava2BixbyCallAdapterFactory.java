/*
 * A Retrofit call adapter factory that lets the stock RxJava 2 factory choose an adapter for each
 * service method's return type. It then wraps that adapter in RxJava2BixbyCallAdapter, passing the
 * shared flag that decides whether an access token is required.
 */
package com.samsung.android.bixby.companion.repository.common.network.factory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import com.samsung.android.bixby.bridge.LogBridge;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RxJava2BixbyCallAdapterFactory extends CallAdapter.Factory {

    private static final String TAG = "RxJava2BixbyCallAdapterFactory";
    private final RxJava2CallAdapterFactory mFactory = RxJava2CallAdapterFactory.create();
    private final boolean mIsSaTokenRequired;

    private RxJava2BixbyCallAdapterFactory(boolean isSaTokenRequired) {
        mIsSaTokenRequired = isSaTokenRequired;
    }

    public static CallAdapter.Factory create(boolean isSaTokenRequired) {
        return new RxJava2BixbyCallAdapterFactory(isSaTokenRequired);
    }

    @Override
    public CallAdapter get(Type type, Annotation[] annotations, Retrofit retrofit) {
        LogBridge.debug(TAG, "get() : " + type);
        CallAdapter result = this.mFactory.get(type, annotations, retrofit);
        // Null means the return type is not a reactive type the stock factory handles, so Retrofit
        // moves on to its next adapter factory.
        if (result == null) {
            return null;
        }
        return new RxJava2BixbyCallAdapter<>(result, mIsSaTokenRequired);
    }
}
