/*
 * Builds a Retrofit client for a given base URL that decodes JSON with Gson and returns RxJava 2
 * types.
 */
package com.samsung.android.bixby.agent.odt;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

class ApiClientFactory {
    /**
     * A fresh OkHttpClient is built on every call, so clients share nothing.
     */
    static Retrofit createClient(String base) {
        return new Retrofit.Builder().baseUrl(base).client(new okhttp3.OkHttpClient.Builder().build()).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }
}
