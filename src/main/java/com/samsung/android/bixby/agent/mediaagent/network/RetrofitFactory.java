/*
 * Builds one Retrofit client per ServiceConfig. The config's URL becomes the base URL, and every
 * outgoing request carries that config's headers before it reaches the logging interceptor. Calls
 * come back as RxJava 2 types with Gson-parsed bodies.
 */
package com.samsung.android.bixby.agent.mediaagent.network;

import com.samsung.android.bixby.agent.config2.ProvisionUtil;

import okhttp3.OkHttpClient;
import okhttp3.Headers;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {

    /**
     * Creates a retrofit client for a associated {@link ServiceConfig}
     *
     * @return the retrofit
     */
    public static Retrofit createRetrofit(ServiceConfig config) {
        okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor(new HttpLogger());
        // Bodies are logged only on QA or engineering builds; elsewhere the interceptor keeps its
        // default level NONE and logs nothing.
        if (ProvisionUtil.isQaOrEngBuild()) {
            logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
        }

        return new Retrofit.Builder()
                .baseUrl(config.getUrl())
                .client(new OkHttpClient.Builder()
                        .readTimeout(10, TimeUnit.SECONDS)
                        .connectTimeout(10, TimeUnit.SECONDS)
                        // Adds the service headers to every request
                        .addInterceptor(chain -> chain.proceed(
                                chain.request().newBuilder().headers(Headers.of(config.getHeaders())).build()))
                        .addInterceptor(logging)
                        .build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
