/*
 * Turns a Retrofit Call into a LiveData. The adapter reports responseType to Retrofit as the body
 * type to convert. adapt wraps the call so that its single enqueue posts either the response or
 * the throwable as one ApiResponse.
 */
package com.samsung.android.bixby.agent.data.common.network.factory;

import androidx.lifecycle.LiveData;

import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapts a call into a LiveData that sets one ApiResponse, for success and failure alike. The call
 * starts when the LiveData first becomes active.
 */
public class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<ApiResponse<R>>> {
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
            // onActive runs again each time observers return after all have left. compareAndSet
            // lets only the first run through, so the call is enqueued once, as a Retrofit Call
            // allows.
            private final AtomicBoolean started = new AtomicBoolean(false);

            @Override
            protected void onActive() {
                super.onActive();
                if (started.compareAndSet(false, true)) {
                    call.enqueue(new Callback<R>() {
                        @Override
                        public void onResponse(Call<R> call, Response<R> response) {
                            // postValue accepts calls from any thread. A non-2xx HTTP response
                            // also arrives here, not in onFailure, so ApiResponse sees both kinds
                            // of reply.
                            postValue(new ApiResponse<>(response));
                        }

                        @Override
                        public void onFailure(Call<R> call, Throwable throwable) {
                            // Network errors and conversion failures end here, and the LiveData
                            // gets one ApiResponse built from the throwable.
                            postValue(new ApiResponse<>(throwable));
                        }
                    });
                }
            }
        };
    }
}
