/*
 * Builds Retrofit instances for a given NetConfig. The one-argument overload wraps the config in a
 * LoggingInterceptor. The two-argument one normalizes getServerUrl with regularizeAddress and
 * pairs it with an OkHttp client that has 10-second read and connect timeouts, a Gson converter
 * and two call adapter factories.
 */
package com.samsung.android.bixby.agent.data.common.network;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.dataclear.DataClearManager;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.data.common.network.config.NetConfig;
import com.samsung.android.bixby.agent.data.common.network.factory.LiveDataCallAdapterFactory;
import com.samsung.android.bixby.agent.data.common.network.factory.RxJava2BixbyCallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static final String TAG = "RetrofitClient";

    public static Retrofit getClient(NetConfig config) {
        final LoggingInterceptor interceptor = new LoggingInterceptor(config);
        return getClient(config, interceptor);
    }

    public static Retrofit getClient(NetConfig config, Interceptor interceptor) {
        String serverUrl = config.getServerUrl();
        // An empty server URL is logged as an error, and DataClearManager is asked to clear data
        // and close the app.
        if (TextUtils.isEmpty(serverUrl)) {
            Log.Repository.e(TAG, "Server URL is null !!!! -> kill process");
            DataClearManager.getInstance().clearAndCloseApp();
        }

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(regularizeAddress(serverUrl));

        OkHttpClient.Builder okbuilder = new OkHttpClient.Builder();
        okbuilder.readTimeout(10L, TimeUnit.SECONDS);
        okbuilder.connectTimeout(10L, TimeUnit.SECONDS);

        okbuilder.addInterceptor(interceptor);
        builder.client(okbuilder.build());
        builder.addConverterFactory(GsonConverterFactory.create());
        // Retrofit asks call adapter factories in the order they were added, so the RxJava2
        // factory is tried before the LiveData one.
        builder.addCallAdapterFactory(RxJava2BixbyCallAdapterFactory.create());
        builder.addCallAdapterFactory(LiveDataCallAdapterFactory.create());
        return builder.build();
    }

    public static String regularizeAddress(String address) {
        if (!address.endsWith("/")) {
            address += "/";
        }
        if (!address.startsWith("http://") && !address.startsWith("https://")) {
            address = "https://" + address;
        }
        return address;
    }
}
