/*
 * Builds the Retrofit client for a ServerConfig. The OkHttp client has a ten-second read and
 * connect timeout and runs the given interceptor on each call. Gson converts bodies, and call
 * adapters are registered for RxJava2 (told whether a token is required) and for LiveData.
 */
package com.samsung.android.bixby.agent.data.remote;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.data.common.network.factory.LiveDataCallAdapterFactory;
import com.samsung.android.bixby.companion.repository.data.remote.api.RxJava2BixbyCallAdapterFactory;
import com.samsung.android.bixby.agent.data.config.ServerConfig;

import java.util.concurrent.TimeUnit;

import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public class ApiClientBuilder {

    public static Retrofit create(ServerConfig config) {
        ApiInterceptor interceptor = new ApiInterceptor(config);
        return build(config, interceptor);
    }

    public static Retrofit build(ServerConfig config, Interceptor interceptor) {
        String baseUrl = config.getServerUrl();
        // Retrofit rejects an empty base URL, so a fixed https URL is used when the config has
        // none.
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = "https://dummmmmmy.com";
        }

        return new Retrofit.Builder()
                .baseUrl(normalizeBaseUrl(baseUrl))
                .client(new OkHttpClient.Builder()
                        .readTimeout(10L, TimeUnit.SECONDS)
                        .connectTimeout(10L, TimeUnit.SECONDS)
                        .addInterceptor(interceptor)
                        .build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2BixbyCallAdapterFactory.create(config.isTokenRequired()))
                .addCallAdapterFactory(LiveDataCallAdapterFactory.create())
                .build();
    }

    // retrofit needs ending path slash
    public static String normalizeBaseUrl(String baseUrl) {
        // Adding the slash first means "abc" becomes "abc/" before the scheme check.
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }

        if (baseUrl.startsWith("http://") || baseUrl.startsWith("https://")) {
            return baseUrl;
        }

        return "https://" + baseUrl;
    }
}
