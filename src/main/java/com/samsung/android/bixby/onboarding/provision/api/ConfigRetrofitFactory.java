/*
 * Creates Retrofit instances for the provisioning service. createConfigService resolves a base URL
 * by name through ProvisionUrlFactory and delegates to createConfigServiceWithBaseUrl, which
 * builds a new OkHttp client with a logging interceptor, Gson conversion and RxJava2 call
 * adapters. Each call returns a new Retrofit and a new client, and nothing is cached.
 */
package com.samsung.android.bixby.onboarding.provision.api;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.provision.ProvisionUrlFactory;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ConfigRetrofitFactory {
  public static Retrofit createConfigService(String name) {
    return createConfigServiceWithBaseUrl(new ProvisionUrlFactory().getBaseUrl(name));
  }

  /**
   * Synchronized on the class, so concurrent builds run one at a time. baseUrl must be a URL that
   * Retrofit.Builder.baseUrl accepts, or building fails.
   */
  public static synchronized Retrofit createConfigServiceWithBaseUrl(String baseUrl) {
    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    // Logs each request with the signed-in user's id masked in the URL
    clientBuilder.addInterceptor(chain -> {
      Request request = chain.request();
      String url = request.url().toString();
      if (!(SaHelper.getSaInfo() == null || TextUtils.isEmpty(SaHelper.getSaInfo().getUserId()))) {
        try {
          // replaceAll treats the user id as a regular expression. Any exception leaves the URL
          // unmasked, and it affects only the log line, never the request that proceeds.
          url = url.replaceAll(SaHelper.getSaInfo().getUserId(), "{userId}");
        } catch (Exception ignored) {
        }
      }
      LogModule.OnBoarding.info("ConfigServiceFactory", request.method() + " " + url);
      return chain.proceed(request);
    });
    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
    retrofitBuilder.baseUrl(baseUrl);
    retrofitBuilder.client(clientBuilder.build());
    retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
    retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    return retrofitBuilder.build();
  }
}
