/*
 * Builds Retrofit clients for the configuration service. createConfigServiceRetrofit turns a
 * region into a base URL through ProvisionUrlFactory and passes it to createRetrofitBuilder. That
 * method creates a new OkHttpClient with a request-logging interceptor, Gson JSON conversion and
 * the RxJava 2 call adapter that ConfigService's Observable return types need. Nothing is cached,
 * so each call returns an independent client.
 */
package com.samsung.android.bixby.onboarding.model.remote;

import android.net.TrafficStats;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.provision.ProvisionUrlFactory;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ConfigServiceFactory {


    public static Retrofit createConfigServiceRetrofit(String region) {
        String baseUrl = new ProvisionUrlFactory().getBaseUrl(region);
        return createRetrofitBuilder(baseUrl);
    }

    /**
     * Synchronized on the class object; Retrofit.Builder.baseUrl throws IllegalArgumentException
     * for a URL that can't be parsed or whose path doesn't end in "/".
     */
    public static synchronized Retrofit createRetrofitBuilder(String baseUrl) {

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

        // Logs each request with the user id masked out of the URL
        httpClientBuilder.addInterceptor(chain -> {
            Request request = chain.request();
            String url = request.url().toString();
            SaInfo saInfo = SaHelper.getSaInfo();
            if (saInfo != null && !TextUtils.isEmpty(saInfo.getUserId())) {
                try {
                    // replaceAll reads the user id as a regular expression; any exception here,
                    // including one from the second getSaInfo lookup, is ignored and the URL is
                    // logged unmasked.
                    url = url.replaceAll(SaHelper.getSaInfo().getUserId(), "{userId}");
                } catch (Exception ignored) { }
            }
            // Tags the network traffic from this thread before the request opens its sockets.
            TrafficStats.setThreadStatsTag(-255);
            Log.OnBoarding.i("ConfigServiceFactory", request.method() + " " + url);
            // The request goes on unchanged; the interceptor only logs it.
            return chain.proceed(request);
        });

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.client(httpClientBuilder.build());
        builder.addConverterFactory(GsonConverterFactory.create());
        // Without this adapter, Retrofit rejects ConfigService's Observable return types.
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        return builder.build();
    }
}
