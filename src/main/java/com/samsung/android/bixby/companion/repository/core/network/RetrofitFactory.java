/*
 * Builds the Retrofit instance for a RepositoryConfig. The OkHttp client has 10-second connect and
 * read timeouts and one interceptor, LoggingInterceptor unless the caller passes its own. Replies
 * are converted with Gson and adapted through the Rx and LiveData call adapters.
 */
package com.samsung.android.bixby.companion.repository.core.network;

import android.text.TextUtils;

import com.samsung.android.bixby.companion.repository.data.remote.api.LiveDataCallAdapterFactory;
import com.samsung.android.bixby.companion.repository.data.remote.api.RxJava2BixbyCallAdapterFactory;
import com.samsung.android.bixby.companion.repository.throttle.RepositoryConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public class RetrofitFactory {
    public static Retrofit createRetrofit(RepositoryConfig repositoryConfig) {
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor(repositoryConfig);
        return buildRetrofit(repositoryConfig, loggingInterceptor);
    }

    public static Retrofit buildRetrofit(RepositoryConfig repositoryConfig, Interceptor interceptor) {
        String baseUrl = repositoryConfig.getBaseUrl();
        // An empty or null base URL is replaced by a fixed default, because Retrofit cannot be
        // built without a base URL and normalizeBaseUrl would fail on null.
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = "https://dummmmmmy.com";
        }
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(normalizeBaseUrl(baseUrl));
        return builder
                .client(new OkHttpClient.Builder()
                        .connectTimeout(10L, TimeUnit.SECONDS)
                        .readTimeout(10L, TimeUnit.SECONDS)
                        .addInterceptor(interceptor)
                        .build())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2BixbyCallAdapterFactory.create(repositoryConfig.isEnabled()))
                .addCallAdapterFactory(LiveDataCallAdapterFactory.create())
                .build();
    }

    public static String normalizeBaseUrl(String baseUrl) {
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }

        // The scheme check is case-sensitive and assumes https when neither prefix is present.
        if (!baseUrl.startsWith("http://") && !baseUrl.startsWith("https://")) {
            baseUrl = "https://" + baseUrl;
        }
        return baseUrl;
    }
}
