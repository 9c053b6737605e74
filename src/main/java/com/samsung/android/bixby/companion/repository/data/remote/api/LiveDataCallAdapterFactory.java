/*
 * Tells Retrofit how to serve service methods declared to return LiveData<ApiResponse<T>>: it
 * checks the declared type one layer at a time and passes T to a LiveDataCallAdapter.
 */
package com.samsung.android.bixby.companion.repository.data.remote.api;

import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class LiveDataCallAdapterFactory extends CallAdapter.Factory {
    public static LiveDataCallAdapterFactory create() {
        return new LiveDataCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawObservableType = CallAdapter.Factory.getRawType(returnType);
        if (rawObservableType != LiveData.class) {
            // Returning null lets Retrofit try the next registered factory for this method.
            return null;
        }
        // Example: for LiveData<ApiResponse<User>>, observableType is ApiResponse<User> and
        // bodyType below is User, while LiveData<User> fails the next check.
        Type observableType = CallAdapter.Factory.getParameterUpperBound(0, (ParameterizedType) returnType);
        Class<?> rawType = CallAdapter.Factory.getRawType(observableType);
        if (rawType != ApiResponse.class) {
            throw new IllegalArgumentException("type must be a resource");
        }
        if (!(observableType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("resource must be parameterized");
        }
        Type bodyType = CallAdapter.Factory.getParameterUpperBound(0, (ParameterizedType) observableType);
        return new LiveDataCallAdapter<>(bodyType);
    }
}
