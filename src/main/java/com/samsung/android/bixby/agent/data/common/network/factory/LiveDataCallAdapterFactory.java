/*
 * Picks the call adapter for a Retrofit API method from its declared return type. A LiveData whose
 * type argument is a parameterized ApiResponse gets a LiveDataCallAdapter for the inner type.
 */
package com.samsung.android.bixby.agent.data.common.network.factory;

import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Serves API methods that return LiveData<ApiResponse<T>>; other return types are left to the
 * other factories.
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    public static LiveDataCallAdapterFactory create() {
        return new LiveDataCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != LiveData.class) {
            // Returning null tells Retrofit to ask the next registered factory.
            return null;
        }
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(observableType) != ApiResponse.class) {
            // A LiveData of anything but ApiResponse is rejected at Retrofit setup instead of
            // being passed on.
            throw new IllegalArgumentException("type must be a resource");
        }
        if (!(observableType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("resource must be parameterized");
        }
        // For LiveData<ApiResponse<User>>, the adapter gets User as the body type that Retrofit
        // converts.
        return new LiveDataCallAdapter<>(getParameterUpperBound(0, (ParameterizedType) observableType));
    }
}
