/*
 * Retrofit call adapter factory that delegates to the stock RxJava2CallAdapterFactory and wraps
 * each adapter it returns in RxJava2BixbyCallAdapter, so reactive service methods share one
 * error-handling pipeline.
 */
package com.samsung.android.bixby.agent.data.common.network.factory;

import com.samsung.android.bixby.agent.common.log.Log;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RxJava2BixbyCallAdapterFactory extends CallAdapter.Factory {

    public final RxJava2CallAdapterFactory mFactory = RxJava2CallAdapterFactory.create();

    public static CallAdapter.Factory create() {
        return new RxJava2BixbyCallAdapterFactory();
    }

    @Override
    @SuppressWarnings("unchecked")
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {

        Log.Repository.i("RxJava2BixbyCallAdapterFactory", "get() : " + returnType);

        CallAdapter adapter = mFactory.get(returnType, annotations, retrofit);
        // Returning null tells Retrofit that this factory cannot handle the return type, so
        // Retrofit moves on to the next registered factory.
        if (adapter == null) {
            return null;
        }
        return new RxJava2BixbyCallAdapter<>(adapter);
    }

}
