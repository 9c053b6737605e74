/*
 * Turns a Retrofit Call into a LiveData that runs the request when the LiveData first gains an
 * active observer, and publishes the reply as an ApiResponse. The factory builds one adapter with
 * the body type, and each adapt call wraps a single Call.
 */
package com.samsung.android.bixby.companion.repository.data.remote.api;

import androidx.lifecycle.LiveData;

import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<ApiResponse<R>>> {
    /**
     * The body type Retrofit converts the reply into, taken from ApiResponse<R> by the factory.
     */
    private final Type responseType;

    public LiveDataCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public LiveData<ApiResponse<R>> adapt(final Call<R> call) {
        return new LiveData<ApiResponse<R>>() {
            AtomicBoolean started = new AtomicBoolean(false);

            @Override
            protected void onActive() {
                super.onActive();
                // onActive() may run more than once. The flag lets only the first run start the call, and
                // later runs do nothing.
                if (started.compareAndSet(false, true)) {
                    // Successful replies and HTTP errors both arrive through onResponse, and only
                    // transport failures arrive through onFailure. postValue accepts values from
                    // any thread and hands them to the main thread.
                    call.enqueue(new Callback<R>() {
                        @Override
                        public void onResponse(Call<R> call, Response<R> response) {
                            postValue(new ApiResponse<>(response));
                        }

                        @Override
                        public void onFailure(Call<R> call, Throwable throwable) {
                            postValue(new ApiResponse<>(throwable));
                        }
                    });
                }
            }
        };
    }
}
