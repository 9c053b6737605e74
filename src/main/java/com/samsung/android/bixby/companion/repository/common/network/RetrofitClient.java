package com.samsung.android.bixby.companion.repository.common.network;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import android.text.TextUtils;

import com.samsung.android.bixby.companion.repository.common.network.config.NetConfig;
import com.samsung.android.bixby.companion.repository.common.network.factory.RxJava2BixbyCallAdapterFactory;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    public static Retrofit getClient(NetConfig config) {
        return getClient(config, new LoggingInterceptor(config));
    }

    public static Retrofit getClient(NetConfig config, Interceptor interceptor) {
        String url = config.getServerUrl();

        // A null or empty server URL falls back to a placeholder host, so the builder always gets
        // a base URL.
        if (TextUtils.isEmpty(url)) {
            url = "https://dummmmmmy.com";
        }

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(regularizeAddress(url));
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(10, TimeUnit.SECONDS);
        clientBuilder.readTimeout(10, TimeUnit.SECONDS);
        // The interceptor sees every call made through this client.
        clientBuilder.addInterceptor(interceptor);
        builder.client(clientBuilder.build());
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2BixbyCallAdapterFactory.create(config.isSaTokenRequired()));
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
        return builder.build();
    }

    /**
     * Regularize address.
     * Append https:// on front of address if it has neither http:// nor https://
     * Append slash on end of address if it is not terminated with slash
     *
     * @param address the address to be used as url base
     * @return the regularized address
     */
    public static String regularizeAddress(String address) {
        // append slash
        if (!address.endsWith("/")) {
            // The slash is added before the scheme check. A null address throws here.
            address = address + "/";
        }

        if (!address.startsWith("http://") && !address.startsWith("https://")) {
            address = "https://" + address;
        }
        return address;
    }
}
